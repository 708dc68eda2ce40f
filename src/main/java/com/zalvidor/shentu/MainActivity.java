/*
 * The game's launcher activity. On creation it stores itself in PlatformSDK so exit results can
 * finish it, then initialises QuickDelegate and passes it the create callback. Every later
 * lifecycle callback, new intents and activity results are forwarded to QuickDelegate, each after
 * the superclass call.
 */
package com.zalvidor.shentu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalvidor.shentu.sdk.QuickDelegate;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PlatformSDK.onExit can only finish an activity stored here; until this runs, exit only
        // logs.
        PlatformSDK.setActivity(this);
        // init runs before the SDK's own onCreate callback is forwarded.
        QuickDelegate.init(this);
        QuickDelegate.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        QuickDelegate.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        QuickDelegate.onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        QuickDelegate.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        QuickDelegate.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        QuickDelegate.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        QuickDelegate.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        QuickDelegate.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QuickDelegate.onActivityResult(this, requestCode, resultCode, data);
    }
}
