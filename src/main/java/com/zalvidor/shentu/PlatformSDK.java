/*
 * Static holder of the signed-in session and the sink for SDK results. Login and account-switch
 * callbacks funnel into onCommonLogin, which stores uid, name, token, agentId and channel only on
 * success. onLogout clears all five fields. onExit finishes the activity given to setActivity.
 */
package com.zalvidor.shentu;

import android.app.Activity;

import com.zalvidor.shentu.util.Tools;

/**
 * SDK 结果回传给游戏, 并保存当前登录会话
 */
public class PlatformSDK {

    private static Activity activity;
    public static String uid;
    public static String userName;
    public static String token;
    public static String agentId;
    public static String channel;

    public static void setActivity(Activity gameActivity) {
        activity = gameActivity;
    }

    public static void onQuickLogin(boolean success, String uid, String userName, String token, String productCode, String message) {
        // The product code is stored as agentId, and the channel is fixed to "quick".
        onCommonLogin(success, uid, userName, token, productCode, "quick", message);
    }

    public static void onQuickSwitchAccount(boolean success, String uid, String userName, String token, String productCode, String message) {
        Tools.log("switch account: " + success);
        // A switch is handled as a fresh login. On success it overwrites the session; on failure
        // it keeps the old session.
        onQuickLogin(success, uid, userName, token, productCode, message);
    }

    public static void onCommonLogin(boolean success, String uid, String userName, String token, String agentId, String channel, String message) {
        Tools.log("login " + channel + ": " + success + " uid:" + uid + " " + message);
        // A failed login leaves any previous session as it was rather than clearing it.
        if (!success) return;
        PlatformSDK.uid = uid;
        PlatformSDK.userName = userName;
        PlatformSDK.token = token;
        PlatformSDK.agentId = agentId;
        PlatformSDK.channel = channel;
    }

    public static void onLogout() {
        Tools.log("logout uid:" + uid);
        // The chained assignment sets all five fields to null.
        uid = userName = token = agentId = channel = null;
    }

    public static void logout() {
        // Same as onLogout. The tests call it to reset the shared static session before each case.
        onLogout();
    }

    public static void onExit() {
        Tools.log("exit game");
        if (activity != null) activity.finish();
    }

    public static void onPaySuccess() {
        // Only logs; no session field changes.
        Tools.log("pay success uid:" + uid);
    }
}
