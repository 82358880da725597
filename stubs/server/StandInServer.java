/*
 * Stand-in for the accounting server the app talks to (the real one reads the accounting
 * package's data and can't be had). A small HTTP server on 127.0.0.1 that serves only the
 * /TallyAndroid/Master/... paths the app calls, computing every answer from one sample-company
 * data file (stubs/server/sample-company.json, or the path in the system property standin.data)
 * and the request's parameters. Answers are Base64 of JSON, except stockItem/* (plain JSON).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves login and a simulated sync on the stockItem paths as plain JSON, and hands every other
 * path to Answers, Base64-encoding its result, with 404 when it gives null and 500 with the
 * exception text when anything throws. RunBatch records a company's start time in running;
 * getSyncDate first moves entries at least SYNC_MILLIS old into finished, stamping lastSync, while
 * Sync finishes the customer's running companies at once and reports and removes one finished name
 * per call. stockItem is synchronized, so these calls use the two maps one at a time.
 */
public class StandInServer {
    private static final String ROOT = "/TallyAndroid/Master/";
    private static final long SYNC_MILLIS = 4000;

    private final HttpServer http;
    private final Books books;
    private final Answers answers;
    /** Company name -> time its sync started (running); finished syncs wait here to be reported by Sync. */
    private final Map<String, Long> running = new HashMap<>();
    private final Map<String, String> finished = new HashMap<>();

    private StandInServer(int port) throws Exception {
        books = new Books(System.getProperty("standin.data", "stubs/server/sample-company.json"));
        answers = new Answers(books);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(ROOT, this::handle);
    }

    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on 127.0.0.1:" + server.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().substring(ROOT.length());
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        String body;
        try {
            if (path.startsWith("stockItem/")) body = stockItem(path.substring(10), q).toString();
            else {
                String json = answers.answer(path, q);
                if (json == null) { reply(ex, 404, "Not found"); return; }
                body = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, String.valueOf(e));
            return;
        }
        reply(ex, 200, body);
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", code == 200 && body.startsWith("{") ? "application/json" : "text/plain");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) q.put(URLDecoder.decode(pair, StandardCharsets.UTF_8), "");
            else q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- stockItem/*: login and sync state, plain JSON ----

    private synchronized JSONObject stockItem(String leaf, Map<String, String> q) throws Exception {
        JSONObject out = new JSONObject();
        String dbId = q.get("dbId");
        switch (leaf) {
            case "Login": {
                JSONObject user = books.user(books.customer(dbId), q.getOrDefault("userId", ""));
                if (user == null || !user.optString("password").equals(q.get("password"))) return out.put("status", "Failed");
                return out.put("status", "Success").put("userName", user.optString("name")).put("share", user.optString("share"));
            }
            case "getSyncDate": {
                JSONObject c = books.company(dbId, q.get("comapany"));
                if (c == null) return out.put("response", "Error");
                finishDue();
                return out.put("dateTime", c.optString("lastSync")).put("company", c.optString("name"))
                        .put("syncYesNO", running.containsKey(c.optString("name")) ? "Yes" : "No");
            }
            case "RunBatch": {
                JSONObject c = books.company(dbId, q.get("comapany"));
                if (c == null || books.user(books.customer(dbId), q.getOrDefault("userId", "")) == null) return out.put("response", "Failed");
                running.put(c.optString("name"), System.currentTimeMillis());
                return out.put("response", "Success");
            }
            case "Sync": {
                JSONObject cust = books.customer(dbId);
                if (cust == null) return out.put("yesNo", "No").put("compName", "");
                for (String name : running.keySet().toArray(new String[0])) {
                    if (books.company(dbId, name) != null) finish(name);
                }
                for (String name : finished.keySet().toArray(new String[0])) {
                    if (books.company(dbId, name) != null) {
                        finished.remove(name);
                        return out.put("yesNo", "Yes").put("compName", name);
                    }
                }
                return out.put("yesNo", "No").put("compName", "");
            }
            default:
                return out.put("response", "Error");
        }
    }

    private void finishDue() throws Exception {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> e : running.entrySet().toArray(new Map.Entry[0])) {
            if (now - e.getValue() >= SYNC_MILLIS) finish(e.getKey());
        }
    }

    private void finish(String name) throws Exception {
        if (running.remove(name) == null) return;
        for (JSONObject c : Books.list(books.root, "companies")) {
            if (c.optString("name").equals(name)) {
                c.put("lastSync", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")));
            }
        }
        finished.put(name, name);
    }
}
