/*
 * String-keyed bag of values passed into invoke calls and handed back in callbacks. put stores
 * only strings, while get converts any stored object to text.
 */
package com.lanvelor.fnsdk.core;

import java.util.HashMap;

public class SsjjFNParams {

    private final HashMap<String, Object> mValues = new HashMap<String, Object>();

    public void put(String key, String value) {
        mValues.put(key, value);
    }

    public String get(String key) {
        Object value = mValues.get(key);
        // A missing key gives null, not an empty string.
        return value == null ? null : value.toString();
    }

    public Object getObj(String key) {
        return mValues.get(key);
    }
}
