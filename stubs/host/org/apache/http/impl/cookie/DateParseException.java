// Stand-in for the device's Apache HTTP legacy library (org.apache.http.legacy), which Volley 1.0.19 needs and
// Robolectric's android-all does not hold: only what Volley's HurlStack path uses.
package org.apache.http.impl.cookie;

public class DateParseException extends Exception {
    public DateParseException(String message) {
        super(message);
    }
}
