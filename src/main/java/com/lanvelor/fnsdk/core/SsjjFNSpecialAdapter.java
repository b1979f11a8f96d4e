/*
 * Contract for platform-specific extra APIs: init receives the main adapter, isSurportApi tells
 * whether a key is handled, and invoke runs it and answers through SsjjFNListener.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;

/**
 * 平台额外接口基类
 */
public abstract class SsjjFNSpecialAdapter {

    public abstract boolean isSurportApi(String key);

    public abstract void init(Activity activity, SsjjFNAdapter ssjjFNAdapter);

    public abstract void invoke(Activity activity, String key, SsjjFNParams ssjjFNParams, SsjjFNListener ssjjFNListener);
}
