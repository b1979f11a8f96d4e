/*
 * Order result: onCompleted receives a Bundle holding orderId, and onException receives the
 * failure.
 */
package com.lanvelor.fnsdk.core.listener;

import android.os.Bundle;

import com.lanvelor.fnsdk.core.SsjjFNException;

public interface SsjjFNOrderListener {

    void onCompleted(Bundle values);

    void onException(SsjjFNException e);
}
