/*
 * Holds the mutable static settings that FNAdapterTapTap reads: the FN game, platform id and tag
 * copied into FNConfig, the TapTap client id and token passed to TapTapSdkOptions, and the flags
 * for paid-game license checks, the license test environment and SDK logging.
 */
package com.lanvelor.fnsdk.platform;

/**
 * TapTap平台信息
 */
public class FNConfigTapTap {

    public static String VERSION = "4.4.3";
    public static String fn_gameId = "YOUR_FN_GAME_ID";
    public static String fn_platformId = "1372";
    public static String fn_platformTag = "taptap_az";

    //taptap开发者服务获取的clientID
    public static String clientID = "YOUR_TAPTAP_CLIENT_ID";
    //taptap开发者服务获取的clientToken
    public static String clientToken = "YOUR_TAPTAP_CLIENT_TOKEN";

    //游戏是否收费
    public static boolean isPaidGame = false;
    //是否是授权测试环境
    public static boolean isLicenseTest = false;
    //是否是debug环境
    public static boolean isDebug = false;

}
