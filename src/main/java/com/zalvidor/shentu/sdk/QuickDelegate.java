/*
 * Bridges the game to QuickSDK. init reads the product code and key from app meta-data and starts
 * Sdk. It then registers notifiers that send login, switch-account, logout and exit results to
 * PlatformSDK; payment results are only logged. The other static methods post login, logout, role
 * reporting, payment, exit and the real-name check to the Activity's UI thread. State is shared
 * through static fields: the login notifier stores the uid and token that verifyRealName later
 * reports, so init has to run first, and verifyRealName reports whatever the last successful login
 * stored, or null if there was none. The lifecycle methods pass Activity events straight to Sdk.
 */
package com.zalvidor.shentu.sdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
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
import com.zalvidor.shentu.MainApplication;
import com.zalvidor.shentu.PlatformSDK;
import com.zalvidor.shentu.util.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Every member is static, so the process holds one set of notifiers and one stored login, and
 * every method reads or overwrites that same state.
 */
public class QuickDelegate {

    /**
     * Meta-data product code with braces stripped; it is sent to PlatformSDK with every successful
     * login, switch-account and real-name result.
     */
    private static String productCode;
    private static String productKey;
    /**
     * Set only by a successful login callback, never by account switch, and read back by
     * verifyRealName; it stays null until the first login succeeds.
     */
    private static String token;
    private static String uuid;
    /**
     * 初始化 QuickSDK 并设置各回调
     */
    public static void init(final Activity activity) {
        // The value falls back to "default" when the meta-data key is absent, and then has every
        // "{" and "}" removed, so "{12345}" becomes "12345"; the key below is cleaned the same
        // way.
        productCode = MainApplication.getInstance().getAppMetaDataString("com.quick.ProductCode", "default");
        productCode = productCode.replace("{", "");  //去掉大括号
        productCode = productCode.replace("}", "");  //去掉大括号

        productKey = MainApplication.getInstance().getAppMetaDataString("com.quick.ProductKey", "default");
        productKey = productKey.replace("{", "");  //去掉大括号
        productKey = productKey.replace("}", "");  //去掉大括号

        Tools.log("quick product code: "+productCode+"  key:"+productKey);

        // Sdk is initialised before the notifiers are attached, and the init notifier below only
        // logs the outcome, so callers learn nothing about init success from this method.
        Sdk.getInstance().init(activity, productCode, productKey);

        QuickSDK.getInstance()
                // 设置初始化回调
                .setInitNotifier(new InitNotifier() {
                    @Override
                    public void onSuccess() {
                        Tools.log("quick init success");
                    }
                    @Override
                    public void onFailed(String code, String message) {
                        Tools.log("quick init fail = " + code);
                    }
                })
                // 设置登录回调
                .setLoginNotifier(new LoginNotifier() {
                    /**
                     * 登录成功回调.
                     */
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A null userInfo is reported as a failed login with an error text. On
                        // success the token and uid are kept in the static fields for
                        // verifyRealName, and PlatformSDK receives an empty error string.
                        if (userInfo != null) {
                            Tools.log("login success UserID:  " + userInfo.getUID() + " UserName:  " + userInfo.getUserName());

                            token = userInfo.getToken();
                            uuid = userInfo.getUID();
                            PlatformSDK.onQuickLogin(true, uuid, userInfo.getUserName(), token, productCode, "");
                        } else {
                            PlatformSDK.onQuickLogin(false,  "", "", "", "", "userInfo 错误");
                        }
                    }

                    /**
                     * 取消登录回调
                     */
                    @Override
                    public void onCancel() {
                        Tools.log("login cancel");
                        // Cancel and failure both report failure with empty user fields; only the
                        // error text differs.
                        PlatformSDK.onQuickLogin(false,  "", "", "", "", "取消登陆");
                    }

                    /**
                     * 登录失败回调
                     */
                    @Override
                    public void onFailed(String code, String message) {
                        Tools.log("login failed:" + code);
                        Tools.log("login failed:" + message);
                        // Only the code goes into the text passed to PlatformSDK; the message is
                        // written to the log alone.
                        PlatformSDK.onQuickLogin(false,  "", "", "", "", "sdk登陆失败:"+code);
                    }
                })
                // 设置注销回调
                .setLogoutNotifier(new LogoutNotifier() {

                    @Override
                    public void onSuccess() {
                        Tools.log("logout success");
                        // Only a successful logout reaches PlatformSDK; a failed one is just
                        // logged.
                        PlatformSDK.onLogout();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Tools.log("logout failed:" + code);
                    }
                })
                // 设置切换用户回调
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    /**
                     * 切换账号成功回调
                     */
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        if (userInfo != null) {
                            Tools.log("SwitchAccount success UserID:  " + userInfo.getUID() + " UserName:  " + userInfo.getUserName());
                            // The switch result passes an empty user name, and unlike login it
                            // leaves the stored uuid and token as they were.
                            PlatformSDK.onQuickSwitchAccount(true,  userInfo.getUID(), "", userInfo.getToken(), productCode, "");
                        } else {
                            PlatformSDK.onQuickSwitchAccount(false,  "", "", "", "", "userInfo 错误");
                        }
                    }

                    /**
                     * 切换账号失败回调
                     */
                    @Override
                    public void onFailed(String code, String message) {
                        Tools.log("SwitchAccount failed:" + code);
                        // Failure and cancel report the same text, so PlatformSDK cannot tell them
                        // apart.
                        PlatformSDK.onQuickSwitchAccount(false,  "", "", "", "", "取消登陆");
                    }

                    /**
                     * 取消切换账号的回调
                     */
                    @Override
                    public void onCancel() {
                        Tools.log("SwitchAccount cancel");
                        PlatformSDK.onQuickSwitchAccount(false,  "", "", "", "", "取消登陆");
                    }
                })
                // 设置支付回调
                .setPayNotifier(new PayNotifier() {
                    /**
                     * 支付成功回调。
                     *
                     * @param sdkOrderID sdk 订单 id
                     * @param cpOrderID  游戏传递的 订单号
                     */
                    @Override
                    public void onSuccess(String sdkOrderID, String cpOrderID, String ext) {
                        // None of the three payment callbacks reaches PlatformSDK; payment
                        // outcomes appear only in the log.
                        Tools.log("pay success, sdkOrderID:" + sdkOrderID + ", cpOrderID:" + cpOrderID);
                    }

                    /**
                     * 支付取消的回调
                     */
                    @Override
                    public void onCancel(String cpOrderID) {
                        Tools.log("pay cancel cpOrderID:" + cpOrderID);
                    }

                    /**
                     * 支付失败的回调
                     */
                    @Override
                    public void onFailed(String cpOrderID, String message, String ext) {
                        Tools.log("pay failed cpOrderID:" + cpOrderID + ", message:" + message);
                        Tools.log(ext);
                    }
                })
                // 设置退出游戏回调
                .setExitNotifier(new ExitNotifier() {

                    @Override
                    public void onSuccess() {
                        Tools.log("quick on exit");
                        // This is the dialog path of exit(); the no-dialog branch there calls
                        // PlatformSDK.onExit directly, so both paths end in the same call.
                        PlatformSDK.onExit();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Tools.log("exit failed:" + code);
                    }
                });
    }

    /**
     * 用户登录
     */
    public static void doLogin(final Activity activity)
    {
        // A null activity returns silently. The SDK call is posted to the UI thread, so this
        // method can be called from any thread.
        if(activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(activity);
            }
        });
    }

    public static void doLogout(final Activity activity){
        Tools.log("do logout");
        // The log line is written before the null check, so it appears even when nothing is done.
        if(activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                User.getInstance().logout(activity);
            }
        });
    }

    /**
     * 上报角色信息
     */
    public static void setData(final Activity activity, boolean login, String roleId, String roleName, String level, String serverId, String serverName, String balance, String vip, String partyName,String roleCTime, String partyID, String gender, String power, String partyRoleID, String partyRoleName, String professionID, String profession, String friendList)
    {
        // All strings are copied as given with no checks, and the login flag is passed unchanged
        // as the last argument of setGameRoleInfo.
        if(activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                gameRoleInfo.setServerID(serverId);
                gameRoleInfo.setServerName(serverName);
                gameRoleInfo.setGameRoleName(roleName);
                gameRoleInfo.setGameRoleID(roleId);
                gameRoleInfo.setGameBalance(balance);
                gameRoleInfo.setVipLevel(vip);
                gameRoleInfo.setGameUserLevel(level);
                gameRoleInfo.setPartyName(partyName);
                gameRoleInfo.setRoleCreateTime(roleCTime);
                gameRoleInfo.setPartyId(partyID);
                gameRoleInfo.setGameRoleGender(gender);
                gameRoleInfo.setGameRolePower(power);
                gameRoleInfo.setPartyRoleId(partyRoleID);
                gameRoleInfo.setPartyRoleName(partyRoleName);
                gameRoleInfo.setProfessionId(professionID);
                gameRoleInfo.setProfession(profession);
                gameRoleInfo.setFriendlist(friendList);

                User.getInstance().setGameRoleInfo(activity, gameRoleInfo, login);
            }
        });
    }

    /**
     * 退出 Sdk
     */
    public static void exit(final Activity activity)
    {
        if(activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the SDK reports that it shows its own exit dialog, Sdk.exit is used and the
                // result comes back through the exit notifier; otherwise PlatformSDK.onExit is
                // called at once.
                if (QuickSDK.getInstance().isShowExitDialog())
                {
                    Tools.log("show exit Dialog");
                    Sdk.getInstance().exit(activity);
                }
                else
                {
                    Tools.log("no exit Dialog");
                    PlatformSDK.onExit();
                }
            }
        });
    }

    /**
     * 调用支付接口
     */
    public static void pay(final Activity activity, String roleId, String roleName, String level, String serverID, String serverName, String balance, String vip, String partyName, String orderID, String productName, String productID, int price, double payRMBPrice, String ext )
    {
        if(activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameRoleInfo myInfo = new GameRoleInfo();
                myInfo.setServerID(serverID); // 区服 ID
                myInfo.setServerName(serverName); //区服名称
                myInfo.setGameRoleName(roleName); // 角色名称
                myInfo.setGameRoleID(roleId); // 角色 ID
                myInfo.setGameUserLevel(level); // 游戏等级
                myInfo.setVipLevel(vip); // VIP 等级
                myInfo.setGameBalance(balance); // 角色游戏币数量
                myInfo.setPartyName(partyName); // 帮派名
                // Role creation time is the moment of payment, not a value from the caller. hh is
                // a 12-hour field with no AM/PM marker, so a payment at 14:05:09 is written with
                // hour 02.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd :hh:mm:ss");
                Date now = new Date();
                String roleCreateTime = sdf.format(now);
                myInfo.setRoleCreateTime(roleCreateTime); //角色创建时间


                OrderInfo myOrder = new OrderInfo();
                myOrder.setCpOrderID(orderID); // 订单号
                // The goods name is fixed, price goes in as the item count, payRMBPrice as the
                // total amount, and the description joins the price with the same word, so price
                // 60 gives "60元宝"; productName only reaches the log.
                myOrder.setGoodsName("元宝"); // 游戏物品名称
                myOrder.setCount(price); // 购买物品数量
                myOrder.setAmount(payRMBPrice); // 总金额
                myOrder.setGoodsID(productID); // 游戏物品id
                myOrder.setExtrasParams(ext);
                myOrder.setGoodsDesc(price + "元宝");


                Tools.log("role Info serverID =  " + serverID + " serverName = " + serverName + " roleName = " + roleName + " roleId = " + roleId + " roleLevel = " + level + " vip = " + vip + " balance = " + balance + " partyName = " + partyName );
                Tools.log("order Info orderID =  " + orderID + " goodsName = " + productName + " count = " + price + " amount = " + payRMBPrice + " goodsId = " + productID + " ext = " + ext );

                // The result arrives on the PayNotifier registered in init, which only logs it.
                Payment.getInstance().pay(activity, myOrder, myInfo);
            }
        });
    }

    /**
     * 获取渠道类型.
     */
    public static int getChannelType() {
        // This and the next three methods pass straight through to Extend and run on the caller's
        // thread.
        return Extend.getInstance().getChannelType();
    }

    public static String getExtrasConfig(String key)
    {
        return Extend.getInstance().getExtrasConfig(key);
    }

    /**
     * 是否支持自定义的方法
     *
     * @param functionCode 自定义方法的编码.
     * @return true 支持; false 不支持.
     */
    public static boolean isFunctionSupported(int functionCode) {
        return Extend.getInstance().isFunctionSupported(functionCode);
    }

    /**
     * 调用 SDK 里扩展的方法
     *
     * @param activity     调用该方法的 Activity.
     * @param functionCode 自定义方法的编码.
     */
    public static void callFunction(final Activity activity, int functionCode) {
        // An unsupported function code is dropped silently, with no log and no callback.
        if (isFunctionSupported(functionCode)) {
            Extend.getInstance().callFunction(activity, functionCode);
        }
    }

    /**
     * 调用实名制认证
     */
    public static void verifyRealName(final Activity activity)
    {
        // Results go through PlatformSDK.onQuickLogin, so this acts as the last step of login.
        // Every branch reports success with the stored uuid and token, except one: an unverified
        // user who may not resume.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the channel does not support function code 105, no check runs and the
                // stored login is reported as successful straight away.
                if (!Extend.getInstance().isFunctionSupported(105)) {
                    Tools.log("this channel not support real name");
                    Tools.log("uuid = " + uuid);
                    Tools.log("productCode = " + productCode);
                    PlatformSDK.onQuickLogin(true, uuid, "", token, productCode, "");
                }
                else {
                    Extend.getInstance().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object... objects) {
                            // A null or empty result array reports nothing to PlatformSDK, so the
                            // caller gets no login outcome at all.
                            if(objects != null && objects.length > 0)
                            {
                                // All five keys must be present with matching types, or the getX
                                // calls throw and the catch below reports success. The uid, age
                                // and other values are read but do not affect the outcome.
                                JSONObject realNameResult = (JSONObject) objects[0];
                                Tools.log("==========" + realNameResult.toString());
                                try{
                                    String uid = realNameResult.getString("uid");
                                    int age = realNameResult.getInt("age");
                                    boolean realName = realNameResult.getBoolean("realName");
                                    boolean resumeGame = realNameResult.getBoolean("resumeGame");
                                    String other = realNameResult.getString("other");

                                    // realName true gives success. With realName false, resumeGame
                                    // true still gives success, and only realName false with
                                    // resumeGame false fails with the message asking for
                                    // verification.
                                    if (realName) {
                                        //已经实名，可以调用登录成功回调给游戏

                                        PlatformSDK.onQuickLogin(true, uuid, "", token, productCode, "");
                                    } else {
                                        //没有实名

                                        if (resumeGame) {
                                            //游戏恢复
                                            PlatformSDK.onQuickLogin(true, uuid, "", token, productCode, "");
                                        } else {
                                            //告知用户先进行实名认证
                                            PlatformSDK.onQuickLogin(false, "", "", "", "", "请您先进行实名认证");
                                        }
                                    }
                                }catch (Exception e)
                                {
                                    // Any exception here, such as a missing key, a wrong type or a
                                    // result that is not a JSONObject, is treated as a successful
                                    // login.
                                    PlatformSDK.onQuickLogin(true, uuid, "", token, productCode, "");
                                }
                            }


                        }

                        @Override
                        public void onFailed(Object... objects) {
                            // An SDK failure of the check is also reported as a successful login
                            // with the stored values.
                            PlatformSDK.onQuickLogin(true, uuid, "", token, productCode, "");
                        }
                    });
                }
            }
        });
    }
    /**
     * Each lifecycle method forwards its Activity event unchanged to Sdk on the caller's thread,
     * with no null check.
     */
    public static void onCreate(final Activity activity)
    {
        Sdk.getInstance().onCreate(activity);
    }
    public static void onStart(final Activity activity)
    {
        Sdk.getInstance().onStart(activity);
    }
    public static void onRestart(final Activity activity)
    {
        Sdk.getInstance().onRestart(activity);
    }
    public static void onPause(final Activity activity)
    {
        Sdk.getInstance().onPause(activity);
    }
    public static void onResume(final Activity activity)
    {
        Sdk.getInstance().onResume(activity);
    }
    public static void onStop(final Activity activity)
    {
        Sdk.getInstance().onStop(activity);
    }
    public static void onDestroy(final Activity activity)
    {
        Sdk.getInstance().onDestroy(activity);
    }
    public static void onNewIntent(final Intent intent)
    {
        Sdk.getInstance().onNewIntent(intent);
    }
    public static void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent intent)
    {
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, intent);
    }
}
