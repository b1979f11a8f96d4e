/*
 * Pay callback given to the adapter's pay; only failure is reported here.
 */
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNPayListener {

    void onFailed(String msg);
}
