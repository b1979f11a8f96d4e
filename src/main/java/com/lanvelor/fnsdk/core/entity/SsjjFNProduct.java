/*
 * Order fields read by getOrderId; each starts as an empty string, not null.
 */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNProduct {
    public String price = "";
    public String serverId = "";
    public String uid = "";
    public String callbackInfo = "";
}
