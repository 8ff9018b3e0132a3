/*
 * Tests RfidManagerAPI's connection lifecycle against MainService. The first test binds and
 * expects SERVICE_CONNECTED with the caller's package name. It then unbinds and deinits with no
 * further readiness broadcast, and finally binds a fresh instance that reaches the service again.
 * The second test binds a raw Binder that answers only the version transaction, with version
 * 1.0.9, and still expects the readiness broadcast.
 */
package com.eltalia.rfidapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import com.eltalia.rfidbaseclass.IRfidServiceInterface;
import com.eltalia.rfidservice.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    @Test
    public void bindsBroadcastsReadinessAndStartsAfreshAfterDeinit() throws Exception {
        MainService.install();
        Context context = RuntimeEnvironment.getApplication();
        RfidManagerAPI api = RfidManagerAPI.GetInstance(context);
        assertEquals(context.getPackageName(), Bound.connect(api).getStringExtra("PackageName"));
        assertSame(api, RfidManagerAPI.GetExistInstance());

        // The receiver is registered before unbinding, so any readiness broadcast sent during
        // shutdown is counted.
        List<Intent> afterwards = Bound.broadcasts();
        // This must find a waiting readiness thread; if it returns null, the join below throws
        // NullPointerException.
        Thread readiness = Bound.readinessThread();
        api.unbindBRfidService();
        assertFalse(api.bindServiceFlag);
        api.deinit();
        assertNull(RfidManagerAPI.GetExistInstance());
        // The join waits at most 5 seconds and does not fail if the thread is still alive.
        readiness.join(5000);
        // Idling the main looper delivers anything already posted before the broadcasts are
        // counted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no readiness broadcast during shutdown", 0, afterwards.size());

        RfidManagerAPI again = RfidManagerAPI.GetInstance(context);
        assertNotSame(api, again);
        Bound.connect(again);
        // The version answer shows that the new instance is bound to the service.
        assertEquals("1.0.35", again.GetServiceVersion());
        again.unbindBRfidService();
        again.deinit();
    }

    @Test
    public void takesAServiceBefore1_0_10AsReadyWithoutAskingIt() throws Exception {
        // Reads the transaction code of GetServiceVersion from a private static field of the
        // generated Stub, so onTransact below can tell that call apart.
        Field versionCall = IRfidServiceInterface.Stub.class.getDeclaredField("TRANSACTION_GetServiceVersion");
        versionCall.setAccessible(true);
        int version = versionCall.getInt(null);
        // Such a service tells its version and knows no DetectRfidReady.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName("com.eltalia.rfidservice", "com.eltalia.rfidservice.MainService"), new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        // Every other code, DetectRfidReady included, returns false, which is the
                        // Binder answer for an unknown transaction.
                        if (code != version) {
                            return false;
                        }
                        // The no-exception header is written first and the string second, in the
                        // layout the AIDL proxy reads.
                        reply.writeNoException();
                        reply.writeString("1.0.9");
                        return true;
                    }
                });
        RfidManagerAPI api = RfidManagerAPI.GetInstance(RuntimeEnvironment.getApplication());
        // The broadcast arrives even though this binder never answered DetectRfidReady.
        assertNotNull(Bound.connect(api));
        api.unbindBRfidService();
        api.deinit();
    }
}
