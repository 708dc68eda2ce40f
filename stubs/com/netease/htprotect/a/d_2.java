// Stand-in for the anti-cheat library's check, which no registry serves; no protection engine is rebuilt.
package com.netease.htprotect.a;

import android.os.Debug;

public class d_2 {
    /** The device passes the check while no debugger is attached. */
    public static boolean a() {
        return !Debug.isDebuggerConnected();
    }
}
