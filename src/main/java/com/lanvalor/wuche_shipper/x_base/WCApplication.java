/*
 * Keeps the application context in a static field once the app is created; getContext returns null
 * before onCreate.
 */
package com.lanvalor.wuche_shipper.x_base;

import android.app.Application;
import android.content.Context;

public class WCApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
