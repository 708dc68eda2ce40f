/*
 * Second QuickSDK bridge, taking its role and payment data as JSON. init only attaches notifiers
 * and does not start Sdk. login stores an agent id, which the login notifier then reports with the
 * uid and token through PlatformSDK.onCommonLogin, tagged "yijie2". pay and setRoleInfo decode
 * JSON with Gson into ThirdPayInfo and ThirdRoleInfo and copy the fields into QuickSDK entities.
 * Unlike QuickDelegate, every call runs on the caller's thread. Both logout outcomes call
 * PlatformSDK.logout and pay success calls onPaySuccess; the other notifiers are empty.
 */
package com.zalvidor.shentu.sdk;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.zalvidor.shentu.PlatformSDK;
import com.zalvidor.shentu.model.ThirdPayInfo;
import com.zalvidor.shentu.model.ThirdRoleInfo;
import com.zalvidor.shentu.util.Tools;

public class ThirdSdkDelegate {
    private static final String TAG = "ThirdSdkDelegate";
    /**
     * Set from the uid on each successful login, and public, so other code can read the last
     * logged-in uid.
     */
    public static String openId = "";
    public static String appId = "";
    /**
     * Written by login() before the SDK login starts, so the login callback reports the agent id
     * of the latest login() call.
     */
    public static String mAgentId = "";

    public static void init() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onFailed(String code, String message) {

            }
        }).setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // The uid is kept in openId before the result is reported; a login triggered
                // without login() reports whatever agent id is still stored.
                openId = userInfo.getUID();
                PlatformSDK.onCommonLogin(true, openId, userInfo.getUserName(), userInfo.getToken(), mAgentId, "yijie2", "");
            }

            @Override
            public void onFailed(String code, String message) {
                // The failure text joins code and message with two spaces, so code "-1" and
                // message "timeout" give "-1  timeout".
                PlatformSDK.onCommonLogin(false, "", "", "", "", "yijie2", code + "  " + message);
            }

            @Override
            public void onCancel() {
                PlatformSDK.onCommonLogin(false, "", "", "", "", "yijie2", "用户取消登录");
            }
        }).setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Success and failure of logout both call PlatformSDK.logout, so the game always
                // treats the user as logged out.
                PlatformSDK.logout();
            }

            @Override
            public void onFailed(String code, String message) {
                PlatformSDK.logout();
            }
        }).setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {

            }

            @Override
            public void onFailed(String code, String message) {

            }

            @Override
            public void onCancel() {

            }
        }).setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String ext) {
                // Only a successful payment is reported; failure and cancel are ignored.
                PlatformSDK.onPaySuccess();
            }

            @Override
            public void onFailed(String cpOrderID, String message, String ext) {

            }

            @Override
            public void onCancel(String cpOrderID) {

            }
        }).setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String code, String message) {

            }
        });
    }

    public static void login(final Activity currentActivity, String agentId, String extendJson) {

        // The agent id must be stored before the SDK login, because the login callback reads it.
        mAgentId = agentId;
        User.getInstance().login(currentActivity);
    }

    public static void pay(final Activity currentActivity, String json) {
        // There is no try here, unlike setRoleInfo, so malformed JSON throws a Gson exception back
        // to the caller.
        ThirdPayInfo payInfo = new Gson().fromJson(json, ThirdPayInfo.class);

        GameRoleInfo myInfo = new GameRoleInfo();
        myInfo.setServerID(payInfo.serverId); // 区服 ID
        myInfo.setServerName(payInfo.serverName); //区服名称
        myInfo.setGameRoleName(payInfo.roleName);// 角色名称
        myInfo.setGameRoleID(payInfo.roleId); // 角色 ID
        myInfo.setGameUserLevel(payInfo.level); // 游戏等级

        myInfo.setVipLevel(payInfo.vip); // VIP 等级
        myInfo.setGameBalance(payInfo.balance); // 角色游戏币数量
        myInfo.setPartyName(payInfo.partyName); // 帮派名

        OrderInfo myOrder = new OrderInfo();
        myOrder.setCpOrderID(payInfo.orderId); // 订单号
        myOrder.setGoodsName("元宝");// 游戏物品名称
        // As in QuickDelegate, price is used as the item count and for the description, so price
        // 60 gives "60元宝", while payRMBPrice is the total amount.
        myOrder.setCount(payInfo.price); // 购买物品数量
        myOrder.setAmount(payInfo.payRMBPrice); // 总金额
        myOrder.setGoodsID(payInfo.productId); // 游戏物品id
        myOrder.setExtrasParams(payInfo.ext);
        myOrder.setGoodsDesc(payInfo.price + "元宝");

        Payment.getInstance().pay(currentActivity, myOrder, myInfo);
    }

    public static void setRoleInfo(final Activity currentActivity, String json) {
        // Any exception while parsing or reporting is logged twice and swallowed, so the role info
        // is simply not sent.
        try{
            ThirdRoleInfo data = new Gson().fromJson(json, ThirdRoleInfo.class);
            GameRoleInfo gameRoleInfo = new GameRoleInfo();
            gameRoleInfo.setServerID(data.serverId);
            gameRoleInfo.setServerName(data.serverName);
            gameRoleInfo.setGameRoleName(data.roleName);
            gameRoleInfo.setGameRoleID(data.roleId);
            gameRoleInfo.setGameUserLevel(data.level);
            gameRoleInfo.setVipLevel(data.vip);
            gameRoleInfo.setGameBalance(data.balance);
            gameRoleInfo.setPartyName(data.partyName);
            gameRoleInfo.setRoleCreateTime(data.roleCreateTime);    // 角色创建时间戳

            gameRoleInfo.setPartyId(data.partyId);    // 帮会id
            gameRoleInfo.setGameRoleGender(data.gender);    // 性别
            gameRoleInfo.setGameRolePower(data.power);    // 角色战力
            gameRoleInfo.setPartyRoleId(data.partyRoleId);    // 角色在帮会中的职位 id
            gameRoleInfo.setPartyRoleName(data.partyRoleName);    // 角色在帮会中的职位名称
            gameRoleInfo.setProfessionId(data.professionId);   // 角色职业id
            gameRoleInfo.setProfession(data.profession);   // 角色职业名称
            gameRoleInfo.setFriendlist(data.friendList);

            // With createRole true the role is reported twice, first with true and then with
            // false; otherwise only the false report is made.
            if (data.createRole)
                User.getInstance().setGameRoleInfo(currentActivity, gameRoleInfo, true);
            User.getInstance().setGameRoleInfo(currentActivity, gameRoleInfo, false);
        }catch (Exception e)
        {
            Log.e(TAG, "setRoleInfo: ", e);
            Tools.printExceptionInfo(e);
        }
    }

    public static void logout(final Activity currentActivity) {
        // The outcome returns through the logout notifier in init, which calls PlatformSDK.logout
        // either way.
        User.getInstance().logout(currentActivity);
    }
}
