/*
 * Shared Robolectric setup for the app tests. Before each test it clears AppStart's controllers,
 * logs out, empties the paid SKU set and marks the game unpaid. It then starts an FNSDKServer and
 * points FNConfig.fn_serverUrl at it. Helpers launch through the package's launcher intent, accept
 * the policy page and drive the latest dialog. settle and waitFor let main-looper and background
 * work finish before assertions run.
 */
package com.minozo.nairi.gb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.platform.FNConfig;
import com.lanvelor.fnsdk.platform.FNConfigTapTap;
import com.taptap.sdk.license.TapTapLicense;
import com.taptap.sdk.login.TapTapLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Starts each test as the app starts: FNApplication, the launcher intent, the FNSDK server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected FNSDKServer server;
    /**
     * Callback names in arrival order; user keeps the last successful login.
     */
    protected final List<String> calls = new ArrayList<String>();
    protected SsjjFNUser user;

    /** Records what reaches the game's user listener. */
    protected final SsjjFNUserListener recorder = new SsjjFNUserListener() {
        public void onLoginSucceed(SsjjFNUser u) { user = u; calls.add("succeed"); }
        public void onLoginFailed(String msg) { calls.add("failed " + msg); }
        public void onLoginCancel() { calls.add("cancel"); }
        public void onLogout() { calls.add("logout"); }
    };

    @Before
    public void startServer() throws Exception {
        AppStart.controllers.clear();
        TapTapLogin.logout();
        TapTapLicense.paidSkus.clear();
        FNConfigTapTap.isPaidGame = false;
        server = new FNSDKServer();
        // Set before any launch so the SDK's requests reach this test's server.
        FNConfig.fn_serverUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Activity launchApp() throws Exception {
        return AppStart.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Agrees to the policy and returns the game's activity, its init done. */
    protected GameActivity startGame() throws Exception {
        // button1 is the policy page's accept button, which starts the held game launch.
        launchApp().findViewById(android.R.id.button1).performClick();
        AppStart.settle();
        return (GameActivity) top();
    }

    protected static Activity top() {
        // The last controller is the most recently launched Activity.
        return AppStart.controllers.get(AppStart.controllers.size() - 1).get();
    }

    protected static AlertDialog dialog() {
        // The newest dialog shown anywhere; tests assume it is the one under test.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void click(int which) throws Exception {
        dialog().getButton(which).performClick();
        AppStart.settle();
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 500 times with 10 ms sleeps, about 5 s, idling the main looper each round so
        // posted callbacks run. It then asserts once more, so a timeout fails the test.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    protected Boolean hasEvent(String event, String key, String value) {
        for (java.util.Map<String, String> e : server.events) {
            // True for the first recorded event whose name and given field both match.
            if (event.equals(e.get("event")) && value.equals(e.get(key))) return true;
        }
        return false;
    }

    protected static String logs(String tag) {
        StringBuilder sb = new StringBuilder();
        // Joins the captured log messages for one tag, one per line.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) sb.append(item.msg).append('\n');
        return sb.toString();
    }
}
