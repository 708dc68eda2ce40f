/*
 * Robolectric tests of QuickDelegate against the channel SDK classes on the test classpath. Each
 * case starts a MainActivity, which initialises the SDK and registers the notifiers, and clears
 * PlatformSDK's static session. The case then calls the delegate or fires the stored notifiers by
 * hand, and checks session fields, what the SDK singletons kept, and log lines. logged is shared
 * with the other test classes.
 */
package com.zalvidor.shentu.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.zalvidor.shentu.MainActivity;
import com.zalvidor.shentu.PlatformSDK;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuickDelegateTest {
    /**
     * Must equal the product code in the manifest, because login stores it as agentId.
     */
    private static final String PRODUCT_CODE = "10000000000000000000000000000001";
    private MainActivity activity;

    /**
     * True if any captured message contains the text, whatever its tag or level.
     */
    public static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The session is static and outlives each activity, so it is cleared before every case.
        PlatformSDK.logout();
    }

    @Test
    public void loginSignsInAndFailuresAreReported() {
        // User here signs in a guest at once and calls the login notifier synchronously, so the
        // session is filled when doLogin returns.
        QuickDelegate.doLogin(activity);
        UserInfo user = User.getInstance().user;
        assertEquals(user.getUID(), PlatformSDK.uid);
        assertEquals(user.getUserName(), PlatformSDK.userName);
        assertEquals(user.getToken(), PlatformSDK.token);
        assertEquals(PRODUCT_CODE, PlatformSDK.agentId);

        QuickDelegate.doLogout(activity);
        // The notifiers are fired directly to reach the cancel and failure paths, which login here
        // never takes on its own.
        QuickSDK.getInstance().loginNotifier.onCancel();
        assertTrue(logged("取消登陆"));
        QuickSDK.getInstance().loginNotifier.onFailed("-2", "network");
        assertTrue(logged("sdk登陆失败:-2"));
        // Neither cancel nor failure creates a session, so uid stays null after the logout.
        assertNull(PlatformSDK.uid);
    }

    @Test
    public void logoutClearsSession() {
        QuickDelegate.doLogin(activity);
        QuickDelegate.doLogout(activity);
        assertNull(PlatformSDK.uid);
        assertNull(PlatformSDK.token);
    }

    @Test
    public void switchAccountReplacesSessionOrReportsFailure() {
        QuickDelegate.doLogin(activity);
        // A switch to user "u2" with token "t2" replaces the session fields.
        QuickSDK.getInstance().switchAccountNotifier.onSuccess(new UserInfo("u2", "second", "t2"));
        assertEquals("u2", PlatformSDK.uid);
        assertEquals("t2", PlatformSDK.token);
        // The failed switch is logged as false, but uid stays "u2" because PlatformSDK ignores
        // unsuccessful logins.
        QuickSDK.getInstance().switchAccountNotifier.onFailed("-1", "no");
        assertTrue(logged("switch account: false"));
        assertEquals("u2", PlatformSDK.uid);
    }

    @Test
    public void setDataReportsEveryRoleField() {
        // The arguments come in a different order from GameRoleInfo's fields. The check below
        // pairs each value with its field, and the leading true must become the role flag.
        QuickDelegate.setData(activity, true, "r1", "name", "30", "s1", "server", "900", "5", "party", "1473141432",
                "p1", "m", "88", "pr1", "chief", "pf1", "mage", "f1,f2");
        GameRoleInfo role = User.getInstance().roleInfo;
        assertTrue(User.getInstance().roleFlag);
        String[] expected = {"r1", "name", "30", "s1", "server", "900", "5", "party", "1473141432",
                "p1", "m", "88", "pr1", "chief", "pf1", "mage", "f1,f2"};
        String[] actual = {role.gameRoleID, role.gameRoleName, role.gameUserLevel, role.serverID, role.serverName,
                role.gameBalance, role.vipLevel, role.partyName, role.roleCreateTime, role.partyId, role.gameRoleGender,
                role.gameRolePower, role.partyRoleId, role.partyRoleName, role.professionId, role.profession, role.friendlist};
        org.junit.Assert.assertArrayEquals(expected, actual);
    }

    @Test
    public void payGoesOutUnpaidUntilPaid() {
        // The order's goods name is expected to be the fixed "元宝", not the "gems" passed in.
        // Payment here answers every new order as failed with "unpaid", so the failure log appears
        // at once and the success log does not.
        QuickDelegate.pay(activity, "r1", "name", "30", "s1", "server", "900", "5", "party", "o-1", "gems", "g60", 60, 6.0, "ext1");
        OrderInfo order = Payment.getInstance().order;
        assertEquals("o-1", order.cpOrderID);
        assertEquals("元宝", order.goodsName);
        assertEquals(60, order.count);
        assertEquals(6.0, order.amount, 0);
        assertEquals("g60", order.goodsID);
        assertEquals("ext1", order.extrasParams);
        assertEquals("r1", Payment.getInstance().roleInfo.gameRoleID);
        assertEquals("s1", Payment.getInstance().roleInfo.serverID);
        assertTrue(logged("pay failed cpOrderID:o-1"));
        assertFalse(logged("pay success"));

        // paid replays the kept order through the pay notifier's success path, with a random SDK
        // order id.
        Payment.getInstance().paid();
        assertTrue(logged("pay success, sdkOrderID:"));
    }

    @Test
    public void exitFinishesGameWithAndWithoutDialog() {
        // showExitDialog lives on the shared QuickSDK singleton. It is set back to true at the end
        // so later cases see the default.
        QuickSDK.getInstance().showExitDialog = true;
        // With the dialog, Sdk.exit confirms at once through the exit notifier, and the activity
        // must be finishing afterwards.
        QuickDelegate.exit(activity);
        assertTrue(activity.isFinishing());
        assertTrue(logged("quick on exit"));

        // A fresh activity is needed because the first one is already finishing.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        QuickSDK.getInstance().showExitDialog = false;
        // Without a channel dialog, the delegate takes the "no exit Dialog" path, which must still
        // finish the game.
        QuickDelegate.exit(second);
        assertTrue(second.isFinishing());
        assertTrue(logged("no exit Dialog"));
        QuickSDK.getInstance().showExitDialog = true;
    }

    @Test
    public void channelQueriesAnswerAndCallOnlySupportedFunctions() {
        Extend extend = Extend.getInstance();
        // Extend is a shared singleton whose settings are set directly here. The delegate's
        // queries must return them unchanged.
        extend.channelType = 9;
        extend.extrasConfig.put("area", "cn");
        extend.functions.add(201);
        assertEquals(9, QuickDelegate.getChannelType());
        assertEquals("cn", QuickDelegate.getExtrasConfig("area"));
        assertTrue(QuickDelegate.isFunctionSupported(201));
        assertFalse(QuickDelegate.isFunctionSupported(202));
        QuickDelegate.callFunction(activity, 201);
        // 202 is unsupported, so this call must not reach Extend; only "callFunction 201" may
        // appear in the log.
        QuickDelegate.callFunction(activity, 202);
        assertTrue(logged("callFunction 201"));
        assertFalse(logged("callFunction 202"));
    }

    @Test
    public void realNameCheckConfirmsOrRefusesTheSession() throws Exception {
        QuickDelegate.doLogin(activity);
        String uid = PlatformSDK.uid;
        Extend extend = Extend.getInstance();

        // With function 105 unsupported, the check is skipped and the session comes back with the
        // same uid.
        extend.functions.remove(105);
        assertEquals(uid, verifiedUid());

        extend.functions.add(105);
        // A null answer makes Extend reply with realName and resumeGame both false. The delegate
        // refuses that reply: it leaves no session and logs the real-name prompt.
        extend.realNameAnswer = null;
        assertNull(verifiedUid());
        assertTrue(logged("请您先进行实名认证"));

        String answer = "{\"uid\":\"%s\",\"age\":20,\"realName\":%b,\"resumeGame\":%b,\"other\":\"\"}";
        // Either a confirmed real name or resumeGame true is enough to restore the session.
        extend.realNameAnswer = new JSONObject(String.format(answer, uid, true, false));
        assertEquals(uid, verifiedUid());
        extend.realNameAnswer = new JSONObject(String.format(answer, uid, false, true));
        assertEquals(uid, verifiedUid());
        // An answer holding only a uid also restores the session, so missing keys are not taken as
        // a refusal.
        extend.realNameAnswer = new JSONObject("{\"uid\":\"x\"}");
        assertEquals(uid, verifiedUid());
        extend.realNameAnswer = null;
    }

    /**
     * Clears the session, runs the check, and returns the uid the check left behind, or null when
     * it refused.
     */
    private String verifiedUid() {
        PlatformSDK.logout();
        QuickDelegate.verifyRealName(activity);
        return PlatformSDK.uid;
    }
}
