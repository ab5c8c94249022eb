// Stand-in for the device's Apache HTTP legacy library (org.apache.http.legacy), which Volley 1.0.19 needs and
// Robolectric's android-all does not hold: only what Volley's HurlStack path uses.
package org.apache.http.message;

import org.apache.http.Header;

public class BasicHeader implements Header {
    private final String name;
    private final String value;

    public BasicHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
