package cct;

import java.net.URL;

import backend.BackendResponse;

/** The upload response as the HTTP step makes it. */
public final class HttpResponse extends BackendResponse {
    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        super(code, redirectUrl, nextRequestMillis);
    }
}
