/*
 * Error-level logging under one fixed tag.
 */
package com.xu.xbase.tools;

import android.util.Log;

/**
 * Log.
 */
public class L {
    private static final String TAG = "xbase";

    public static void e(String msg) {
        // A null msg is logged as the text "null".
        Log.e(TAG, String.valueOf(msg));
    }
}
