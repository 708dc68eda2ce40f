/*
 * Hands binding clients a binder whose boolean query returns d_2.a()'s result.
 */
package app.remote.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.netease.htprotect.a.a_2;
import com.netease.htprotect.a.d_2;

public class RemoteCheckService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Each onBind call builds a new stub that holds no state of its own.
        return new a_2.a_3() {
            @Override
            public boolean a() throws RemoteException {
                return d_2.a();
            }

            // Client calls to b() return without doing anything.
            @Override
            public void b() throws RemoteException {
            }
        };
    }
}
