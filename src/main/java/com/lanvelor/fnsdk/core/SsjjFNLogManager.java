/*
 * Sends analytics events and order requests to the server at FNConfig.fn_serverUrl as URL-encoded
 * form POSTs. Every public call builds its field map on the caller's thread, then queues the
 * network work on one shared single-thread executor. Requests therefore go out one at a time, in
 * the order they were queued. Each map also carries the game id, platform id and platform tag from
 * FNConfig, read at call time. Event failures are only logged, while order failures reach the
 * listener's onException; all listener callbacks run on the executor thread, not the main thread.
 */
package com.lanvelor.fnsdk.core;

import android.content.Context;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;
import com.lanvelor.fnsdk.platform.FNConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 事件上报与下单，请求 FNSDK 服务端（FNConfig.fn_serverUrl），在后台线程进行
 */
public class SsjjFNLogManager {

    /**
     * Eager singleton; nothing in this class shuts down the executor it owns.
     */
    private static final SsjjFNLogManager sInstance = new SsjjFNLogManager();

    /**
     * One worker keeps requests ordered and keeps network access off the Android main thread,
     * where it is not allowed.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static SsjjFNLogManager getInstance() {
        return sInstance;
    }

    public void logAppOpen(Context context) {
        // Example: posts pkg=<package name>, the three ids, then event=app_open.
        logEvent("app_open", "pkg", context.getPackageName());
    }

    public void logBeforeLogin() {
        logEvent("before_login");
    }

    public void logLoginFinish(String uid) {
        logEvent("login_finish", "uid", uid);
    }

    public void logSelectServer(String roleLevel, String uid, String roleName, String serverId) {
        logEvent("select_server", "roleLevel", roleLevel, "uid", uid, "roleName", roleName, "serverId", serverId);
    }

    public void logCreateRole(String roleName, String uid, String serverId) {
        logEvent("create_role", "roleName", roleName, "uid", uid, "serverId", serverId);
    }

    public void logRoleLevel(String roleLevel, String uid, String serverId) {
        logEvent("role_level", "roleLevel", roleLevel, "uid", uid, "serverId", serverId);
    }

    /**
     * 向服务端下单，新订单号以 "orderId" 交给 onCompleted
     */
    public void getOrderId(SsjjFNProduct product, String ext, final SsjjFNOrderListener listener) {
        // Values are copied into the map now, so later changes to product fields or FNConfig do
        // not alter this request.
        final Map<String, String> values = withIds("price", product.price, "serverId", product.serverId,
                "uid", product.uid, "callbackInfo", product.callbackInfo, "ext", ext);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String orderId;
                try {
                    // optString yields an empty string when orderId is missing, which the check
                    // below turns into an error; a body that is not JSON throws and is reported as
                    // a failed request.
                    orderId = new JSONObject(post("/order", values)).optString("orderId");
                } catch (Exception e) {
                    listener.onException(new SsjjFNException("下单请求失败：" + e.getMessage()));
                    // Return so that onException and onCompleted never both fire for one order.
                    return;
                }
                if (orderId.isEmpty()) {
                    listener.onException(new SsjjFNException("服务端未返回订单号"));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                listener.onCompleted(bundle);
            }
        });
    }

    /**
     * keyValues alternate key and value; event is put after the ids, so in the LinkedHashMap the
     * body ends with it. Example: logEvent("login_finish", "uid", "u1") posts
     * uid=u1&gid=..&pid=..&ptag=..&event=login_finish.
     */
    private void logEvent(String event, String... keyValues) {
        final Map<String, String> values = withIds(keyValues);
        values.put("event", event);
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    post("/event", values);
                } catch (IOException e) {
                    LogUtil.i("event " + values.get("event") + " not sent: " + e.getMessage());
                }
            }
        });
    }

    private static Map<String, String> withIds(String... keyValues) {
        Map<String, String> values = new LinkedHashMap<String, String>();
        // The bound i + 1 < length drops a trailing key that has no value: three arguments give
        // one pair. The ids are put afterwards, so a caller key named gid, pid or ptag is
        // overwritten.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            values.put(keyValues[i], keyValues[i + 1]);
        }
        values.put("gid", FNConfig.fn_gameId);
        values.put("pid", FNConfig.fn_platformId);
        values.put("ptag", FNConfig.fn_platformTag);
        return values;
    }

    private static String post(String path, Map<String, String> values) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            // The separator goes only between pairs, never first or last.
            if (body.length() > 0) body.append('&');
            // A null value is sent as an empty string; keys are encoded as given.
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(FNConfig.fn_serverUrl + path).openConnection();
        try {
            // Each limit is 5000 ms: one for connecting, one for each read.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            int status = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, becomes an IOException, so
            // logEvent only logs it and getOrderId reports a failed request.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            // read blocks until at least one byte arrives and returns -1 at end of stream, which
            // ends the loop.
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } finally {
            // Runs even when the status check or a read throws.
            conn.disconnect();
        }
    }
}
