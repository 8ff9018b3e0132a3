package com.eltalia.rfidapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.eltalia.rfidservice.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    @Test
    public void bindsBroadcastsReadinessAndStartsAfreshAfterDeinit() throws Exception {
        MainService.install();
        Context context = RuntimeEnvironment.getApplication();
        RfidManagerAPI api = RfidManagerAPI.GetInstance(context);
        assertEquals(context.getPackageName(), Bound.connect(api).getStringExtra("PackageName"));
        assertSame(api, RfidManagerAPI.GetExistInstance());

        api.unbindBRfidService();
        assertFalse(api.bindServiceFlag);
        api.deinit();
        assertNull(RfidManagerAPI.GetExistInstance());

        RfidManagerAPI again = RfidManagerAPI.GetInstance(context);
        assertNotSame(api, again);
        Bound.connect(again);
        assertEquals("1.0.35", again.GetServiceVersion());
        again.unbindBRfidService();
        again.deinit();
    }
}
