// Stand-in for the channel SDK, which no registry serves: only the members the project calls.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/** Signs in one local guest account; no account service is reached. */
public class User {
    private static final User INSTANCE = new User();
    private final String guestUid = "guest" + Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000);

    public UserInfo user;
    /** The last role reported, and its flag. */
    public GameRoleInfo roleInfo;
    public boolean roleFlag;

    public static User getInstance() { return INSTANCE; }

    public void login(Activity activity) {
        user = new UserInfo(guestUid, "Guest " + guestUid, UUID.randomUUID().toString());
        QuickSDK.getInstance().loginNotifier.onSuccess(user);
    }

    public void logout(Activity activity) {
        user = null;
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean flag) {
        Log.i("QuickSdk", "role " + info.gameRoleID + " " + flag);
        roleInfo = info;
        roleFlag = flag;
    }
}
