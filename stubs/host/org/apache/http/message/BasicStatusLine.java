// Stand-in for the device's Apache HTTP legacy library (org.apache.http.legacy), which Volley 1.0.19 needs and
// Robolectric's android-all does not hold: only what Volley's HurlStack path uses.
package org.apache.http.message;

import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;

public class BasicStatusLine implements StatusLine {
    private final int code;

    public BasicStatusLine(ProtocolVersion version, int code, String reason) {
        this.code = code;
    }

    @Override
    public int getStatusCode() {
        return code;
    }
}
