/*
 * Stand-in for the reader app's backend: a small in-process HTTP server (JDK httpserver) on a free
 * loopback port. Its data is stubs/server/data.json; users live in memory, found by token, else
 * by udid. Every answer is computed from the data and the request and wrapped as
 * {"code":0,"msg":"ok","data":...}; a refused request answers another code with its message.
 */
package readerserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReaderServer {
    /** One path's work: computes the answer's data or throws Refused. */
    public interface Route {
        Object handle(Req req);
    }

    /** A refused request: its message goes back with code 1. */
    public static class Refused extends RuntimeException {
        public Refused(String msg) {
            super(msg);
        }
    }

    /** A request: its JSON body and the user it comes from. */
    public static class Req {
        public final JsonObject body;
        public final User user;

        Req(JsonObject body, User user) {
            this.body = body;
            this.user = user;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public int num(String key, int def) {
            String s = str(key);
            return s == null || s.isEmpty() ? def : Integer.parseInt(s);
        }
    }

    public final JsonObject data;
    public final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> byUdid = new HashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private HttpServer http;

    public ReaderServer() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        route("/advert/config", req -> data.get("advert"));
        route("/service/check-update", req -> data.get("version"));
        route("/user/center", req -> req.user.view());
        StoreRoutes.register(this);
        BookRoutes.register(this);
        ReadRoutes.register(this);
        ShelfRoutes.register(this);
        AccountRoutes.register(this);
        WebRoutes.register(this);
    }

    /** Starts a server on a free loopback port. */
    public static ReaderServer start() throws IOException {
        ReaderServer server = new ReaderServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** "http://127.0.0.1:PORT", for ReaderConfig.API_HOST. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json; charset=utf-8";
        String answer;
        int status = 200;
        if (path.startsWith("/site/")) {
            type = "text/html; charset=utf-8";
            answer = WebRoutes.page(this, path.substring("/site/".length()), exchange.getRequestURI().getQuery());
            if (answer == null) {
                status = 404;
                answer = "";
            }
        } else {
            answer = answer(path, exchange);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String answer(String path, HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        Route route = routes.get(path);
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            if (route == null) {
                throw new Refused("no such path: " + path);
            }
            JsonElement body = JsonParser.parseReader(reader);
            JsonObject json = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            Req req = new Req(json, user(json));
            envelope.add("data", gson.toJsonTree(route.handle(req)));
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "ok");
        } catch (Refused e) {
            envelope.addProperty("code", 1);
            envelope.addProperty("msg", e.getMessage());
        }
        return envelope.toString();
    }

    /** The user a request comes from: by token, else by udid (made on first use). */
    private User user(JsonObject body) {
        JsonElement token = body.get("token");
        if (token != null && byToken.containsKey(token.getAsString())) {
            return byToken.get(token.getAsString());
        }
        JsonElement udid = body.get("udid");
        String key = udid == null ? "" : udid.getAsString();
        User user = byUdid.get(key);
        if (user == null) {
            user = new User(users.size() + 10001, data.get("new_user_gold").getAsInt());
            users.add(user);
            byUdid.put(key, user);
        }
        return user;
    }

    /** Gives the user a token, so later requests that carry it find the same user. */
    public String logIn(User user) {
        user.token = "t" + user.uid + "-" + Long.toHexString(System.nanoTime());
        byToken.put(user.token, user);
        return user.token;
    }

    public List<User> users() {
        return users;
    }

    // ---- data

    public List<JsonObject> books() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("books")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    public JsonObject book(String bookId) {
        for (JsonObject book : books()) {
            if (book.get("book_id").getAsString().equals(bookId)) {
                return book;
            }
        }
        throw new Refused("no such book");
    }

    /** A book as lists show it: everything but its chapters. */
    public JsonObject bookView(JsonObject book) {
        JsonObject view = book.deepCopy();
        view.remove("chapters");
        return view;
    }

    public JsonArray chapters(JsonObject book) {
        return book.getAsJsonArray("chapters");
    }

    /** {"list": [...]} */
    public static JsonObject list(Iterable<?> items, Gson gson) {
        JsonObject o = new JsonObject();
        o.add("list", gson.toJsonTree(items));
        return o;
    }
}
