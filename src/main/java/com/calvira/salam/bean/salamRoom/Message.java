/*
 * Wraps one room message with its type, sender id and version name, plus optional payloads: chat
 * content, operation, info change, seat operation, turntable operation and PK operation. Each
 * payload is a separate field, and nothing here ties a payload to a type value or stops several
 * being set. A getter for a payload that was never set returns null. The join-room type is kept as
 * text and is read only through isWebSocketJoined.
 */
package com.calvira.salam.bean.salamRoom;

public class Message {

    private String version_name;
    private SalamRoomMessage message_content;
    private String sender_id;
    private SalamRoomOperationMessage operation_message;
    private SalamRoomInfoChangeMessage info_change_message;
    /**
     * Reads 0 when the key is absent, because int fields default to 0.
     */
    private int type;
    private SalamRoomSeatOperationMessage seat_operation;
    /**
     * Has a setter but no getter of its own; isWebSocketJoined is its only reader.
     */
    private String websocket_sender_joinRoomType;
    private SalamRoomTurntableOperationMessage turner_operation;
    private PkOperationMessage pk_operation;

    public SalamRoomInfoChangeMessage getInfo_change_message() {
        return info_change_message;
    }

    public SalamRoomMessage getMessage_content() {
        return message_content;
    }

    public SalamRoomOperationMessage getOperation_message() {
        return operation_message;
    }

    public PkOperationMessage getPk_operation() {
        return pk_operation;
    }

    public SalamRoomSeatOperationMessage getSeat_operation() {
        return seat_operation;
    }

    public String getSender_id() {
        return sender_id;
    }

    public SalamRoomTurntableOperationMessage getTurner_operation() {
        return turner_operation;
    }

    public int getType() {
        return type;
    }

    public String getVersion_name() {
        return version_name;
    }

    // 仅当 websocket_sender_joinRoomType 为 "1" 时返回 true
    public boolean isWebSocketJoined() {
        // The null test comes first, so an unset field gives false instead of throwing. equals is
        // exact, so "01" or " 1" also give false.
        return websocket_sender_joinRoomType != null && websocket_sender_joinRoomType.equals("1");
    }

    public void setInfo_change_message(SalamRoomInfoChangeMessage info_change_message) {
        this.info_change_message = info_change_message;
    }

    public void setMessage_content(SalamRoomMessage message_content) {
        this.message_content = message_content;
    }

    public void setOperation_message(SalamRoomOperationMessage operation_message) {
        this.operation_message = operation_message;
    }

    public void setPk_operation(PkOperationMessage pk_operation) {
        this.pk_operation = pk_operation;
    }

    public void setSeat_operation(SalamRoomSeatOperationMessage seat_operation) {
        this.seat_operation = seat_operation;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setTurner_operation(SalamRoomTurntableOperationMessage turner_operation) {
        this.turner_operation = turner_operation;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setWebsocket_sender_joinRoomType(String websocket_sender_joinRoomType) {
        this.websocket_sender_joinRoomType = websocket_sender_joinRoomType;
    }

}
