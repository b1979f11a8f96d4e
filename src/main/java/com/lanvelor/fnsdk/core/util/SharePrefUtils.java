/*
 * Reads and writes a single boolean in a named, app-private SharedPreferences file.
 */
package com.lanvelor.fnsdk.core.util;

import android.content.Context;

public class SharePrefUtils {

    public static boolean getBooleanParam(Context context, String spName, String key, boolean defValue) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void setBooleanParam(Context context, String spName, String key, boolean value) {
        // commit writes synchronously before returning, so a read made right afterwards sees the
        // new value.
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
