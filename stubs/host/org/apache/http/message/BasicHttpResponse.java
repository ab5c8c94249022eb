// Stand-in for the device's Apache HTTP legacy library (org.apache.http.legacy), which Volley 1.0.19 needs and
// Robolectric's android-all does not hold: only what Volley's HurlStack path uses.
package org.apache.http.message;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

import java.util.ArrayList;
import java.util.List;

public class BasicHttpResponse implements HttpResponse {
    private final StatusLine status;
    private final List<Header> headers = new ArrayList<>();
    private HttpEntity entity;

    public BasicHttpResponse(StatusLine status) {
        this.status = status;
    }

    public void addHeader(Header header) {
        headers.add(header);
    }

    public void setEntity(HttpEntity entity) {
        this.entity = entity;
    }

    @Override
    public StatusLine getStatusLine() {
        return status;
    }

    @Override
    public Header[] getAllHeaders() {
        return headers.toArray(new Header[0]);
    }

    @Override
    public HttpEntity getEntity() {
        return entity;
    }
}
