package com.lormevan.base.net.exception;

/**
 * A reply whose status is not 200: the server's status, its info and its (decrypted) error data.
 */
public class ServerException extends RuntimeException {
    public int code;
    public String message;
    public String data;

    public ServerException(String message, int code, String data) {
        super(message);
        this.message = message;
        this.code = code;
        this.data = data;
    }
}
