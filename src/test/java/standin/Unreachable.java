package standin;

/**
 * For the tests: runs one step while the app's HTTPS requests reach no server at all (a network failure,
 * which no retry policy is asked about), then points them back at the stand-in server.
 */
public final class Unreachable {

    private Unreachable() {
    }

    public static void run(Runnable step) {
        run("https.proxyPort", step);
    }

    /** Runs one step while plain HTTP requests reach no server; HTTPS ones still reach the stand-in. */
    public static void overPlainHttp(Runnable step) {
        run("http.proxyPort", step);
    }

    private static void run(String proxyPort, Runnable step) {
        String port = System.getProperty(proxyPort);
        // Points the proxy at port 1, where nothing listens, so connections fail.
        System.setProperty(proxyPort, "1");
        try {
            step.run();
        } finally {
            // Restored in finally, so later tests reach the server even if the step throws.
            System.setProperty(proxyPort, port);
        }
    }
}
