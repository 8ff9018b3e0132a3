/*
 * Runs the RFID manager API from start to finish inside a Robolectric test. It calls
 * MainService.install, registers a receiver for the service-connected broadcast and binds. It then
 * pumps the main looper until that broadcast arrives or the wait runs out. Next it reads the
 * service version and device info, sets and reads TX power, reads a tag's User bank, and tries a
 * second power setting next to the last error, printing each result. It ends by unbinding and
 * calling deinit.
 */
package com.eltalia.example;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.eltalia.rfid.DeviceInfo;
import com.eltalia.rfid.RFIDMemoryBank;
import com.eltalia.rfidapi.RfidManagerAPI;
import com.eltalia.rfidservice.MainService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * What an app does with the library, against the stand-in service of stubs/:
 * mvn -B test -Dtest=RfidExample
 */
@RunWith(RobolectricTestRunner.class)
public class RfidExample {

    @Test
    public void run() throws Exception {
        MainService.install();
        Context context = RuntimeEnvironment.getApplication();
        RfidManagerAPI rfid = RfidManagerAPI.GetInstance(context);
        // A one-element array lets the anonymous receiver flip the flag, since it may only capture
        // effectively final locals.
        boolean[] connected = {false};
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                System.out.println("Connected for " + intent.getStringExtra("PackageName"));
                connected[0] = true;
            }
        }, new IntentFilter("com.eltalia.rfidservice.SERVICE_CONNECTED"), Context.RECEIVER_NOT_EXPORTED);
        Thread.sleep(200); // lets the readiness thread start waiting, as an app's start-up would
        rfid.bindBRfidService();
        // Waits at most 500 rounds of idle plus 20 ms, so about 10 s; idling runs queued
        // main-thread work, which is where Robolectric hands the broadcast to the receiver.
        for (int i = 0; i < 500 && !connected[0]; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        System.out.println("Service version: " + rfid.GetServiceVersion());
        DeviceInfo info = rfid.GetDeviceInfo();
        System.out.println("Device: " + info.SerialNumber + ", firmware " + info.FirmwareVersion);
        System.out.println("SetTxPower(20): " + rfid.SetTxPower(20) + ", GetTxPower: " + rfid.GetTxPower());
        byte[] epc = {(byte) 0xE2, 0x00, 0x34, 0x12};
        System.out.println("Read User bank of E2003412: "
                + rfid.RFIDDirectReadTagByEPC(epc, new byte[4], RFIDMemoryBank.User, 0, 32, 1000));
        System.out.println("SetTxPower(40): " + rfid.SetTxPower(40) + ", last error: " + rfid.GetLastError());

        // Unbinds before deinit, undoing the set-up in reverse order.
        rfid.unbindBRfidService();
        rfid.deinit();
    }
}
