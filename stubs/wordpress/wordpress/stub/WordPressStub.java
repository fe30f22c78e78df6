// Stand-in for the WordPress REST API the app reads (not part of the app): serves the three routes ApiService calls from wp-data.json.
// Routes (GET): /app/wp-json/wp/v2/main?parent=&per_page=  (terms of data["main"] with that parent)
//               /app/wp-json/wp/v2/pp-posts?main=&per_page= (posts of data["pp-posts"] whose "main" holds that term id)
//               /app/wp-json/wp/v2/pest?per_page=           (all of data["pest"])
// Answers keep the data file's order, hold at most per_page records (default 10, capped at 100) and carry
// X-WP-Total / X-WP-TotalPages; any other path or method gets WordPress's 404 rest_no_route error.
package wordpress.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WordPressStub {
    private static final String BASE = "/app/wp-json/wp/v2/";
    private final JsonObject data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "wordpress-stub");
        t.setDaemon(true);
        return t;
    });

    private WordPressStub(int port) throws IOException, InterruptedException {
        try (InputStream in = WordPressStub.class.getResourceAsStream("/wp-data.json")) {
            if (in == null) throw new IOException("class-path resource /wp-data.json not found");
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        // HttpServer's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(server::start, "wordpress-stub-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    /** Starts the stub on 127.0.0.1; port 0 picks a free port. */
    public static WordPressStub start(int port) {
        try {
            return new WordPressStub(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            respond(ex);
        } catch (RuntimeException e) {
            send(ex, 500, error("internal_server_error", String.valueOf(e), 500));
        } finally {
            ex.close();
        }
    }

    private void respond(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String route = path.startsWith(BASE) ? path.substring(BASE.length()) : "";
        if (!"GET".equals(ex.getRequestMethod()) || !List.of("main", "pp-posts", "pest").contains(route)) {
            send(ex, 404, error("rest_no_route", "No route was found matching the URL and request method.", 404));
            return;
        }
        Map<String, Long> q = new HashMap<>();
        for (String pair : ex.getRequestURI().getRawQuery() == null ? new String[0] : ex.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            if (!List.of("per_page", "parent", "main").contains(key)) continue;
            try {
                q.put(key, Long.parseLong(URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8).trim()));
            } catch (NumberFormatException e) {
                send(ex, 400, error("rest_invalid_param", "Invalid parameter(s): " + key, 400));
                return;
            }
        }
        long perPage = Math.min(100, q.getOrDefault("per_page", 10L));
        if (perPage < 1) {
            send(ex, 400, error("rest_invalid_param", "Invalid parameter(s): per_page", 400));
            return;
        }
        JsonArray out = new JsonArray();
        long total = 0;
        for (JsonElement e : data.getAsJsonArray(route)) {
            JsonObject r = e.getAsJsonObject();
            boolean match = switch (route) {
                case "main" -> !q.containsKey("parent") || r.get("parent").getAsLong() == q.get("parent");
                case "pp-posts" -> !q.containsKey("main") || r.getAsJsonArray("main").contains(new JsonPrimitive(q.get("main")));
                default -> true;
            };
            if (match && total++ < perPage) out.add(r);
        }
        ex.getResponseHeaders().set("X-WP-Total", String.valueOf(total));
        ex.getResponseHeaders().set("X-WP-TotalPages", String.valueOf((total + perPage - 1) / perPage));
        send(ex, 200, out);
    }

    private static JsonObject error(String code, String message, int status) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        JsonObject d = new JsonObject();
        d.addProperty("status", status);
        o.add("data", d);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}
