// Stand-in for the com.ssd.rest REST library (outside this repository): thrown for an answer that
// is not 2xx. Failures to connect or read are other unchecked exceptions.
package com.ssd.rest;

public class HttpException extends RuntimeException {

    private final Response response;

    public HttpException(Response response) {
        super("HTTP " + response.code() + " " + response.message());
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public Response response() {
        return response;
    }
}
