// Stand-in for the app's backend server, which cannot be had: one small HTTP server doing the
// real work on the data file it ships with (standin/data.json) and keeping changes in memory.
// It binds, inside the network namespace of stubs/bin/java, 203.0.113.10:8089 (PathAddress: the
// .do endpoints, the pages the WebViews load, the files under /upload/) and 203.0.113.11:80
// (/android/njzx.apk). Tests and the start run it in their own JVM through Backend.start().
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Backend {
    public static final String HOST = "203.0.113.10";
    public static final int PORT = 8089;
    public static final String APK_HOST = "203.0.113.11";
    private static Backend instance;

    /** The data the answers are computed from; changes stay for the server's lifetime. */
    public final JsonObject data;
    /** The last SMS code issued to each login id (stands in for the SMS gateway). */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private final Gson gson = new Gson();

    private Backend() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer app = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        app.createContext("/", this::handle);
        app.start();
        HttpServer apk = HttpServer.create(new InetSocketAddress(APK_HOST, 80), 0);
        apk.createContext("/android/", this::handle);
        apk.start();
    }

    /** Starts the server once per JVM and gives it. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in backend cannot bind (run inside stubs/bin/java)", e);
            }
        }
        return instance;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            form.putAll(parseForm(query));
        }
        byte[] body;
        String type = "text/plain; charset=utf-8";
        int status = 200;
        try {
            if (path.endsWith(".do")) {
                String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 3);
                body = Endpoints.answer(this, name, form).getBytes(StandardCharsets.UTF_8);
                if (name.equals("article") || name.equals("jyta") || name.equals("sqmy")) {
                    type = "text/html; charset=utf-8";
                }
            } else if (path.endsWith("/help.html")) {
                body = Endpoints.page("帮助", "<p>" + data.get("help").getAsString() + "</p>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                InputStream in = Backend.class.getResourceAsStream(path.replace("/android/", "upload/android/").replaceFirst("^/upload/", "upload/"));
                if (in == null || path.contains("..")) {
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                    status = 404;
                } else {
                    try (in) {
                        body = in.readAllBytes();
                    }
                    type = "application/octet-stream";
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            status = 500;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** A fresh six-digit code for the login id, kept as its last one. */
    String issueCode(String loginId) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(loginId, code);
        return code;
    }

    JsonArray array(String name) {
        return data.getAsJsonArray(name);
    }

    String json(Object value) {
        return value instanceof JsonElement ? value.toString() : gson.toJson(value);
    }
}
