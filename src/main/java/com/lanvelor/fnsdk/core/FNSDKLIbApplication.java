/*
 * Empty Application subclass that adds nothing to the Android base class.
 */
package com.lanvelor.fnsdk.core;

import android.app.Application;

public class FNSDKLIbApplication extends Application {
}
