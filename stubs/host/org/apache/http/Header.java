// Stand-in for the device's Apache HTTP legacy library (org.apache.http.legacy), which Volley 1.0.19 needs and
// Robolectric's android-all does not hold: only what Volley's HurlStack path uses.
package org.apache.http;

public interface Header {
    String getName();

    String getValue();
}
