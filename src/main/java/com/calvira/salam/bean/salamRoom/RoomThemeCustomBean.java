/*
 * Read-only holder for a price string, an int status and a URL; a null URL reads as "".
 */
package com.calvira.salam.bean.salamRoom;

public class RoomThemeCustomBean {

    private String price;
    private int status;
    private String url;

    public String getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }
}
