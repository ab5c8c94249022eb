// Stand-in for the device's Apache HTTP legacy library (org.apache.http.legacy), which Volley 1.0.19 needs and
// Robolectric's android-all does not hold: only what Volley's HurlStack path uses.
package org.apache.http.entity;

import org.apache.http.HttpEntity;

import java.io.IOException;
import java.io.InputStream;

public class BasicHttpEntity implements HttpEntity {
    private InputStream content;
    private long length = -1;

    public void setContent(InputStream content) {
        this.content = content;
    }

    public void setContentLength(long length) {
        this.length = length;
    }

    public void setContentType(String type) {
    }

    public void setContentEncoding(String encoding) {
    }

    @Override
    public InputStream getContent() {
        return content;
    }

    @Override
    public long getContentLength() {
        return length;
    }

    @Override
    public void consumeContent() throws IOException {
        if (content != null) {
            content.close();
        }
    }
}
