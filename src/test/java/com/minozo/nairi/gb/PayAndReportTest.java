/*
 * Tests the adapter of a game started by startGame on paying, role reports, exit and function
 * queries. The pay helper sends a fixed product and blocks until the listener has put a failure
 * message into failures. The tests then check that message and the order the loopback server kept.
 * Report tests call the log methods in turn and wait for the server's events.
 */
package com.minozo.nairi.gb;

import static org.junit.Assert.*;

import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayAndReportTest extends AppTestBase {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in each one.
     */
    private final List<String> failures = new ArrayList<String>();

    private void pay(GameActivity game, String price) throws Exception {
        SsjjFNProduct product = new SsjjFNProduct();
        product.price = price;
        product.serverId = "s1";
        product.uid = "u1";
        product.callbackInfo = "cb";
        game.adapter.pay(game, product, new SsjjFNPayListener() {
            public void onFailed(String msg) { failures.add(msg); }
        });
        // Returns only once a failure is recorded, so it fits only pays that are expected to fail.
        waitFor(() -> !failures.isEmpty());
    }

    @Test
    public void payOrdersThenPlatformRefusesRecharge() throws Exception {
        GameActivity game = startGame();
        pay(game, "6");
        assertEquals("充值失败！当前平台不支持充值", failures.get(0));
        Map<String, String> order = server.orders.get(0);
        assertEquals("6", order.get("price"));
        assertEquals("u1", order.get("uid"));
        // The callback joins the product's fields: c__ with callbackInfo cb, s__ with serverId s1,
        // and u__ with uid u1.
        assertEquals("c__cbs__s1u__u1", new JSONObject(order.get("ext")).getString("callback"));
        assertEquals("YOUR_FN_GAME_ID", order.get("gid"));
    }

    @Test
    public void badPriceAndServerDown() throws Exception {
        GameActivity game = startGame();
        pay(game, "six");
        assertEquals("金额格式不正确，price=six", failures.get(0));
        server.stop();
        // Otherwise the next pay's wait would end at once and get(0) would read the old message
        // again.
        failures.clear();
        pay(game, "6");
        assertTrue(failures.get(0).startsWith("下单失败！\n"));
    }

    @Test
    public void roleReportsCarryUid() throws Exception {
        GameActivity game = startGame();
        // Comes first because each later report is expected to carry uid u9.
        game.adapter.logLoginFinish("u9");
        game.adapter.logSelectServer("3", "hero", "s2");
        game.adapter.logCreateRole("r1", "hero", "s2", "server two");
        game.adapter.logRoleLevel("4", "s2");
        game.adapter.logEnterGame("r1", "hero", "4", "s2", "server two");
        // Reports reach the server asynchronously, hence the wait.
        waitFor(() -> hasEvent("select_server", "uid", "u9") && hasEvent("create_role", "uid", "u9")
                && hasEvent("role_level", "uid", "u9"));
        assertTrue(hasEvent("select_server", "roleName", "hero"));
        assertTrue(hasEvent("role_level", "roleLevel", "4"));
    }

    @Test
    public void exitAndFunctionSupport() throws Exception {
        GameActivity game = startGame();
        final List<String> done = new ArrayList<String>();
        game.adapter.exit(new SsjjFNExitListener() {
            public void onCompleted() { done.add("completed"); }
        });
        game.adapter.showPlatformExitDialog(new SsjjFNExitDialogListener() {
            public void onExit() { done.add("exit"); }
        });
        // Both listeners have run, in call order, before their calls return, so no wait is needed.
        assertEquals("[completed, exit]", done.toString());

        assertTrue(game.adapter.isSurportFunc("logout"));
        assertTrue(game.adapter.isSurportFunc("onConfigurationChanged"));
        assertFalse(game.adapter.isSurportFunc("pay"));
        assertTrue(game.adapter.invoke(game, "onRequestPermissionsResult", new SsjjFNParams(), null));
        assertTrue(game.adapter.invoke(game, "onConfigurationChanged", new SsjjFNParams(), null));
        assertFalse(game.adapter.invoke(game, "share", new SsjjFNParams(), null));
    }
}
