// Stand-in for the device's Apache HTTP legacy library (org.apache.http.legacy), which Volley 1.0.19 needs and
// Robolectric's android-all does not hold: only what Volley's HurlStack path uses.
package org.apache.http;

public class ProtocolVersion {
    private final String protocol;
    private final int major;
    private final int minor;

    public ProtocolVersion(String protocol, int major, int minor) {
        this.protocol = protocol;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public String toString() {
        return protocol + "/" + major + "." + minor;
    }
}
