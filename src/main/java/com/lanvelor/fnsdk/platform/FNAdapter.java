/*
 * Adapter class the game creates; all of its behaviour comes from FNAdapterTapTap.
 */
package com.lanvelor.fnsdk.platform;

/**
 * 游戏创建的平台适配器
 */
public class FNAdapter extends FNAdapterTapTap {

    public FNAdapter() {
        super();
    }
}
