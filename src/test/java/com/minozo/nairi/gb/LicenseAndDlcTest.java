/*
 * Tests the special adapter's DLC query and purchase APIs, and the licence check for paid games.
 * Each invoke records "code msg" and keeps the returned params.
 */
package com.minozo.nairi.gb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.platform.FNConfigTapTap;
import com.taptap.sdk.license.TapTapLicense;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LicenseAndDlcTest extends AppTestBase {

    private final List<String> results = new ArrayList<String>();
    private SsjjFNParams params;

    /**
     * Puts one key and value into params, calls invoke and settles so the callback has run.
     */
    private void invoke(GameActivity game, String func, String key, String value) throws Exception {
        SsjjFNParams in = new SsjjFNParams();
        in.put(key, value);
        game.specialAdapter.invoke(game, func, in, new SsjjFNListener() {
            public void onCallback(int code, String msg, SsjjFNParams p) {
                results.add(code + " " + msg);
                params = p;
            }
        });
        AppStart.settle();
    }

    @Test
    public void queryDlc() throws Exception {
        GameActivity game = startGame();
        // Keys match without regard to case: TAPTAP_QUERYDLC is supported though invoke passes
        // taptap_queryDLC.
        assertTrue(game.specialAdapter.isSurportApi("TAPTAP_QUERYDLC"));
        assertFalse(game.specialAdapter.isSurportApi("taptap_other"));
        // skuIds is separated by "|"; each id maps to a status string in the returned params, here
        // 0 for both.
        invoke(game, "taptap_queryDLC", "skuIds", "a|b");
        assertEquals("0 DLC查询成功", results.get(0));
        assertEquals("0", params.get("a"));
        assertEquals("0", params.get("b"));
        String openlog = logs("TapOpenlog");
        assertTrue(openlog.contains("start {args={\"func_name\":\"queryDLC\",\"session_id\":"));
        assertTrue(openlog.contains("success {args={\"func_name\":\"queryDLC\",\"session_id\":"));

        // An empty skuIds fails with code 1.
        invoke(game, "taptap_queryDLC", "skuIds", "");
        assertEquals("1 DLC查询失败，skuIds is empty", results.get(1));
    }

    @Test
    public void purchaseDlc() throws Exception {
        GameActivity game = startGame();
        // x is not in paidSkus, so it fails with status 0; y is added first, so it succeeds.
        invoke(game, "taptap_purchaseDLC", "skuId", "x");
        TapTapLicense.paidSkus.add("y");
        invoke(game, "taptap_purchaseDLC", "skuId", "y");
        invoke(game, "taptap_purchaseDLC", "skuId", "");
        assertEquals("[1 DLC购买失败，status=0, 0 DLC购买成功, 1 DLC购买失败，skuId is empty]", results.toString());
        assertTrue(logs("TapOpenlog").contains("fail {args={\"func_name\":\"purchaseDLC\",\"session_id\":"));
    }

    @Test
    public void paidGameLicenceIsRefused() throws Exception {
        // Set before startGame so init runs the licence check, which fails here.
        FNConfigTapTap.isPaidGame = true;
        GameActivity game = startGame();
        assertEquals("未获得授权", shadowOf(dialog()).getTitle());
        String openlog = logs("TapOpenlog");
        assertTrue(openlog.contains("init {args={\"func_name\":\"init\"}}"));
        assertTrue(openlog.contains("fail {args={\"func_name\":\"checkLicense\",\"session_id\":"));
        assertFalse(logs("fnsdk").contains("onLicenseSuccess"));
        // The positive button on the refusal dialog finishes the game.
        click(android.app.AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }
}
