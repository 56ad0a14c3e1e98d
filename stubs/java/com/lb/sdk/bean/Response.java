package com.lb.sdk.bean;

/** Stand-in for the LB SDK's call result (outside code, not available here). */
public class Response {
    private final int code;

    public Response(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
