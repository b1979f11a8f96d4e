// Stand-in for the FNSDK server (a game's server, not rebuilt), on loopback.
package com.minozo.nairi.gb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the FNSDK server (a game's server, not rebuilt): an HTTP server on loopback that
 * keeps and prints each event (POST /event) and gives each order (POST /order) a new unique id.
 */
public class FNSDKServer {

    public final List<Map<String, String>> events = new CopyOnWriteArrayList<Map<String, String>>();
    public final List<Map<String, String>> orders = new CopyOnWriteArrayList<Map<String, String>>();
    private final HttpServer server;

    public FNSDKServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/event", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> event = read(exchange);
                events.add(event);
                System.out.println("[FNSDK server] event " + event);
                reply(exchange, "{}");
            }
        });
        server.createContext("/order", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> order = read(exchange);
                order.put("orderId", UUID.randomUUID().toString().replace("-", ""));
                orders.add(order);
                System.out.println("[FNSDK server] order " + order);
                reply(exchange, "{\"orderId\":\"" + order.get("orderId") + "\"}");
            }
        });
        server.start();
    }

    /** The address that FNConfig.fn_serverUrl is set to. */
    public String url() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getHostString() + ":" + address.getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> read(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
