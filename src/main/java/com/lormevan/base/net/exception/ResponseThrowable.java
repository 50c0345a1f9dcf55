/*
 * Exception carrying a numeric code, a display message and a data string, which ExceptionHandle
 * fills in for callers to read directly.
 */
package com.lormevan.base.net.exception;

public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public String data;

    public ResponseThrowable(String msg, String data) {
        super(msg);
        this.message = msg;
        this.data = data;
    }

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
