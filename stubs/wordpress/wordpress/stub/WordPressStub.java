// Stand-in for the WordPress REST API the app reads (not part of the app): serves the three routes ApiService calls from wp-data.json.
// Routes (GET): /app/wp-json/wp/v2/main?parent=&per_page=  (terms of data["main"] with that parent)
//               /app/wp-json/wp/v2/pp-posts?main=&per_page= (posts of data["pp-posts"] whose "main" holds that term id)
//               /app/wp-json/wp/v2/pest?per_page=           (all of data["pest"])
// Answers keep the data file's order and hold at most per_page records (default 10, capped at 100); any
// other path or method gets WordPress's 404 rest_no_route error.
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
        server.createContext("/", this::respond);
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

    /** Closes the port and every open connection, so requests fail as on a device without network. */
    public void stop() { server.stop(0); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    private void respond(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String route = path.startsWith(BASE) ? path.substring(BASE.length()) : "";
        if (!"GET".equals(ex.getRequestMethod()) || !List.of("main", "pp-posts", "pest").contains(route)) {
            send(ex, 404, error("rest_no_route", "No route was found matching the URL and request method.", 404));
            return;
        }
        Map<String, Long> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && List.of("per_page", "parent", "main").contains(kv[0])) {
                q.put(kv[0], Long.parseLong(URLDecoder.decode(kv[1], StandardCharsets.UTF_8)));
            }
        }
        long perPage = Math.min(100, q.getOrDefault("per_page", 10L));
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(route)) {
            JsonObject r = e.getAsJsonObject();
            boolean match = switch (route) {
                case "main" -> !q.containsKey("parent") || r.get("parent").getAsLong() == q.get("parent");
                case "pp-posts" -> !q.containsKey("main") || r.getAsJsonArray("main").contains(new JsonPrimitive(q.get("main")));
                default -> true;
            };
            if (match && out.size() < perPage) out.add(r);
        }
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
