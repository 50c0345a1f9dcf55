package com.calvira.salam.bean.salamRoom;

/**
 * The server's answer to a room avatar upload: the stored image ("thumb", the name of the
 * uploaded part).
 */
public class SalamRoomInfoEditResult {
    private String thumb = "";

    public String getThumb() {
        return thumb;
    }
}
