package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the two hosts the app talks to, on this machine. The panel (every path under /api/) is a licence
 * server and refuses every request. The IPTV portal serves the accounts and catalogue of the JSON data file given
 * on the command line: the portal list, the XC-style player_api.php, M3U playlists (get.php), streams and a
 * stalker-style portal.php. A wrong password is refused.
 * Run: PortalServer data.json [port]
 */
public class PortalServer {
    private final JsonObject data;
    private final HttpServer server;

    public PortalServer(String dataFile, int port) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", e.toString());
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        PortalServer server = new PortalServer(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Portal stand-in on http://127.0.0.1:" + server.port() + "/");
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void json(HttpExchange exchange, JsonElement body) throws IOException {
        send(exchange, 200, "application/json", body.toString());
    }

    private JsonArray list(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    private JsonObject account(String username, String password) {
        for (JsonElement account : list("accounts")) {
            JsonObject a = account.getAsJsonObject();
            if (a.get("username").getAsString().equals(username) && a.get("password").getAsString().equals(password)) return a;
        }
        return null;
    }

    private static JsonObject wrap(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String[] segments = path.split("/");
        if (path.startsWith("/api/")) {
            send(exchange, 403, "application/json", "{}");
        } else if (path.equals("/portals")) {
            json(exchange, list("portals"));
        } else if (path.equals("/player_api.php")) {
            JsonObject account = account(q.get("username"), q.get("password"));
            String action = q.get("action");
            if (account == null) {
                JsonObject refused = new JsonObject();
                refused.addProperty("auth", 0);
                refused.addProperty("message", "Invalid username or password");
                if (action == null) json(exchange, wrap("user_info", refused));
                else send(exchange, 403, "text/plain", "");
            } else if (action == null) {
                JsonObject info = account.deepCopy();
                info.remove("password");
                info.addProperty("auth", 1);
                json(exchange, wrap("user_info", info));
            } else if (action.equals("get_vod_info")) {
                JsonObject infos = data.getAsJsonObject("vod_info");
                json(exchange, infos != null && infos.has(q.get("vod_id")) ? wrap("info", infos.get(q.get("vod_id"))) : new JsonObject());
            } else {
                json(exchange, list(action.replace("get_", "")));
            }
        } else if (path.equals("/get.php")) {
            if (account(q.get("username"), q.get("password")) == null) {
                send(exchange, 403, "text/plain", "");
                return;
            }
            StringBuilder m3u = new StringBuilder("#EXTM3U\n");
            String base = "http://127.0.0.1:" + port() + "/";
            String[][] kinds = {{"live_streams", "live_categories", "live", "ts"}, {"vod_streams", "vod_categories", "movie", "mp4"}};
            for (String[] kind : kinds) {
                for (JsonElement element : list(kind[0])) {
                    JsonObject stream = element.getAsJsonObject();
                    String group = "";
                    for (JsonElement category : list(kind[1])) {
                        if (category.getAsJsonObject().get("category_id").getAsString().equals(stream.get("category_id").getAsString())) {
                            group = category.getAsJsonObject().get("category_name").getAsString();
                        }
                    }
                    m3u.append("#EXTINF:-1 group-title=\"").append(group).append("\",").append(stream.get("name").getAsString())
                            .append('\n').append(base).append(kind[2]).append('/').append(q.get("username")).append('/')
                            .append(q.get("password")).append('/').append(stream.get("stream_id").getAsString()).append('.')
                            .append(kind[3]).append('\n');
                }
            }
            send(exchange, 200, "audio/x-mpegurl", m3u.toString());
        } else if (segments.length == 5 && (segments[1].equals("live") || segments[1].equals("movie"))) {
            boolean found = false;
            String id = segments[4].replaceFirst("\\.[^.]*$", "");
            for (JsonElement stream : list(segments[1].equals("live") ? "live_streams" : "vod_streams")) {
                found |= stream.getAsJsonObject().get("stream_id").getAsString().equals(id);
            }
            // A listed stream answers with the text "stream" and its id under the MPEG-TS type,
            // not with media as a real portal would.
            if (found && account(segments[2], segments[3]) != null) send(exchange, 200, "video/mp2t", "stream " + id);
            else send(exchange, 404, "text/plain", "");
        } else if (path.equals("/portal.php")) {
            stalker(exchange, q.get("action"));
        } else {
            send(exchange, 404, "text/plain", "");
        }
    }

    /** The stalker-style portal: a MAC listed under "macs" gets a token at handshake and needs it afterwards. */
    private void stalker(HttpExchange exchange, String action) throws IOException {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String mac = cookie == null ? "" : URLDecoder.decode(cookie.replaceFirst("^mac=", ""), "UTF-8");
        boolean known = false;
        for (JsonElement listed : list("macs")) known |= listed.getAsString().equalsIgnoreCase(mac);
        JsonObject js = new JsonObject();
        if (!known || (!"handshake".equals(action) && !("Bearer token-" + mac).equals(exchange.getRequestHeaders().getFirst("Authorization")))) {
            send(exchange, 403, "text/plain", "");
        } else if (action.equals("handshake")) {
            js.addProperty("token", "token-" + mac);
            json(exchange, wrap("js", js));
        } else if (action.equals("get_profile")) {
            js.addProperty("id", mac);
            json(exchange, wrap("js", js));
        } else if (action.equals("get_genres")) {
            JsonArray genres = new JsonArray();
            for (JsonElement category : list("live_categories")) {
                JsonObject genre = new JsonObject();
                genre.add("id", category.getAsJsonObject().get("category_id"));
                genre.add("title", category.getAsJsonObject().get("category_name"));
                genres.add(genre);
            }
            json(exchange, wrap("js", genres));
        } else {
            JsonArray channels = new JsonArray();
            for (JsonElement element : list("live_streams")) {
                JsonObject channel = new JsonObject();
                channel.add("id", element.getAsJsonObject().get("stream_id"));
                channel.add("name", element.getAsJsonObject().get("name"));
                channel.add("tv_genre_id", element.getAsJsonObject().get("category_id"));
                channels.add(channel);
            }
            json(exchange, wrap("js", wrap("data", channels)));
        }
    }
}
