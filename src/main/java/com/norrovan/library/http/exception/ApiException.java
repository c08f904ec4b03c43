package com.norrovan.library.http.exception;

/**
 * A failed request as the screens see it: the server's ret code and message, or one of the local
 * codes below for a failure that never got a reply (see ExceptionHandler). The message is meant
 * for the user and is shown as is.
 */
public class ApiException extends Exception {

    /** The device has no usable network, so the request was not sent. */
    public static final int NO_NETWORK = 520;

    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public ApiException(int code, String msg, Throwable cause) {
        super(msg, cause);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
