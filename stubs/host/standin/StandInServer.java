// Stand-in for the app's HTTP backend (http://203.0.113.10/MyOffice/...), which can't be had here.
// A small server on the JDK's HttpServer with its own seed data (stubs/host/seed), answering each request
// by the last part of its path with real state: what one request stores, the next one lists.
// start() points the JVM's proxy setting at it, so the app keeps its URLs and nothing goes to their host.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StandInServer {

    /** Answers one request from its form fields; the result is sent as JSON. */
    public interface Route {
        Object answer(Map<String, String> form) throws Exception;
    }

    /** One area of the backend: registers its routes and loads its seed state afresh. */
    public interface Area {
        void install();
    }

    static final Path SEED = Paths.get(System.getProperty("standin.seed", "stubs/host/seed"));
    private static final Gson GSON = new Gson();
    private static final Map<String, Route> routes = new ConcurrentHashMap<>();
    private static final AtomicInteger inFlight = new AtomicInteger();
    private static volatile long lastActivity;
    private static HttpServer server;

    private StandInServer() {
    }

    /** The backend's areas; each issue's endpoints live in its own. */
    private static Area[] areas() {
        return new Area[]{new Accounts(), new HomeWork(), new LeaveApprovals(), new Content(), new PayAndRest()};
    }

    /** Starts the server once per JVM, points HTTP at it and loads the seed data. */
    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            reset();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** Forgets every stored request and reloads the seed data. */
    public static synchronized void reset() {
        routes.clear();
        for (Area area : areas()) {
            area.install();
        }
    }

    public static void route(String name, Route route) {
        routes.put(name, route);
    }

    /** True when no request is open and none came in for the given time, counted from since at the earliest. */
    public static boolean quietFor(long millis, long since) {
        return inFlight.get() == 0 && System.currentTimeMillis() - Math.max(lastActivity, since) >= millis;
    }

    public static JsonElement seed(String file) {
        try {
            return new JsonParser().parse(new String(Files.readAllBytes(SEED.resolve(file)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The usual answer of the backend: {"status":..,"msg":..} plus the given pairs. */
    public static Map<String, Object> answer(int status, String msg, Object... pairs) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("msg", msg);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return body;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        lastActivity = System.currentTimeMillis();
        try {
            String path = exchange.getRequestURI().getPath().trim();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Route route = routes.get(name);
            Path file = SEED.resolve("files").resolve(name).normalize();
            if (route != null) {
                Object body;
                try {
                    body = route.answer(form(exchange));
                } catch (Exception e) {
                    body = answer(0, String.valueOf(e.getMessage()));
                }
                send(exchange, 200, "application/json; charset=utf-8",
                        (body instanceof String ? (String) body : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8));
            } else if (!name.isEmpty() && file.startsWith(SEED.resolve("files")) && Files.isRegularFile(file)) {
                String type = Files.probeContentType(file);
                send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
            } else {
                send(exchange, 404, "application/json; charset=utf-8",
                        GSON.toJson(answer(0, "No such service: " + name)).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
            lastActivity = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        parse(body.toString(StandardCharsets.UTF_8), form);
        return form;
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
