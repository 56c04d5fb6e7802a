/*
 * Shares one in-process server among all tests of the JVM and waits for the app's network work.
 * The first server() starts it on a free port and publishes its url as the wuche.server system
 * property; later calls only reset it. settle() alternates between waiting for
 * BaseModelImpl.sClient's dispatcher to have no running calls and running the main looper, since
 * looper work may start new calls and calls may post looper work.
 */
package com.xu.xbase.bases;

import android.os.Looper;

import java.io.IOException;

import stub.server.ShipperServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: the in-process server replacement, which the app's wuche.server setting points at,
 * and settle(), which runs the app until no request is under way and the main looper is idle.
 */
public class Net {
    /**
     * Static, so one server lives for the whole JVM; it is never cleared.
     */
    private static ShipperServer sServer;

    /**
     * The running server, reset to its seed. Call before the app reads UrlContent. When the
     * wuche.server setting is given (-Dwuche.server=...), the app talks to that server and this
     * returns null.
     */
    public static synchronized ShipperServer server() {
        try {
            if (sServer == null && System.getProperty("wuche.server") != null)
                return null;
            if (sServer == null) {
                // Port 0 takes a free port, and the property is set from url() after start.
                sServer = new ShipperServer(0);
                sServer.start();
                System.setProperty("wuche.server", sServer.url());
            }
            // Also reset on first creation, so every caller starts from the seed.
            sServer.reset();
            return sServer;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void settle() {
        // The 20-second limit bounds only the wait for running calls.
        long deadline = System.currentTimeMillis() + 20000;
        while (true) {
            while (BaseModelImpl.sClient.dispatcher().runningCallsCount() > 0) {
                if (System.currentTimeMillis() > deadline)
                    throw new AssertionError("requests still under way");
                sleep();
            }
            // Returns only once no call runs and the looper has nothing due; otherwise idle() runs
            // the queued tasks and the loop waits on calls again.
            if (shadowOf(Looper.getMainLooper()).isIdle())
                return;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void sleep() {
        try {
            // Polls every 5 ms.
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
