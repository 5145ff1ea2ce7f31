/*
 * Stand-in for the app's backend (every https://*.example host the code calls), for the tests and the
 * run only; it is not part of the app. One HTTPS server on 127.0.0.1:443 (or the loopback address in
 * -Dstub.ip), reached through the JVM hosts file and a trusted self-signed certificate that
 * build/stub-host.sh makes. Every reply is the app's
 * {code, desc, data} envelope computed from the request and a small in-memory state (State, seeded from
 * stub-data.json). Each area of the app adds its endpoints with route(path, endpoint).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    /** An endpoint: returns the reply's data, or throws Fail for an error code. */
    public interface Endpoint {
        Object handle(Call call) throws Fail;
    }

    /** A business error: the envelope carries this code and desc. */
    public static final class Fail extends Exception {
        public final int code;

        public Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** A reply sent as it is, without the envelope: a third party's reply (Qiniu's upload), or a page. */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(JsonElement body) {
            this(200, "application/json; charset=utf-8", body.toString());
        }

        public Raw(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** One request as an endpoint sees it. */
    public static final class Call {
        public final String host;
        public final String path;
        public final JsonObject body;
        public final String token;
        final State state;
        /** The request body's bytes (a multipart upload's file is not text). */
        final byte[] raw;

        Call(String host, String path, JsonObject body, String token, State state, byte[] raw) {
            this.host = host;
            this.path = path;
            this.body = body;
            this.token = token;
            this.state = state;
            this.raw = raw;
        }

        /** The signed-in user, or 402001 as the app's backend answers without a valid token. */
        public JsonObject user() throws Fail {
            JsonObject u = token == null ? null : state.userByToken(token);
            if (u == null) throw new Fail(402001, "请先登录");
            return u;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int num(String key, int def) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : e.getAsInt();
        }
    }

    private static StubServer instance;
    public final State state;
    /** Every request seen, as "host path body", for tests and the run's log. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Endpoint> routes = new ConcurrentHashMap<>();
    private final HttpsServer server;

    private StubServer(State state, HttpsServer server) {
        this.state = state;
        this.server = server;
    }

    /** Starts the server once per JVM and returns it; State.reset() gives a test fresh data. */
    public static synchronized StubServer start() throws Exception {
        if (instance != null) return instance;
        File dir = new File(System.getProperty("stub.dir", "target/stub-host"));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pass = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        StubServer s = new StubServer(new State(), https);
        https.createContext("/", s::serve);
        https.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        Routes.register(s);
        https.start();
        // Qiniu's upload SDK speaks plain http (its default) to its zone hosts: port 80 serves the same routes.
        com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(
                new InetSocketAddress(System.getProperty("stub.ip", "127.0.0.1"), 80), 50);
        http.createContext("/", s::serve);
        http.setExecutor(https.getExecutor());
        http.start();
        instance = s;
        return s;
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    private void serve(HttpExchange ex) {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            String path = ex.getRequestURI().getRawPath();
            byte[] bytes = read(ex.getRequestBody());
            String raw = new String(bytes, StandardCharsets.UTF_8);
            requests.add(host + " " + path + " " + raw);
            if (path.startsWith("/files/")) {
                // An uploaded file (State.files), else one of the stand-in's own.
                File f = new File(System.getProperty("stub.dir", "target/stub-host"), path.substring(7));
                byte[] file = state.files.containsKey(path.substring(7)) ? state.files.get(path.substring(7))
                        : f.isFile() ? Files.readAllBytes(f.toPath()) : null;
                send(ex, file != null ? 200 : 404, file != null ? file : new byte[0], "application/octet-stream");
                return;
            }
            Endpoint e = routes.get(path);
            if (e == null) {
                send(ex, 404, ("no route " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            JsonObject body = raw.trim().startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : new JsonObject();
            // A query's fields (a help page's title) are read as the body's.
            String query = ex.getRequestURI().getRawQuery();
            for (String field : query == null ? new String[0] : query.split("&")) {
                String[] kv = field.split("=", 2);
                body.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "BEARER ", 0, 7)) auth = auth.substring(7);
            JsonObject reply = new JsonObject();
            synchronized (state) {
                try {
                    Object data = e.handle(new Call(host, path, body, auth == null || auth.isEmpty() ? null : auth, state, bytes));
                    if (data instanceof Raw) {
                        send(ex, ((Raw) data).status, ((Raw) data).body, ((Raw) data).type);
                        return;
                    }
                    reply.addProperty("code", 200);
                    reply.addProperty("desc", "success");
                    reply.add("data", new Gson().toJsonTree(data));
                } catch (Fail f) {
                    reply.addProperty("code", f.code);
                    reply.addProperty("desc", f.getMessage());
                }
            }
            send(ex, 200, reply.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
            } catch (Exception ignored) {
            }
        }
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
