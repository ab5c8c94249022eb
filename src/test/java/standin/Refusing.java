package standin;

/**
 * For the tests: runs one step while the stand-in server refuses each of the app's requests with
 * 403 Forbidden, an auth failure that the app's retry policies are asked about, then lets it answer again.
 */
public final class Refusing {

    private Refusing() {
    }

    public static void run(Runnable step) {
        StandInServer.refusing = true;
        try {
            step.run();
        } finally {
            // Reset in finally, so a failing step cannot leave later tests refused.
            StandInServer.refusing = false;
        }
    }
}
