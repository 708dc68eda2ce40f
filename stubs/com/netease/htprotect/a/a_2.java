// Stand-in for the anti-cheat library's binder interface, which no registry serves: only the members the project calls.
package com.netease.htprotect.a;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface a_2 extends IInterface {
    boolean a() throws RemoteException;

    void b() throws RemoteException;

    abstract class a_3 extends Binder implements a_2 {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
