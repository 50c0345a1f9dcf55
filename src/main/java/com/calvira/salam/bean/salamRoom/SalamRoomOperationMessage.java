/*
 * Describes one room operation event: an integer operation code plus optional sender and target
 * ids and names, sender avatar, role type, and an entry-effect address and name. Each constructor
 * fills only the operation and the values it takes, and other fields stay null until set. Every
 * String getter turns null into "", so readers never receive null text. The user_name accessors
 * are aliases that read and write the same sender_name field.
 */
package com.calvira.salam.bean.salamRoom;

public class SalamRoomOperationMessage {
    private int operation;
    private String sender_id;
    private String target_id;
    private String sender_name;
    private String target_name;
    private String sender_avatar;
    private int role_type;
    private String enter_effect;//进入房间特效地址
    private String enter_effect_name;//进入房间特效名称

    public SalamRoomOperationMessage(int operation) {
        this.operation = operation;
    }

    /**
     * The given user_name is stored as sender_name and can be read through either getSender_name
     * or getUser_name.
     */
    public SalamRoomOperationMessage(int operation, String user_name) {
        this.operation = operation;
        this.sender_name = user_name;
    }

    public SalamRoomOperationMessage(int operation, String sender_id, String target_id) {
        this.operation = operation;
        this.sender_id = sender_id;
        this.target_id = target_id;
    }

    public String getEnter_effect() {
        return enter_effect == null ? "" : enter_effect;
    }

    public String getEnter_effect_name() {
        return enter_effect_name == null ? "" : enter_effect_name;
    }

    public int getOperation() {
        return operation;
    }

    public int getRole_type() {
        return role_type;
    }

    public String getSender_avatar() {
        return sender_avatar == null ? "" : sender_avatar;
    }

    public String getSender_id() {
        return sender_id == null ? "" : sender_id;
    }

    public String getSender_name() {
        return sender_name == null ? "" : sender_name;
    }

    public String getTarget_id() {
        return target_id == null ? "" : target_id;
    }

    public String getTarget_name() {
        return target_name == null ? "" : target_name;
    }

    /**
     * Alias of getSender_name; there is no separate user name field.
     */
    public String getUser_name() {
        return sender_name == null ? "" : sender_name;
    }

    public void setEnter_effect(String enter_effect) {
        this.enter_effect = enter_effect;
    }

    public void setEnter_effect_name(String enter_effect_name) {
        this.enter_effect_name = enter_effect_name;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public void setSender_avatar(String sender_avatar) {
        this.sender_avatar = sender_avatar;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setSender_name(String user_name) {
        this.sender_name = user_name;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    /**
     * Writes sender_name, so it replaces whatever setSender_name stored earlier.
     */
    public void setUser_name(String user_name) {
        this.sender_name = user_name;
    }
}
