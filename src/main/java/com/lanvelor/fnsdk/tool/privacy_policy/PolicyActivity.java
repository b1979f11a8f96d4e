/*
 * Shows the policy layout with two buttons. button1 records acceptance in the preference file
 * fn_sp_permission and starts the launch that HookUtil held back. button2 only finishes the page.
 * The page depends on sHeldIntent having been set by the instrumentation before it is created.
 */
package com.lanvelor.fnsdk.tool.privacy_policy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanvelor.fnsdk.core.util.SharePrefUtils;

/**
 * 隐私政策页：同意后继续暂缓的启动，拒绝则关闭
 */
public class PolicyActivity extends Activity {

    /**
     * Static, written by PolicyInstrumentation.newActivity and read only when the user accepts.
     */
    static Intent sHeldIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        findViewById(android.R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePrefUtils.setBooleanParam(PolicyActivity.this, "fn_sp_permission", "fn_has_show_per_dialog", true);
                // The held launch is started before finish so the app still has an Activity to
                // show.
                startActivity(sHeldIntent);
                finish();
            }
        });
        findViewById(android.R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
