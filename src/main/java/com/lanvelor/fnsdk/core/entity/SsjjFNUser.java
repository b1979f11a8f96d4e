/*
 * User data passed to onLoginSucceed; each field starts as an empty string.
 */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNUser {
    public String uid = "";
    public String name = "";
    public String ext = "";
}
