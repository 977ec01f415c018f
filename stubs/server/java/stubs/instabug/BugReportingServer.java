package stubs.instabug;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the bug-reporting SDK's server (/api/sdk/v3 on 127.0.0.1, a free port): it keeps
 * the reports it is sent with their attachment bytes, the messages of each report's chat, each
 * user's synced attributes and the sessions sent, and answers from them.
 */
public class BugReportingServer implements AutoCloseable {
    /** A kept report: its JSON and its attachments by file name. */
    public static class StoredReport {
        public final String id;
        public final JSONObject json;
        public final Map<String, byte[]> attachments = new LinkedHashMap<>();

        StoredReport(String id, JSONObject json) {
            this.id = id;
            this.json = json;
        }
    }

    final HttpServer server;
    final List<StoredReport> reports = new ArrayList<>();
    final Map<String, JSONArray> chats = new LinkedHashMap<>();
    final Map<String, JSONObject> userAttributes = new LinkedHashMap<>();
    final List<JSONObject> sessions = new ArrayList<>();

    public BugReportingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/sdk/v3/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/sdk/v3";
    }

    public synchronized List<StoredReport> reports() {
        return new ArrayList<>(reports);
    }

    /** The attributes last synced for a user (by the SDK's uuid), or null. */
    public synchronized JSONObject userAttributes(String uuid) {
        return userAttributes.get(uuid);
    }

    /** The sessions sent, in order. */
    public synchronized List<JSONObject> sessions() {
        return new ArrayList<>(sessions);
    }

    /** Adds a message to a report's chat, as the support side does when it replies. */
    public synchronized void addMessage(String reportId, String from, String body) throws JSONException {
        chats.computeIfAbsent(reportId, k -> new JSONArray()).put(new JSONObject().put("from", from).put("body", body));
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            route(exchange);
        } catch (JSONException e) {
            byte[] bytes = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    void route(HttpExchange exchange) throws IOException, JSONException {
        URI uri = exchange.getRequestURI();
        String[] path = uri.getPath().substring("/api/sdk/v3/".length()).split("/");
        byte[] body = readAll(exchange.getRequestBody());
        String method = exchange.getRequestMethod();
        if (path[0].equals("bugs") && path.length == 1 && method.equals("POST")) {
            StoredReport report = new StoredReport(String.valueOf(reports.size() + 1),
                    new JSONObject(new String(body, StandardCharsets.UTF_8)));
            reports.add(report);
            chats.put(report.id, new JSONArray());
            respond(exchange, 200, new JSONObject().put("id", report.id));
        } else if (path[0].equals("bugs") && path.length == 3 && path[2].equals("attachments") && method.equals("POST")) {
            StoredReport report = find(path[1]);
            String name = query(uri, "name");
            if (report == null || name == null) {
                respond(exchange, 404, new JSONObject().put("error", "no such report"));
                return;
            }
            report.attachments.put(name, body);
            respond(exchange, 200, new JSONObject().put("name", name).put("size", body.length));
        } else if (path[0].equals("chats") && path.length == 3 && path[2].equals("messages") && chats.containsKey(path[1])) {
            if (method.equals("POST")) {
                JSONObject message = new JSONObject(new String(body, StandardCharsets.UTF_8));
                addMessage(path[1], message.optString("from", "user"), message.getString("body"));
            }
            respond(exchange, 200, new JSONObject().put("messages", chats.get(path[1])));
        } else if (path[0].equals("users") && path.length == 2 && path[1].equals("attributes") && method.equals("PUT")) {
            JSONObject sent = new JSONObject(new String(body, StandardCharsets.UTF_8));
            userAttributes.put(sent.getString("uuid"), sent.getJSONObject("attributes"));
            respond(exchange, 200, sent);
        } else if (path[0].equals("sessions") && path.length == 1 && method.equals("POST")) {
            JSONArray sent = new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONArray("sessions");
            for (int i = 0; i < sent.length(); i++) sessions.add(sent.getJSONObject(i));
            respond(exchange, 200, new JSONObject().put("sessions", new JSONArray(sessions)));
        } else {
            respond(exchange, 404, new JSONObject().put("error", "not found"));
        }
    }

    StoredReport find(String id) {
        for (StoredReport report : reports) {
            if (report.id.equals(id)) return report;
        }
        return null;
    }

    static String query(URI uri, String key) {
        if (uri.getQuery() == null) return null;
        for (String pair : uri.getQuery().split("&")) {
            if (pair.startsWith(key + "=")) return pair.substring(key.length() + 1);
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static void respond(HttpExchange exchange, int code, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
