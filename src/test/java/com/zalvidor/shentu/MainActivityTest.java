/*
 * Robolectric tests that a started MainActivity initialises the channel SDK with the manifest's
 * product code and key, and that each lifecycle step reaches the SDK. Both are checked through the
 * log lines the SDK writes.
 */
package com.zalvidor.shentu;

import static com.zalvidor.shentu.sdk.QuickDelegateTest.logged;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startInitialisesSdkWithManifestProductCodeAndKey() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(logged("init productCode=10000000000000000000000000000001 productKey=2000000a"));
        // The init notifier logs this line. The SDK calls that notifier through a post to the main
        // looper, so the line appears only after the post has run.
        assertTrue(logged("quick init success"));
    }

    @Test
    public void lifecycleIsHandedToSdk() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().restart().start().resume().newIntent(new Intent());
        // onActivityResult is protected, but the test shares its package and can call it directly.
        // Request code 7 and result code 1 must show up in the log as "onActivityResult 7 1".
        controller.get().onActivityResult(7, 1, null);
        controller.pause().stop().destroy();
        // Only the presence of each line is checked, not the order.
        for (String call : new String[]{"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent", "onActivityResult 7 1", "onDestroy"}) {
            assertTrue(call, logged(call));
        }
    }
}
