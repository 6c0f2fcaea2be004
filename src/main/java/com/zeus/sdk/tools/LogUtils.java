/*
 * Thin wrapper sending debug messages to Android's Log.
 */
package com.zeus.sdk.tools;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
