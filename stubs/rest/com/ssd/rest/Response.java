// Stand-in for the com.ssd.rest REST library (outside this repository): an HTTP answer; body() is
// set for a 2xx answer and errorBody() for any other.
package com.ssd.rest;

public class Response {

    public static class Body {
        private final byte[] bytes;

        Body(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] bytes() {
            return bytes;
        }
    }

    private final int code;
    private final String message;
    private final Body body;
    private final Body errorBody;

    Response(int code, String message, byte[] bytes) {
        this.code = code;
        this.message = message;
        boolean successful = code >= 200 && code < 300;
        this.body = successful ? new Body(bytes) : null;
        this.errorBody = successful ? null : new Body(bytes);
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public Body body() {
        return body;
    }

    public Body errorBody() {
        return errorBody;
    }
}
