/*
 * Tests the privacy-policy gate the app shows before the game. flag reads the boolean the gate
 * keeps in shared preferences, which is false until the policy is agreed to. The launch tests
 * click the policy dialog's buttons and then call AppStart.settle, so that started activities are
 * launched and finished ones destroyed before AppStart.controllers is checked.
 */
package com.minozo.nairi.gb;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Context;
import android.widget.TextView;

import com.lanvelor.fnsdk.core.util.SharePrefUtils;
import com.lanvelor.fnsdk.platform.FNTapTapApplication;
import com.lanvelor.fnsdk.tool.privacy_policy.FNApplication;
import com.lanvelor.fnsdk.tool.privacy_policy.PolicyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class PrivacyGateTest extends AppTestBase {

    private static boolean flag() {
        // Defaults to false, so a fresh preferences file reads as not yet agreed.
        return SharePrefUtils.getBooleanParam(RuntimeEnvironment.getApplication(), "fn_sp_permission", "fn_has_show_per_dialog", false);
    }

    @Test
    public void firstLaunchShowsPolicyAndAgreeStartsGame() throws Exception {
        Activity first = launchApp();
        assertTrue(first instanceof PolicyActivity);
        assertTrue(((TextView) first.findViewById(android.R.id.message)).getText().toString().startsWith("隐私政策"));
        // Only the policy activity is alive at this point.
        assertEquals(1, AppStart.controllers.size());

        // button1 is the policy dialog's positive button; button2 in the next test is its negative
        // one.
        first.findViewById(android.R.id.button1).performClick();
        AppStart.settle();
        GameActivity game = (GameActivity) top();
        assertTrue(flag());
        assertSame(game.adapter, FNTapTapApplication.mAdapter);
        waitFor(() -> hasEvent("app_open", "gid", "YOUR_FN_GAME_ID"));

        // a later launch goes straight to the game
        assertTrue(launchApp() instanceof GameActivity);
    }

    @Test
    public void refuseClosesWithoutGame() throws Exception {
        Activity policy = launchApp();
        policy.findViewById(android.R.id.button2).performClick();
        AppStart.settle();
        assertTrue(policy.isFinishing());
        // settle has destroyed the finishing policy activity and dropped its controller, and no
        // other activity was started.
        assertTrue(AppStart.controllers.isEmpty());
        assertFalse(flag());
        assertTrue(server.events.isEmpty());
    }

    @Test
    public void hookOnlyWhileFlagIsFalse() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Instrumentation before = ActivityThread.currentActivityThread().getInstrumentation();
        // With the flag already true, attachBaseContext, called through reflection, is expected to
        // leave the ActivityThread's Instrumentation as the same object.
        SharePrefUtils.setBooleanParam(context, "fn_sp_permission", "fn_has_show_per_dialog", true);
        ReflectionHelpers.callInstanceMethod(new FNApplication(), "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, context.getApplicationContext()));
        assertSame(before, ActivityThread.currentActivityThread().getInstrumentation());
    }
}
