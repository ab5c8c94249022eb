// Stand-in for the app's HTTPS backend (https://203.0.113.10/MyOffice/...), which can't be had here.
// A small server on the JDK's HttpServer with its own seed data (stubs/host/seed), answering each request
// by the last part of its path with real state: what one request stores, the next one lists.
// start() points the JVM's proxy settings at it, so the app keeps its URLs and nothing goes to their host:
// HTTPS comes through a CONNECT tunnel to the handler behind TLS, with a certificate for the backend's
// address made on this machine by keytool and trusted by this JVM alone; plain HTTP comes as proxy requests.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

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
    /** While true, every request is refused with 403 Forbidden (the tests' refusing server). */
    static volatile boolean refusing;
    private static HttpServer server;
    private static ServerSocket tunnel;

    private StandInServer() {
    }

    /** The backend's areas, each with its own endpoints. */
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
            tunnel = tunnel(secure());
            reset();
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        return port;
    }

    /** The same handler behind TLS, with a key and certificate for the backend's address made by keytool. */
    private static HttpsServer secure() {
        try {
            // One certificate per JVM, made by the first server: the JVM's default TLS context keeps
            // the trust store that it read first.
            String made = System.getProperty("javax.net.ssl.trustStore");
            Path store = made != null ? Paths.get(made) : Files.createTempFile("standin-tls", ".p12");
            if (made == null) {
                Files.delete(store);
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=203.0.113.10", "-ext", "san=ip:203.0.113.10,ip:203.0.113.77", "-storetype", "PKCS12",
                        "-keystore", store.toString(), "-storepass", "standin")
                        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                if (keytool.waitFor() != 0) {
                    throw new IllegalStateException("keytool could not make the stand-in's certificate");
                }
                store.toFile().deleteOnExit();
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                keys.load(in, "standin".toCharArray());
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "standin".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(factory.getKeyManagers(), null, null);
            // The device trusts the stand-in's certificate, and only it, as it would the backend's.
            System.setProperty("javax.net.ssl.trustStore", store.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", "standin");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(tls));
            secure.createContext("/", StandInServer::handle);
            secure.setExecutor(Executors.newCachedThreadPool());
            secure.start();
            return secure;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The HTTPS proxy: answers each CONNECT and then carries the connection's bytes both ways to the TLS server. */
    private static ServerSocket tunnel(HttpsServer secure) {
        try {
            ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread accepter = new Thread(() -> {
                while (true) {
                    try {
                        Socket client = proxy.accept();
                        Thread connection = new Thread(() -> carry(client, secure.getAddress().getPort()));
                        connection.setDaemon(true);
                        connection.start();
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "stand-in https proxy");
            accepter.setDaemon(true);
            accepter.start();
            return proxy;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void carry(Socket client, int port) {
        try (Socket c = client; Socket backend = new Socket(InetAddress.getLoopbackAddress(), port)) {
            InputStream in = c.getInputStream();
            // The CONNECT request's head ends with an empty line; its target is always the backend.
            int lastFour = 0;
            while (lastFour != 0x0D0A0D0A) {
                int next = in.read();
                if (next < 0) {
                    return;
                }
                lastFour = lastFour << 8 | next;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            c.getOutputStream().flush();
            Thread up = new Thread(() -> pipe(in, backend));
            up.setDaemon(true);
            up.start();
            backend.getInputStream().transferTo(c.getOutputStream());
            up.join();
        } catch (IOException | InterruptedException e) {
            // the app or the server closed the connection
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // closed
        }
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
            if (refusing) {
                send(exchange, 403, "text/plain; charset=utf-8", "Forbidden".getBytes(StandardCharsets.UTF_8));
            } else if (route != null) {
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
