package com.eltalia.rfidapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Binds RfidManagerAPI to the stand-in service as an app does, and waits for SERVICE_CONNECTED.
 */
final class Bound {

    static Intent connect(RfidManagerAPI api) throws InterruptedException {
        // Registered before binding, so a broadcast sent while binding is not missed.
        List<Intent> received = broadcasts();
        // The readiness thread must be waiting before the service connects, or its wake-up is lost.
        while (readinessThread() == null) {
            Thread.sleep(5);
        }
        api.bindBRfidService();
        // Up to 500 rounds of about 10 ms, about 5 s in all, running main-looper work so the
        // broadcast is delivered. Returns null if none arrives.
        for (int i = 0; i < 500 && received.isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return received.isEmpty() ? null : received.get(0);
    }

    /** Collects each SERVICE_CONNECTED broadcast from now on. */
    static List<Intent> broadcasts() {
        List<Intent> received = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("com.eltalia.rfidservice.SERVICE_CONNECTED"), Context.RECEIVER_NOT_EXPORTED);
        return received;
    }

    /** The readiness thread that waits for the service to connect, or null. */
    static Thread readinessThread() {
        // Interrupted threads are skipped, so a readiness thread being stopped is not taken for
        // the live one.
        return Thread.getAllStackTraces().entrySet().stream().filter(e -> e.getKey().getState() == Thread.State.WAITING
                && !e.getKey().isInterrupted()
                && Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().endsWith("RfidReadyRunnable")))
                .map(e -> e.getKey()).findFirst().orElse(null);
    }
}
