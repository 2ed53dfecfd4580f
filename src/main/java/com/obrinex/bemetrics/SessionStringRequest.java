/*
 * Stores a body string set after construction and hands Volley its UTF-8 bytes with a JSON content
 * type.
 */
package com.obrinex.bemetrics;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;

/**
 * A string request that carries a JSON body.
 */
class SessionStringRequest extends StringRequest {

    /**
     * Starts empty, so a request sent without setBody has a zero-length body.
     */
    private String body = "";

    SessionStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    void setBody(String body) {
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        // Encoded on each call, not cached.
        return body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }
}
