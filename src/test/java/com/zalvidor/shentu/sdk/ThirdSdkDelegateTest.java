/*
 * Robolectric tests of ThirdSdkDelegate, the path where the game passes JSON strings. Each case
 * starts MainActivity, runs ThirdSdkDelegate.init and clears the static session. The cases check
 * login and logout, a pay order built from JSON, and a role report built from JSON, using
 * PlatformSDK fields, the SDK singletons and captured logs.
 */
package com.zalvidor.shentu.sdk;

import static com.zalvidor.shentu.sdk.QuickDelegateTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.zalvidor.shentu.MainActivity;
import com.zalvidor.shentu.PlatformSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdSdkDelegateTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs after the activity setup. The cancel and failure messages checked below differ from
        // QuickDelegate's, so the notifiers fired in these cases are this delegate's.
        ThirdSdkDelegate.init();
        PlatformSDK.logout();
    }

    @Test
    public void loginReportsToGameAndLogoutClears() {
        // "agent7" must be stored as agentId, the channel is fixed to "yijie2", and openId must
        // mirror the uid.
        ThirdSdkDelegate.login(activity, "agent7", "{}");
        assertEquals(User.getInstance().user.getUID(), PlatformSDK.uid);
        assertEquals(PlatformSDK.uid, ThirdSdkDelegate.openId);
        assertEquals(User.getInstance().user.getToken(), PlatformSDK.token);
        assertEquals("agent7", PlatformSDK.agentId);
        assertEquals("yijie2", PlatformSDK.channel);

        ThirdSdkDelegate.logout(activity);
        assertNull(PlatformSDK.uid);
        QuickSDK.getInstance().loginNotifier.onCancel();
        assertTrue(logged("用户取消登录"));
        QuickSDK.getInstance().loginNotifier.onFailed("-3", "denied");
        // The failure code and message appear in the log separated by two spaces.
        assertTrue(logged("-3  denied"));
        assertNull(PlatformSDK.uid);
    }

    @Test
    public void payBuildsOrderFromJson() {
        // Only some keys are given. price 300 becomes the order count and payRMBPrice 30.0 its
        // amount, while roleId and serverId go into the role info.
        ThirdSdkDelegate.pay(activity, "{\"roleId\":\"r2\",\"serverId\":\"s2\",\"orderId\":\"o2\",\"productId\":\"g2\","
                + "\"price\":300,\"payRMBPrice\":30.0,\"ext\":\"e2\"}");
        OrderInfo sent = Payment.getInstance().order;
        assertEquals("o2", sent.cpOrderID);
        assertEquals("g2", sent.goodsID);
        assertEquals("e2", sent.extrasParams);
        assertEquals(300, sent.count);
        assertEquals(30.0, sent.amount, 0);
        assertEquals("r2", Payment.getInstance().roleInfo.gameRoleID);
        assertEquals("s2", Payment.getInstance().roleInfo.serverID);
        // Every new order is first answered as unpaid, so the success log only shows up after
        // paid.
        assertFalse(logged("pay success"));
        Payment.getInstance().paid();
        assertTrue(logged("pay success"));
    }

    @Test
    public void setRoleInfoReportsTheRolesFieldsAndSkipsBadJson() {
        // Role fields that are not in the JSON stay null. createRole is absent, so the report's
        // flag is false.
        ThirdSdkDelegate.setRoleInfo(activity, "{\"serverId\":\"s9\",\"serverName\":\"north\",\"roleName\":\"hero\",\"roleId\":\"r9\","
                + "\"level\":\"31\",\"vip\":\"2\",\"balance\":\"70\",\"partyName\":\"wolves\",\"profession\":\"archer\"}");
        GameRoleInfo role = User.getInstance().roleInfo;
        assertEquals("north", role.serverName);
        assertEquals("hero", role.gameRoleName);
        assertEquals("31 2 70 wolves archer", role.gameUserLevel + " " + role.vipLevel + " " + role.gameBalance + " " + role.partyName + " " + role.profession);
        // User logs the role id and the flag, here "r9" and false.
        assertTrue(logged("role r9 false"));
        assertFalse(User.getInstance().roleFlag);

        // Cleared so the next step can show that nothing gets reported.
        User.getInstance().roleInfo = null;
        // Text that is not JSON is handled inside setRoleInfo. Nothing reaches the SDK, and a log
        // line mentioning setRoleInfo is written.
        ThirdSdkDelegate.setRoleInfo(activity, "not json");
        assertNull(User.getInstance().roleInfo);
        assertTrue(logged("setRoleInfo"));
    }
}
