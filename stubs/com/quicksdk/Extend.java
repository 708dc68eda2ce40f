// Stand-in for the channel SDK, which no registry serves: only the members the project calls.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/** The channel's settings, and its extra functions; 105 is the real-name check. */
public class Extend {
    private static final Extend INSTANCE = new Extend();

    public int channelType;
    public final Map<String, String> extrasConfig = new HashMap<>();
    public final Set<Integer> functions = new HashSet<>();
    /** The real-name answer; unless a test sets it, the signed-in user is not verified. */
    public JSONObject realNameAnswer;

    public static Extend getInstance() { return INSTANCE; }

    public int getChannelType() { return channelType; }

    public String getExtrasConfig(String key) { return extrasConfig.get(key); }

    public boolean isFunctionSupported(int functionCode) { return functions.contains(functionCode); }

    public void callFunction(Activity activity, int functionCode) {
        Log.i("QuickSdk", "callFunction " + functionCode);
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionCode, BaseCallBack callBack) {
        if (functionCode != 105 || !isFunctionSupported(functionCode)) {
            callBack.onFailed("unsupported function " + functionCode);
            return;
        }
        JSONObject answer = realNameAnswer;
        if (answer == null) {
            try {
                answer = new JSONObject().put("uid", User.getInstance().user == null ? "" : User.getInstance().user.getUID())
                        .put("age", 0).put("realName", false).put("resumeGame", false).put("other", "");
            } catch (JSONException e) {
                callBack.onFailed(e.getMessage());
                return;
            }
        }
        callBack.onSuccess(answer);
    }
}
