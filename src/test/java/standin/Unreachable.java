package standin;

/**
 * For the tests: runs one step while the app's HTTPS requests reach no server at all (a network failure,
 * which no retry policy is asked about), then points them back at the stand-in server.
 */
public final class Unreachable {

    private Unreachable() {
    }

    public static void run(Runnable step) {
        String port = System.getProperty("https.proxyPort");
        System.setProperty("https.proxyPort", "1");
        try {
            step.run();
        } finally {
            System.setProperty("https.proxyPort", port);
        }
    }
}
