/*
 * Carries the seat position and the emoji effect address for one seat event; getEmoji_svga turns a
 * missing address into "", so callers can test it with isEmpty.
 */
package com.calvira.salam.bean.salamRoom;

public class SalamRoomSeatOperationMessage {
    // Emoji effect address
    private String emoji_svga;
    // position 座位位置
    private int seat_position;

    public String getEmoji_svga() {
        return emoji_svga == null ? "" : emoji_svga;
    }

    public int getSeat_position() {
        return seat_position;
    }

    public void setEmoji_svga(String emoji_svga) {
        this.emoji_svga = emoji_svga;
    }

    public void setSeat_position(int seat_position) {
        this.seat_position = seat_position;
    }
}
