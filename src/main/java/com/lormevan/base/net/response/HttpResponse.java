/*
 * Generic envelope for a server reply holding a numeric status, an info message, optional error
 * text and a typed payload; plain getters and setters move each value.
 */
package com.lormevan.base.net.response;

public class HttpResponse<T> {

    private int status;
    private String info;
    private String error_data;
    private T data;

    public T getData() {
        return data;
    }

    /**
     * Exposes the status field under the name error.
     */
    public int getError() {
        return status;
    }

    public String getError_data() {
        // Never returns null; a missing value becomes the empty string.
        return error_data == null ? "" : error_data;
    }

    public String getInfo() {
        return info;
    }

    public void setData(T obj) {
        this.data = obj;
    }

    public void setError(int error) {
        this.status = error;
    }

    public void setError_data(String error_data) {
        this.error_data = error_data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // Leaves out error_data.
        return "{" +
                "error:'" + status + '\'' +
                ", info:" + info +
                ", data:" + data +
                '}';
    }
}
