/*
 * Carries changed room values: a background image, craps, seat number, type and auth state, each
 * with a getter and setter.
 */
package com.calvira.salam.bean.salamRoom;

public class SalamRoomInfoChangeMessage {
    public SalamRoomInfoChangeMessage() {

    }

    /**
     * Sets only type and auth_state. As with the no-argument constructor, background stays null
     * (read back as "") and craps and seat_number stay 0.
     */
    public SalamRoomInfoChangeMessage(int type, int auth_state) {
        this.type = type;
        this.auth_state = auth_state;
    }

    private String background;//背景图
    private int craps;
    private int seat_number;
    private int type;
    private int auth_state;

    public int getAuth_state() {
        return auth_state;
    }

    public String getBackground() {
        return background == null ? "" : background;
    }

    public int getCraps() {
        return craps;
    }

    public int getSeat_number() {
        return seat_number;
    }

    public int getType() {
        return type;
    }

    public void setAuth_state(int auth_state) {
        this.auth_state = auth_state;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCraps(int craps) {
        this.craps = craps;
    }

    public void setSeat_number(int seat_number) {
        this.seat_number = seat_number;
    }

    public void setType(int type) {
        this.type = type;
    }
}
