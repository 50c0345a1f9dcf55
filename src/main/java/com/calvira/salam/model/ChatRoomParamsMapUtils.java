/*
 * Builds the parameter maps that chat-room server requests send, one static method per call. Each
 * method first replaces the inherited static paramsMap with a fresh getDefaultParams() result. It
 * then puts string fields into it, usually an "op" name plus ids, and hands it to
 * getRequestParamsMap with a group name such as "room", "list", "pk", "fist", "red", "background"
 * or "SendGift". The methods never call one another, and paramsMap is the only state they share.
 * Ints, longs and booleans are turned into strings before they go in: numbers through + "", flags
 * as "1"/"2" or "1"/"0".
 */
package com.calvira.salam.model;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * Has no fields of its own. paramsMap, getDefaultParams and both getRequestParamsMap overloads
 * come from BaseParamsMapUtils, and paramsMap must be static there because these static methods
 * use it unqualified.
 */
public class ChatRoomParamsMapUtils extends BaseParamsMapUtils {

    /**
     * Despite the name, it sends op "end_pk" in the "pk" group with both ids as given. Starting a
     * pk goes through getInitiatePkParams ("start_pk") instead.
     */
    public static Map<String, String> getAcceptPkParams(String roomId,String pkId){
        // Reassigning the shared field comes first. Without it, paramsMap would still be the
        // previous call's map, and keys such as "seat" or "password_type" would leak into this
        // request.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "end_pk");
        paramsMap.put("room_id",roomId);
        paramsMap.put("pk_id",pkId);
        return getRequestParamsMap("pk", paramsMap );
    }


    /**
     * Same shape as getChatRoomMemberSetParams, but with op "setadmin". operation_type is always
     * "add" here.
     */
    public static Map<String, String> getChatRoomAdminSetParams(String roomId,String otherId){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setadmin");
        paramsMap.put("operation_type","add");
        paramsMap.put("room_id",roomId);
        paramsMap.put("other_id",otherId);
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * The type int is not range-checked and is sent as its decimal text; for example, 1 becomes
     * "1".
     */
    public static Map<String, String> getChatRoomAttentionParams(String roomId,int type){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "followroom");
        paramsMap.put("room_id",roomId);
        paramsMap.put("type",type+"");
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * Shares op "setmember" with getChatRoomMemberSetParams. Only operation_type differs: "dele"
     * here, "add" there.
     */
    public static Map<String, String> getChatRoomAuthCancelParams(String roomId,String otherId){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setmember");
        paramsMap.put("operation_type","dele");
        paramsMap.put("room_id",roomId);
        paramsMap.put("other_id",otherId);
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * Goes to the "list" group, not "room". The page number is sent as given, with no check for
     * zero or negative values.
     */
    public static Map<String, String> getChatRoomBlackListParams(String roomId,int page){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "room_black_list");
        paramsMap.put("room_id",roomId);
        paramsMap.put("page",page+"");
        return getRequestParamsMap("list", paramsMap );
    }

    public static Map<String, String> getChatRoomDetailInfo(String roomId){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "room_info");
        paramsMap.put("room_id",roomId);
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * Pairs with getChatRoomUpSeatParams. Leaving a seat needs only the room id, with no seat
     * number.
     */
    public static Map<String, String> getChatRoomDownSeatParams(String roomId){
        paramsMap = getDefaultParams();
        paramsMap.put("room_id",roomId);
        paramsMap.put("op", "off_seat");
        return getRequestParamsMap("room", paramsMap );
    }


    /**
     * Turns typeCode into the "type" field through the switch. For example, 2 gives "room_name"
     * and 13 gives "room_member_cost". 11 and 12 keep "setpassword" and add password_type "2" or
     * "1". Any other code, such as 0, 14 or a negative, sends type "" and still sends the request.
     * operation ends up both as "operation" in paramsMap and as "content" on the returned map.
     */
    public static Map<String, String> getChatRoomInfoEditParams(String roomId,int typeCode,String operation){
        paramsMap = getDefaultParams();
        // Codes 11 and 12 keep "setpassword" and only add the password type
        String type="setpassword";
        switch (typeCode){
            case 1:
                type="room_avatar";
                break;
            case 2:
                type="room_name";
                break;
            case 3:
                type="room_report";
                break;
            case 4:
                type="room_type";
                break;
            case 5:
                type="room_on";
                break;
            case 6:
                type="room_text";
                break;
            case 7:
                type="room_picture";
                break;
            case 8:
                type="room_fist";
                break;
            case 9:
                type="room_craps";
                break;
            case 10:
                type="room_seat";
                break;
            case 11:
                paramsMap.put("password_type","2");
                break;
            case 12:
                paramsMap.put("password_type","1");
                break;
            case 13:
                type="room_member_cost";
                break;
            // Unknown codes fall through to an empty type rather than an exception. Callers get no
            // sign that the code was not recognised.
            default:
                type="";
                break;
        }
        // These puts run after the switch, so the password_type added by cases 11 and 12 stays in
        // the same map as op, room_id and type.
        paramsMap.put("op","setroominfo");
        paramsMap.put("room_id",roomId);
        paramsMap.put("type",type);
        paramsMap.put("operation",operation);
        // Only paramsMap goes into getRequestParamsMap. The extra key below is added to whatever
        // map that call returns.
        Map<String, String> requestParamsMap = getRequestParamsMap("room", paramsMap );
        // "content" repeats the operation value outside paramsMap. Because it is put after the
        // build, it is not part of what getRequestParamsMap made from paramsMap.
        requestParamsMap.put("content",operation);
        return requestParamsMap;
    }


    /**
     * The page comes first here, unlike the other list builders, which take the room id first. The
     * page is sent as text, for example 3 becomes "3".
     */
    public static Map<String, String> getChatRoomMemberListParams(int page, String roomId){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "memberlist");
        paramsMap.put("room_id",roomId);
        paramsMap.put("page",""+page);
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * This is the "add" counterpart of getChatRoomAuthCancelParams; the two differ only in
     * operation_type.
     */
    public static Map<String, String> getChatRoomMemberSetParams(String roomId,String otherId){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setmember");
        paramsMap.put("operation_type","add");
        paramsMap.put("room_id",roomId);
        paramsMap.put("other_id",otherId);
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * Takes no input, so the request holds only the defaults plus op "tag_list" in the "list"
     * group.
     */
    public static Map<String, String> getChatRoomTagListParams(){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "tag_list");
        return getRequestParamsMap("list", paramsMap );
    }

    /**
     * The seat is sent only when seatNum is greater than 0, prefixed with "seat"; for example, 3
     * becomes "seat3". For 0 or a negative the key is left out. Other seat builders in this class
     * send the bare number instead.
     */
    public static Map<String, String> getChatRoomUpSeatParams(String roomId,int seatNum){
        paramsMap = getDefaultParams();
        paramsMap.put("room_id",roomId);
        if (seatNum > 0) {
            paramsMap.put("seat", "seat" + seatNum);
        }
        paramsMap.put("op", "on_seat");
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * Sends op "createroom" with no room id or other fields beyond the defaults.
     */
    public static Map<String, String> getCreateRoomParams(){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "createroom");
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * Like the gift and tag lists, this request carries only an op in the "list" group.
     */
    public static Map<String, String> getDynamicEmojiListParams(){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "face_list");
        return getRequestParamsMap("list", paramsMap );
    }

    /**
     * Builds exactly the same request as getFingerGuessingGiftParams: op "list" in the "fist"
     * group.
     */
    public static Map<String, String> getFingerGuessingGiftListParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "list");
        return getRequestParamsMap("fist", paramsMap);
    }


    public static Map<String, String> getFingerGuessingGiftParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "list");
        return getRequestParamsMap("fist", paramsMap);
    }

    /**
     * Needs only the room id; the "fist" group with op "new_message_list" selects the history.
     */
    public static Map<String, String> getFingerGuessingHistory(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "new_message_list");
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("fist", paramsMap);
    }

    /**
     * The tip int is sent as text with no range check. fistId identifies the round that startfist
     * (getToFingerGuessingGameParams) opened.
     */
    public static Map<String, String> getFingerGuessingVsParams(String roomId, String fistId, int tip) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "endfist");
        paramsMap.put("room_id", roomId);
        paramsMap.put("fist_id", fistId);
        paramsMap.put("tip", tip+"");
        return getRequestParamsMap("fist", paramsMap);
    }

    /**
     * Same inputs as getFingerGuessingHistory, but with op "fist_dynamic".
     */
    public static Map<String, String> getGameRecordParams(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "fist_dynamic");
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("fist", paramsMap);
    }

    /**
     * Sends op "gathertrumpet" with the content text as given; the content is not trimmed or
     * checked for length.
     */
    public static Map<String, String> getGatherBroadcastParams(String roomId, String content) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("content", content);
        paramsMap.put("op", "gathertrumpet");
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * The type int is sent as its decimal text next to content, under op "gatherUser".
     */
    public static Map<String, String> getGatherParams(int type, String roomId, String content) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("type", type + "");
        paramsMap.put("content", content);
        paramsMap.put("op", "gatherUser");
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * This "SendGift" request has no op. Its type "3" separates it from the all-online form ("2")
     * and the selected-recipients form ("1").
     */
    public static Map<String, String> getGiftGiveAllOnSeatParams(String roomId, String giftId, int giftNum) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("gift_id", giftId);
        paramsMap.put("gift_number", giftNum + "");
        paramsMap.put("type","3");
        return getRequestParamsMap("SendGift", paramsMap );
    }

    /**
     * Same fields as getGiftGiveAllOnSeatParams except for type "2".
     */
    public static Map<String, String> getGiftGiveAllOnlineParams(String roomId, String giftId, int giftNum) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("type","2");
        paramsMap.put("gift_id", giftId);
        paramsMap.put("gift_number", giftNum + "");
        return getRequestParamsMap("SendGift", paramsMap );
    }

    /**
     * Returns a raw Map because it uses the four-argument getRequestParamsMap. The beneficiary
     * list is passed there as its own argument under the key "beneficiary", not turned into a
     * string in paramsMap.
     */
    public static Map getGiftGiveNewParams(String roomId, List<String> beneficiary, String giftId, int giftNum) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("gift_id", giftId);
        paramsMap.put("gift_number", giftNum + "");
        paramsMap.put("type","1");
        return getRequestParamsMap("SendGift", paramsMap ,"beneficiary",beneficiary);
    }

    /**
     * Unlike the "SendGift" builders, this one uses the "gift" group with no op or type. The
     * single beneficiary id is put straight into paramsMap.
     */
    public static Map<String, String> getGiftGiveParams(String roomId, String beneficiary, String giftId, int giftNum) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("beneficiary", beneficiary);
        paramsMap.put("gift_id", giftId);
        paramsMap.put("gift_number", giftNum + "");
        return getRequestParamsMap("gift", paramsMap );
    }

    /**
     * A list request with no inputs, in the "list" group.
     */
    public static Map<String, String> getGiftListParams(){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "gift_list");
        return getRequestParamsMap("list", paramsMap );
    }

    /**
     * Builds the same fields and group as getToGiveUpRoleParams; only the order of the puts
     * differs.
     */
    public static Map<String, String> getGiveUpRoleParams(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("op", "giveuprole");
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * Starts a pk in a room with one gift id. No pk_id is sent; the later pk calls here take it as
     * input.
     */
    public static Map<String, String> getInitiatePkParams(String roomId, String giftId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "start_pk");
        paramsMap.put("room_id", roomId);
        paramsMap.put("gift_id", giftId);
        return getRequestParamsMap("pk", paramsMap);
    }

    /**
     * The password is put as given; a room without a password gets whatever the caller passes.
     */
    public static Map<String, String> getJoinRoomParams(String roomId, String password) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "joinroom");
        paramsMap.put("room_id", roomId);
        paramsMap.put("password", password);
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * A blackTime of 0 sends is_forever "1"; any other value sends is_forever "". For example,
     * 3600 gives black_time "3600" and is_forever "".
     */
    public static Map<String, String> getKillOutOfRoomParams(String roomId, String otherId, long blackTime) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "operation_seat");
        paramsMap.put("room_id", roomId);
        paramsMap.put("other_id", otherId);
        paramsMap.put("black_time", blackTime + "");
        paramsMap.put("is_forever", blackTime == 0 ? 1 + "" : "");
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * The seat goes out as the bare number, for example 2 becomes "2", unlike
     * getChatRoomUpSeatParams, which would send "seat2".
     */
    public static Map<String, String> getKillOutOfSeatParams(String roomId, int seatNum, String otherId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "manage_off");
        paramsMap.put("room_id", roomId);
        paramsMap.put("seat", seatNum + "");
        paramsMap.put("other_id", otherId);
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * Leaving needs only the room id with op "leaveroom".
     */
    public static Map<String, String> getLevelChatRoomParams(String roomId){
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("op", "leaveroom");
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * All five values are strings and are put unchanged, so formatting of the amount and count is
     * up to the caller.
     */
    public static Map<String, String> getLuckyBagParams(String luckyNum,String money,String text,String roomId,String isSuper){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "sendred");
        paramsMap.put("red_number", luckyNum);
        paramsMap.put("red_money", money);
        paramsMap.put("red_text", text);
        paramsMap.put("room_id", roomId);
        paramsMap.put("is_super", isSuper);
        return getRequestParamsMap("red", paramsMap );
    }

    /**
     * The page is sent as its decimal text under op "onlinelist".
     */
    public static Map<String, String> getOnlineListParams(String roomId,int page){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "onlinelist");
        paramsMap.put("room_id", roomId);
        paramsMap.put("page", page + "");
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * Gson turns the list into a JSON array string; for example, ["a","b"] becomes the text
     * ["a","b"]. A null list serialises as "null".
     */
    public static Map<String, String> getOnlineRealListParams(String roomId,List<String> list) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "reallist");
        paramsMap.put("room_id", roomId);
        paramsMap.put("onlinelist", new Gson().toJson(list));
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * cname and otherId are sent as given under op "checkreal".
     */
    public static Map<String, String> getOutOfAbnormal(String roomId, String cname, String otherId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "checkreal");
        paramsMap.put("cname", cname);
        paramsMap.put("room_id", roomId);
        paramsMap.put("other_id", otherId);
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * A "pk" group request with no inputs.
     */
    public static Map<String, String> getPkGiftListParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "pk_list");
        return getRequestParamsMap("pk", paramsMap);
    }

    /**
     * Needs only the pk id, with no room id.
     */
    public static Map<String, String> getPkResultParams(String pkId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "query_result");
        paramsMap.put("pk_id", pkId);
        return getRequestParamsMap("pk", paramsMap);
    }

    /**
     * The page is sent as text with no range check.
     */
    public static Map<String, String> getPkSquareListParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "pk_square");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("pk", paramsMap);
    }

    /**
     * No op is put here. The "index_room_rank" group and the rank_type/type pair choose the
     * ranking, each sent as decimal text.
     */
    public static Map<String, String> getRankingListParams(String roomId, int rankType, int type, int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("rank_type", rankType + "");
        paramsMap.put("type", type + "");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_room_rank", paramsMap);
    }

    /**
     * Only room_id is added, with no op, to the "agoratoken" group.
     */
    public static Map<String, String> getRefreshTokenParams(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("agoratoken", paramsMap);
    }

    /**
     * Same op and fields as getKillOutOfRoomParams but without the is_forever key.
     */
    public static Map<String, String> getRemoveBlackListParams(String roomId, String otherId, long blackTime) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "operation_seat");
        paramsMap.put("room_id", roomId);
        paramsMap.put("other_id", otherId);
        paramsMap.put("black_time", blackTime + "");
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * Note that onlineCount is sent under "seat_number", and isOnSeat as its decimal text under
     * "is_onseat".
     */
    public static Map<String, String> getReportOnlineNumParams(String roomId,int isOnSeat,int onlineCount){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "reportroominfo");
        paramsMap.put("room_id", roomId);
        paramsMap.put("is_onseat", isOnSeat+"");
        paramsMap.put("seat_number",onlineCount+"");
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * remark goes out under the key "reason".
     */
    public static Map<String, String> getRoomClosureParams(String roomId,String remark){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "ClosureRoom");
        paramsMap.put("room_id",roomId);
        paramsMap.put("reason",remark);
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * Same op as getChatRoomInfoEditParams with type "setpassword", but with no password_type and
     * no "content" key on the result.
     */
    public static Map<String, String> getRoomPasswordSetParams(String roomId,String password){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setroominfo");
        paramsMap.put("room_id", roomId);
        paramsMap.put("type","setpassword");
        paramsMap.put("operation",password);
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * Only the room id is sent, with op "StickRoom".
     */
    public static Map<String, String> getRoomPutToFirstParams(String roomId){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "StickRoom");
        paramsMap.put("room_id",roomId);
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * type is fixed at "3" and remark is sent as "reason".
     */
    public static Map<String, String> getRoomSuperLockParams(String roomId, String remark) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "ClosureUser");
        paramsMap.put("room_id", roomId);
        paramsMap.put("type", "3");
        paramsMap.put("reason", remark);
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * id is the background's id from the "background" group, sent as given with op
     * "buy_background".
     */
    public static Map<String, String> getRoomThemeChangeParams(String roomId, String id) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "buy_background");
        paramsMap.put("room_id", roomId);
        paramsMap.put("id", id);
        return getRequestParamsMap("background", paramsMap);
    }

    /**
     * The page is sent as text under op "background_list".
     */
    public static Map<String, String> getRoomThemeListParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "background_list");
        paramsMap.put("page", page+"");
        return getRequestParamsMap("background", paramsMap);
    }

    /**
     * isClose true sends type "2" and false sends "1". The seat index is sent as the bare number.
     */
    public static Map<String, String> getSeatMicStatusChangeParams(String roomId, int index, boolean isClose) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "manage_mic");
        paramsMap.put("room_id", roomId);
        paramsMap.put("seat", index + "");
        paramsMap.put("type", isClose ? "2" : "1");
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * isLock maps the same way: true gives type "2", false gives "1".
     */
    public static Map<String, String> getSeatStatusChangeParams(String roomId, int index, boolean isLock) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "manage_seat");
        paramsMap.put("room_id", roomId);
        paramsMap.put("seat", index + "");
        paramsMap.put("type", isLock ? "2" : "1");
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * This is the only seat toggle that also names the other user; the isClose mapping is the same
     * "2"/"1".
     */
    public static Map<String,String> getSeatVoiceStatusChangeParams(String roomId, int index, boolean isClose,String otherId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "manage_voice");
        paramsMap.put("room_id", roomId);
        paramsMap.put("seat", index + "");
        paramsMap.put("other_id", otherId);
        paramsMap.put("type", isClose ? "2" : "1");
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * Uses setroominfo with the fixed type "room_tag", which none of getChatRoomInfoEditParams's
     * codes produce.
     */
    public static Map<String, String> getTagChangeParams(String roomId,String tag){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "setroominfo");
        paramsMap.put("room_id",roomId);
        paramsMap.put("type","room_tag");
        paramsMap.put("operation",tag);
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * tickNum is sent as its decimal text under "times".
     */
    public static Map<String, String> getTickRoomCastParams(String roomId, int tickNum) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "UserStickRoom");
        paramsMap.put("room_id", roomId);
        paramsMap.put("times", tickNum+"");
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * Sends tip and giftNumber as text. The server is expected to answer with the round id that
     * getFingerGuessingVsParams later sends as fist_id.
     */
    public static Map<String, String> getToFingerGuessingGameParams(String roomId, int tip, String giftId, int giftNumber) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "startfist");
        paramsMap.put("room_id", roomId);
        paramsMap.put("tip", tip+"");
        paramsMap.put("gift_id", giftId);
        paramsMap.put("gift_number", giftNumber+"");
        return getRequestParamsMap("fist", paramsMap);
    }

    /**
     * Same map as getGiveUpRoleParams.
     */
    public static Map<String, String> getToGiveUpRoleParams(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "giveuprole");
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * Only the room id, with op "tomember".
     */
    public static Map<String, String> getToMemberParams(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "tomember");
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("room", paramsMap);
    }

    /**
     * The turntable calls key on game_id, except for start_game, which takes the room.
     */
    public static Map<String, String> getTurntableCancelParams(String gameId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "cancel_game");
        paramsMap.put("game_id", gameId);
        return getRequestParamsMap("fist", paramsMap);
    }

    /**
     * A "fist" group list with no inputs.
     */
    public static Map<String, String> getTurntableGiftListParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "game_list");
        return getRequestParamsMap("fist", paramsMap);
    }

    /**
     * Only the game id is sent.
     */
    public static Map<String, String> getTurntableJoinParams(String gameId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "join_game");
        paramsMap.put("game_id", gameId);
        return getRequestParamsMap("fist", paramsMap);
    }

    /**
     * isArr true sends is_join "1" and false sends "0"; the gift number is sent as text.
     */
    public static Map<String, String> getTurntableStartParams(String roomId, boolean isArr, String giftId, int number) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "start_game");
        paramsMap.put("room_id", roomId);
        paramsMap.put("is_join", isArr ? "1" : "0");
        paramsMap.put("gift_id", giftId);
        paramsMap.put("gift_number", number+"");
        return getRequestParamsMap("fist", paramsMap);
    }

    /**
     * Sends op "result_game" for the given game id only.
     */
    public static Map<String, String> getTurntableStartRotateParams(String gameId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "result_game");
        paramsMap.put("game_id", gameId);
        return getRequestParamsMap("fist", paramsMap);
    }

    /**
     * Uses the same room_id as getUpLoadCustomThemeCost, with op "room_background" instead of
     * "background_price".
     */
    public static Map<String, String> getUpLoadCustomTheme(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_id", roomId);
        paramsMap.put("op", "room_background");
        return getRequestParamsMap("background", paramsMap);
    }

    /**
     * Needs only the room id to ask for the price.
     */
    public static Map<String, String> getUpLoadCustomThemeCost(String roomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "background_price");
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("background", paramsMap);
    }

    /**
     * rongIMId is sent under the key "other_id".
     */
    public static Map<String,String> getUserPermissionParams(String rongIMId,String roomId){
        paramsMap = getDefaultParams();
        paramsMap.put("op", "UserAuth");
        paramsMap.put("other_id",rongIMId);
        paramsMap.put("room_id", roomId);
        return getRequestParamsMap("room", paramsMap );
    }

    /**
     * The type is fixed at "1" and the request takes no input.
     */
    public static Map<String, String> getWeekStarParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("type", 1+"");
        paramsMap.put("op", "list");
        return getRequestParamsMap("index_active_week_rank", paramsMap);
    }

    /**
     * Sends the red_id under op "receivered" in the "red" group, the same group getLuckyBagParams
     * sends "sendred" to.
     */
    public static Map<String, String> receivered(String id) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "receivered");
        paramsMap.put("red_id", id);
        return getRequestParamsMap("red", paramsMap);
    }
}
