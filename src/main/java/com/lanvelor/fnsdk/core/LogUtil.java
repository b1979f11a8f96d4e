/*
 * Writes info-level messages to Android's log under the fixed tag "fnsdk".
 */
package com.lanvelor.fnsdk.core;

import android.util.Log;

public class LogUtil {

    public static void i(String msg) {
        Log.i("fnsdk", msg);
    }
}
