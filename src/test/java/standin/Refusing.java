package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * For the tests: runs one step while the app's requests reach a server that refuses each of them with
 * 403 Forbidden, an auth failure that the app's retry policies are asked about, then points the app back
 * at the stand-in server.
 */
public final class Refusing {

    private Refusing() {
    }

    public static void run(Runnable step) {
        HttpServer refusing;
        try {
            refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        refusing.createContext("/", exchange -> {
            byte[] body = "Forbidden".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(403, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(refusing.getAddress().getPort()));
        try {
            step.run();
        } finally {
            System.setProperty("http.proxyPort", port);
            refusing.stop(0);
        }
    }
}
