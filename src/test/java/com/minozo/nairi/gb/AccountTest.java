/*
 * Robolectric tests for the login flow through the game's adapter. A name typed into the login
 * dialog signs in, and a repeat login reuses the cached account. Logout clears the account, and
 * both cancel and an empty name fail. A login_finish report drives the compliance dialog and its
 * callbacks. Each test clicks dialog buttons, settles the main looper, then checks what recorder
 * received.
 */
package com.minozo.nairi.gb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.lanvelor.fnsdk.core.SsjjFNUtility;
import com.taptap.sdk.compilance.TapTapCompliance;
import com.taptap.sdk.login.TapTapLogin;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AccountTest extends AppTestBase {

    /**
     * Types the name into the latest dialog's text field and presses its positive button.
     */
    private void signIn(String name) throws Exception {
        findInput().setText(name);
        click(AlertDialog.BUTTON_POSITIVE);
    }

    private static EditText findInput() {
        List<View> views = new ArrayList<View>();
        // Walks the dialog's view tree and fails if it holds no EditText.
        AppStart.collect(dialog().getWindow().getDecorView(), views);
        for (View v : views) if (v instanceof EditText) return (EditText) v;
        throw new AssertionError("no input");
    }

    @Test
    public void freshLoginThenCachedLogin() throws Exception {
        GameActivity game = startGame();
        // The recorder is set after startGame, so only callbacks from here on are recorded.
        game.adapter.setUserListener(recorder);
        signIn("alice");
        assertEquals(Collections.singletonList("succeed"), calls);
        // ext is a JSON string carrying uid, unionId, fnpid and access_token2.
        JSONObject ext = new JSONObject(user.ext);
        assertEquals(TapTapLogin.getCurrentTapAccount().getOpenId(), user.uid);
        assertEquals(user.uid, ext.getString("uid"));
        assertEquals("alice", user.name);
        assertEquals(TapTapLogin.getCurrentTapAccount().getUnionId(), ext.getString("unionId"));
        assertEquals("1372", ext.getString("fnpid"));
        // A fresh login has an empty access_token2; the cached login below has a value.
        assertEquals("", ext.getString("access_token2"));
        // Events are posted from a background thread, so the server's records are polled.
        waitFor(() -> hasEvent("before_login", "gid", "YOUR_FN_GAME_ID"));

        String firstUid = user.uid;
        game.adapter.login(game);
        AppStart.settle();
        ext = new JSONObject(user.ext);
        assertEquals(firstUid, user.uid);
        // The token is the md5 of the uid, the game id and ext's ts, joined in that order.
        assertEquals(SsjjFNUtility.md5(firstUid + "YOUR_FN_GAME_ID" + ext.getString("ts")), ext.getString("access_token2"));
    }

    @Test
    public void logoutThenAnotherNameIsAnotherUser() throws Exception {
        GameActivity game = startGame();
        game.adapter.setUserListener(recorder);
        signIn("alice");
        String alice = user.uid;
        // Logout must clear the current account so the next login asks for a name again.
        game.adapter.logout(game);
        AppStart.settle();
        assertNull(TapTapLogin.getCurrentTapAccount());
        game.adapter.login(game);
        AppStart.settle();
        signIn("bob");
        // Expected order: alice's success, the logout, then bob's success, with a different uid.
        assertEquals(Arrays.asList("succeed", "logout", "succeed"), calls);
        assertNotEquals(alice, user.uid);
    }

    @Test
    public void cancelAndEmptyName() throws Exception {
        GameActivity game = startGame();
        game.adapter.setUserListener(recorder);
        // The negative button on the first login dialog cancels; the retried login with an empty
        // name then fails.
        click(AlertDialog.BUTTON_NEGATIVE);
        game.adapter.login(game);
        AppStart.settle();
        signIn("");
        assertEquals("cancel", calls.get(0));
        assertTrue(calls.get(1).startsWith("failed 登录失败！"));
        assertNull(user);
    }

    @Test
    public void loginFinishStartsCompliance() throws Exception {
        GameActivity game = startGame();
        signIn("alice");   // the game calls logLoginFinish on success
        String uid = TapTapLogin.getCurrentTapAccount().getOpenId();
        waitFor(() -> hasEvent("login_finish", "uid", uid));
        // The compliance dialog message shows the account's unionId.
        assertTrue(shadowOf(dialog()).getMessage().toString().contains(TapTapLogin.getCurrentTapAccount().getUnionId()));
        game.adapter.setUserListener(recorder);
        click(AlertDialog.BUTTON_POSITIVE);   // 500: plays on
        assertTrue(calls.isEmpty());

        // Reporting again reopens the compliance flow; its negative button produces one logout.
        game.adapter.logLoginFinish("");
        AppStart.settle();
        click(AlertDialog.BUTTON_NEGATIVE);   // 9002
        assertEquals(Collections.singletonList("logout"), calls);

        // These seven codes are fed straight to the compliance callback; calls grows from 1 to 8
        // across them.
        for (int code : new int[] {1200, 1100, 1000, 1001, 1050, 1030, 42}) {
            TapTapCompliance.getCallback().onComplianceResult(code, null);
        }
        assertEquals(8, calls.size());
        // The latest toast after the loop, and then after 1050 alone, pins which message each case
        // shows.
        assertEquals("玩家当前时间无法进行游戏，进行退出登录……", ShadowToast.getTextOfLatestToast());
        TapTapCompliance.getCallback().onComplianceResult(1050, null);
        assertEquals("玩家当前无可玩时长，进行退出登录……", ShadowToast.getTextOfLatestToast());
    }
}
