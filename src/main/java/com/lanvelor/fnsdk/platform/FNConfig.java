/*
 * Mutable static settings shared across the process; SsjjFNLogManager reads them anew on every
 * request.
 */
package com.lanvelor.fnsdk.platform;

/**
 * FNSDK 参数，由平台适配器填入
 */
public class FNConfig {

    /**
     * Each id starts empty until the platform adapter fills it in.
     */
    public static String fn_gameId = "";
    public static String fn_platformId = "";
    public static String fn_platformTag = "";

    //FNSDK 服务端地址（设置项：运行与测试指向本机的服务端）
    public static String fn_serverUrl = "http://localhost:8090";
}
