/*
 * Tests app start. They cover successful init with a network and the splash overlay appearing and
 * then leaving. They also cover the no-network dialog's retry and exit buttons, and removal of a
 * destroyed game Activity from the application's tracked list.
 */
package com.minozo.nairi.gb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;

import com.lanvelor.fnsdk.platform.FNConfigTapTap;
import com.lanvelor.fnsdk.platform.FNTapTapApplication;
import com.taptap.sdk.core.TapTapSdk;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.time.Duration;
import java.util.List;

public class InitTest extends AppTestBase {

    /**
     * Replaces the active network that ConnectivityManager reports and returns the previous one
     * for restoring; null simulates being offline.
     */
    private static NetworkInfo setNetwork(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(info);
        return before;
    }

    @Test
    public void initWithNetwork() throws Exception {
        startGame();
        // app_open reaches the server with the platform id 1372 attached.
        waitFor(() -> hasEvent("app_open", "pid", "1372"));
        assertEquals(FNConfigTapTap.clientID, TapTapSdk.INSTANCE.getOptions().getClientId());
        assertTrue(logs("Game").contains("init onSucceed"));
        // The login dialog is already up once init has finished.
        assertEquals("TapTap 登录", shadowOf(dialog()).getTitle());
        // licence check only for paid games
        assertFalse(logs("TapOpenlog").contains("checkLicense"));
    }

    @Test
    public void splashShowsThenGoes() throws Exception {
        // Skips settling, so the splash removal has not run yet.
        GameActivity game = launchGameWithoutSettling();
        android.view.ViewGroup content = game.findViewById(android.R.id.content);
        // The last content child is the splash image.
        assertNotNull(((ImageView) content.getChildAt(content.getChildCount() - 1)).getDrawable());
        // 1600 ms is more than SPLASH_MILLIS of 1500, so the removal has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof ImageView);
    }

    private GameActivity launchGameWithoutSettling() throws Exception {
        launchApp().findViewById(android.R.id.button1).performClick();
        return (GameActivity) AppStart.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noNetworkRetryRunsInitAgain() throws Exception {
        // While offline, init stops at the network dialog and no event reaches the server.
        NetworkInfo network = setNetwork(null);
        startGame();
        assertEquals("网络连接异常，可尝试以下操作", shadowOf(dialog()).getTitle());
        assertTrue(server.events.isEmpty());

        // The network is restored before retry, so the rerun of init succeeds.
        setNetwork(network);
        click(AlertDialog.BUTTON_NEGATIVE);
        waitFor(() -> hasEvent("app_open", "pid", "1372"));
        assertTrue(logs("Game").contains("init onSucceed"));
    }

    @Test
    public void noNetworkExitFinishesActivitiesAndEndsProcess() throws Exception {
        setNetwork(null);
        GameActivity game = startGame();
        final int[] exitStatus = {-1};
        // This SecurityManager catches System.exit, records its status and aborts it; the
        // resulting exception is swallowed below.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException expected) {
        } finally {
            // Cleared in finally so later tests can exit normally.
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus[0]);
        assertTrue(game.isFinishing());
    }

    @Test
    public void activityStartedTwiceLeavesTheListOnDestroy() throws Exception {
        GameActivity game = startGame();
        // Stop, start, stop again, then destroy; the list must no longer hold the game even though
        // start ran twice.
        AppStart.controllers.get(AppStart.controllers.size() - 1).pause().stop().start().stop().destroy();
        // Reads the application's private static list by reflection.
        List<?> list = ReflectionHelpers.getStaticField(FNTapTapApplication.class, "mArrayList");
        assertFalse(list.contains(game));
    }
}
