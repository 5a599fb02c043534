package app.device;

import java.io.InputStream;
import java.util.Map;

/** A response as handed to the map: body stream, content type and encoding, headers, status. */
public final class HttpResponse {
    public final InputStream data;
    public final String contentType;
    public final String contentEncoding;
    public Map<String, String> responseHeaders;
    public int statusCode;
    public String message;

    public HttpResponse(InputStream data, String contentType, String contentEncoding) {
        this.data = data;
        this.contentType = contentType;
        this.contentEncoding = contentEncoding;
    }

    public void setResponseHeaders(Map<String, String> headers) {
        this.responseHeaders = headers;
    }
}
