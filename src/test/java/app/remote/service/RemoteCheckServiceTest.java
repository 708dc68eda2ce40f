/*
 * Robolectric test of RemoteCheckService. Each bind must return a new binder implementing the
 * library check interface. Its a() must be true exactly when no debugger is attached, and its b()
 * must not throw.
 */
package app.remote.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;
import android.os.Debug;
import android.os.IBinder;

import com.netease.htprotect.a.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteCheckServiceTest {

    @Test
    public void bindGivesNewBinderAnsweringTheCheck() throws Exception {
        RemoteCheckService service = Robolectric.buildService(RemoteCheckService.class).create().get();
        IBinder first = service.onBind(new Intent());
        a_2 check = (a_2) first;
        assertEquals(!Debug.isDebuggerConnected(), check.a());
        check.b();
        // A second bind must not hand back the first binder.
        assertNotSame(first, service.onBind(new Intent()));
    }
}
