/*
 * Right after the base context is attached, reads fn_has_show_per_dialog from the fn_sp_permission
 * preferences and calls HookUtil.hookLaunchActivity only while that flag is false, which is also
 * its default.
 */
package com.lanvelor.fnsdk.tool.privacy_policy;

import android.content.Context;

import com.lanvelor.fnsdk.core.util.SharePrefUtils;
import com.lanvelor.fnsdk.platform.FNTapTapApplication;

public class FNApplication extends FNTapTapApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        boolean hasShowPerDialog = SharePrefUtils.getBooleanParam(base, "fn_sp_permission", "fn_has_show_per_dialog", false);
        if(!hasShowPerDialog){
            HookUtil.hookLaunchActivity(base);
        }
    }
}
