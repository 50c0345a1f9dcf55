/*
 * Builds the request parameter maps for the home, discovery, chat-room, ranking, search, activity
 * and family requests, one static method per request. Each method sets the inherited static
 * paramsMap to the result of getDefaultParams(), puts its own keys into it, and returns whatever
 * getRequestParamsMap gives back for a method-name string and that map. Most methods add an "op"
 * key that picks the action within a method name, so several share a name such as "index_find",
 * "index_collect_room" or "friends" and differ only in op and extra keys. Int arguments are
 * appended to an empty string, which gives their decimal text. A few methods use a switch with a
 * fallback default to turn an int code into an op, a method name or a type number.
 */
package com.calvira.salam.model;

import android.text.TextUtils;

import java.util.Map;

public class HomeParamsMapUtils extends BaseParamsMapUtils {

    /**
     * The four arguments go out unchanged under title, content, start_time and end_time, and
     * nothing here checks their format.
     */
    public static Map<String, String> getActivityCreateParams(String title, String content, String startTime, String endTime) {
        // The puts below go on top of whatever getDefaultParams returned, so by the Map contract
        // they replace any default entry that has the same key.
        paramsMap = getDefaultParams();
        paramsMap.put("op", "create_active");
        paramsMap.put("title", title);
        paramsMap.put("content", content);
        paramsMap.put("start_time", startTime);
        paramsMap.put("end_time", endTime);
        return getRequestParamsMap("index_active_rank", paramsMap);
    }

    public static Map<String, String> getActivityFollowParams(String id, boolean isFollow) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "follow_active");
        paramsMap.put("active_id", id);
        // Follow and unfollow share one op, and the type flag carries the direction: true gives
        // "1", false gives "2".
        paramsMap.put("type", isFollow ? "1" : "2");
        return getRequestParamsMap("index_active_rank", paramsMap);
    }

    public static Map<String, String> getActivityListParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "active_list");
        // page is sent as its decimal text, for example 3 becomes "3". No bound is checked, so 0
        // or a negative page goes out as it is.
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_active_rank", paramsMap);
    }

    /**
     * Unlike the other activity calls, this one goes to "index_find" with op topic_list and sends
     * both the topic id and the page.
     */
    public static Map<String, String> getActivityTopicDetail(String id, int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "topic_list");
        paramsMap.put("id", id);
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_find", paramsMap);
    }

    /**
     * Takes no arguments, so op room_topic is the only key added to the defaults.
     */
    public static Map<String, String> getActivityTopicList() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "room_topic");
        return getRequestParamsMap("index_find", paramsMap);
    }

    /**
     * Asks for the full room collection with op all. No paging key is sent.
     */
    public static Map<String, String> getAllOfMyChatRoomList() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "all");
        return getRequestParamsMap("index_collect_room", paramsMap);
    }

    /**
     * The broadcast list goes to the "message" method rather than to any room method.
     */
    public static Map<String, String> getBroadcastListParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "broadcast");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("message", paramsMap);
    }

    /**
     * Maps the type code to an op for another user's room lists: 1 gives join_room, 2 follow_room,
     * 3 recently_room, 5 other_room_collect, and any other code, such as 0 or 4, keeps
     * my_room_info. other_id is sent in every case, and paging uses room_page rather than page.
     */
    public static Map<String, String> getChatOtherRoomByType(int type, int roomPage, String id) {
        paramsMap = getDefaultParams();
        String op = "my_room_info";
        switch (type) {
            case 1:
                op = "join_room"; // 用户参与过的房间
                break;
            case 2:
                op = "follow_room"; // 用户收藏的房间
                break;
            case 3:
                op = "recently_room";
                break;
            case 5:
                op = "other_room_collect"; // 他人收藏的房间
                break;
            default:
                break;
        }
        paramsMap.put("op", op);
        paramsMap.put("room_page", roomPage + "");
        paramsMap.put("other_id", id);
        return getRequestParamsMap("index_collect_room", paramsMap);
    }

    public static Map<String, String> getChatRoomByType(int type, int roomPage) {
        paramsMap = getDefaultParams();
        String op = "my_room";
        // Type 1 switches the method name to "index_commend", and every other type goes to
        // "index_collect_room". So type 1 sends join_room to index_commend, types 2 and 3 send
        // room_collect and recently_room to index_collect_room, and an unlisted type such as 0
        // sends my_room there.
        String methodName = type == 1 ? "index_commend" : "index_collect_room";
        switch (type) {
            case 1:
                op = "join_room"; // 加入过的房间
                break;
            case 2:
                op = "room_collect";  // 收藏的房间
                break;
            case 3:
                op = "recently_room";
                break;
            default:
                break;
        }
        paramsMap.put("op", op);
        paramsMap.put("room_page", roomPage + "");
        return getRequestParamsMap(methodName, paramsMap);
    }

    public static Map<String, String> getChatRoomHelpListParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "help_room");
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_collect_room", paramsMap);
    }

    /**
     * Sends no op. The method name "index_rank_country" and the caller's type string, passed
     * through unchanged, choose the country list.
     */
    public static Map<String, String> getChatRoomOfCountry(int page, String countryId, String type) {
        paramsMap = getDefaultParams();
        paramsMap.put("country_id", countryId);
        paramsMap.put("page", page + "");
        paramsMap.put("type", type);
        return getRequestParamsMap("index_rank_country", paramsMap);
    }

    public static Map<String, String> getChatRoomWithCountry(int page, String countryId, boolean isHot) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "country_room");
        paramsMap.put("country_id", countryId);
        paramsMap.put("page", page + "");
        // isHot gives country_type "hot", and false gives "new".
        paramsMap.put("country_type", isHot ? "hot" : "new");
        return getRequestParamsMap("index_find", paramsMap);
    }

    public static Map<String, String> getChatRoomWithTag(int page, String tagType) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "tag");
        paramsMap.put("tag_type", tagType);
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_find", paramsMap);
    }

    public static Map<String, String> getCountryGiftWallParams(int page, String countryId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "country_gift_list");
        paramsMap.put("page", page + "");
        paramsMap.put("country_id", countryId);
        return getRequestParamsMap("index_find", paramsMap);
    }

    public static Map<String, String> getCountryModuleParams(String countryId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "country_module");
        paramsMap.put("country_id", countryId);
        return getRequestParamsMap("index_find", paramsMap);
    }

    /**
     * Turns a rank tab code into the type number sent to the server: 2 gives 5, 3 gives 12, 4
     * gives 1, 5 gives 2, 6 gives 10, and any other value, such as 1 or 7, gives 4. The request
     * goes to the same "index_rank_country" method as getChatRoomOfCountry, but here type is
     * numeric text such as "12".
     */
    public static Map<String, String> getCountryUserRankParams(String countryId, int rank, int page) {
        int type;
        switch (rank) {
            case 2: {
                type = 5;
            }
            break;
            case 3: {
                type = 12;
            }
            break;
            case 4: {
                type = 1;
            }
            break;
            case 5: {
                type = 2;
            }
            break;
            case 6: {
                type = 10;
            }
            break;
            default: {
                type = 4;
            }
            break;
        }
        // The switch above changes only the local type, so it can safely run before the map is
        // fetched.
        paramsMap = getDefaultParams();
        paramsMap.put("country_id", countryId);
        paramsMap.put("type", type + "");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_rank_country", paramsMap);
    }

    /**
     * Removes a relation with another user through the CP ranking method, with that user under
     * other_id.
     */
    public static Map<String, String> getDelRelationParams(String relationUserId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "dele_relation");
        paramsMap.put("other_id", relationUserId);
        return getRequestParamsMap("index_cp_rank", paramsMap);
    }

    public static Map<String, String> getDisChatRoomList(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("page", page + "");
        paramsMap.put("op", "cost_room");
        return getRequestParamsMap("index_find", paramsMap);
    }

    public static Map<String, String> getDisGiftWallParams(int page, String countryId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "gift_list");
        paramsMap.put("page", page + "");
        // country_id is put only when countryId is neither null nor empty, so without a country
        // this method leaves the key out. getCountryGiftWallParams, by contrast, puts it every
        // time.
        if (!TextUtils.isEmpty(countryId)) paramsMap.put("country_id", countryId);
        return getRequestParamsMap("index_find", paramsMap);
    }

    /**
     * Fetches the tag and country page list and adds no keys beyond op.
     */
    public static Map<String, String> getDisTagAndCountry() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "pagelist");
        return getRequestParamsMap("index_find", paramsMap);
    }

    public static Map<String, String> getFamilyChatRoomList(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "family_room");
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_collect_room", paramsMap);
    }

    /**
     * Both overloads use op family_room. The one-argument form sends no family_id, and this form
     * adds it.
     */
    public static Map<String, String> getFamilyChatRoomList(int page, String familyId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "family_room");
        paramsMap.put("family_id", familyId);
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_collect_room", paramsMap);
    }

    /**
     * Family creation goes through the "friends" method, as do the other family calls below.
     */
    public static Map<String, String> getFamilyCreateParams(String familyName, String familyReport) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "create_family");
        paramsMap.put("family_name", familyName);
        paramsMap.put("family_report", familyReport);
        return getRequestParamsMap("friends", paramsMap);
    }

    public static Map<String, String> getFamilyInfo(String familyId, int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("family_id", familyId);
        paramsMap.put("op", "familyinfo");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("friends", paramsMap);
    }

    public static Map<String, String> getFamilyInfoEditParams(String familyId, String familyName, String familyReport) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "edit_family");
        paramsMap.put("family_id", familyId);
        // family_id is put every time, but name and report are each put only when non-empty. A
        // caller can therefore change one field by passing null or "" for the other.
        if (!TextUtils.isEmpty(familyName)) paramsMap.put("family_name", familyName);
        if (!TextUtils.isEmpty(familyReport)) paramsMap.put("family_report", familyReport);
        return getRequestParamsMap("friends", paramsMap);
    }

    public static Map<String, String> getFamilyRankingListParams(int page, int type) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "family_rank");
        paramsMap.put("type", type + "");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("friends", paramsMap);
    }

    /**
     * Takes the same page and type arguments as the family ranking call, but sends type under the
     * key tab and uses op list.
     */
    public static Map<String, String> getFamilyRecommendListParams(int page, int type) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "list");
        paramsMap.put("tab", type + "");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("friends", paramsMap);
    }

    /**
     * Sends only room_page, so the method name alone selects this list.
     */
    public static Map<String, String> getFingerGuessingRoomParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_finger_guessing_room", paramsMap);
    }

    public static Map<String, String> getFollowChatRoomList(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "room_collect");
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_collect_room", paramsMap);
    }

    public static Map<String, String> getGameChatRoomListParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "game_list");
        return getRequestParamsMap("index_find", paramsMap);
    }

    /**
     * Same shape as the finger-guessing call: only room_page is added, and "index_commend" sets
     * the list.
     */
    public static Map<String, String> getHomeRecommendParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_commend", paramsMap);
    }

    /**
     * op room_member on "index_collect_room", paged by room_page.
     */
    public static Map<String, String> getJoinChatRoomList(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "room_member");
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_collect_room", paramsMap);
    }

    public static Map<String, String> getMoreCountryParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "country_list");
        return getRequestParamsMap("index_find", paramsMap);
    }

    public static Map<String, String> getMyChatRoomList() {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "my_room");
        return getRequestParamsMap("index_collect_room", paramsMap);
    }

    /**
     * Sends the type code as decimal text together with the family id, under op my_rank.
     */
    public static Map<String, String> getMyFamilyRank(int type, String familyId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "my_rank");
        paramsMap.put("type", type + "");
        paramsMap.put("family_id", familyId);
        return getRequestParamsMap("friends", paramsMap);
    }

    /**
     * Unlike the room_page calls around it, this list is paged with the key page.
     */
    public static Map<String, String> getNewRoomListParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_new_user_room", paramsMap);
    }

    public static Map<String, String> getPkChatRoomList(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "pk_list");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_find", paramsMap);
    }

    /**
     * The CP and general ranking calls take the same page and type keys and differ only by method
     * name.
     */
    public static Map<String, String> getRankingListCPParams(int page, int type) {
        paramsMap = getDefaultParams();
        paramsMap.put("page", page + "");
        paramsMap.put("type", type + "");
        return getRequestParamsMap("index_cp_rank", paramsMap);
    }

    public static Map<String, String> getRankingListParams(int page, int type) {
        paramsMap = getDefaultParams();
        paramsMap.put("page", page + "");
        paramsMap.put("type", type + "");
        return getRequestParamsMap("index_rank", paramsMap);
    }

    /**
     * Red-packet broadcasts use the "red" method with op redlist.
     */
    public static Map<String, String> getRedPackBroadcastListParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "redlist");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("red", paramsMap);
    }

    public static Map<String, String> getRedPacketRoomParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_red_packet_room", paramsMap);
    }

    /**
     * The three "index_query" calls share the key field, and a fixed type sets the lookup: "1"
     * here for rooms, "2" for the user text search, "3" for the user-number lookup, which sends no
     * page.
     */
    public static Map<String, String> getSearchRoomParams(String str, int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("type", "1");
        paramsMap.put("key", str);
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_query", paramsMap);
    }

    /**
     * Looks up a user by number through the "appeal" method with op finduser, apart from the
     * index_query searches.
     */
    public static Map<String, String> getSearchUserBannedParams(String userNo) {
        paramsMap = getDefaultParams();
        paramsMap.put("user_no", userNo);
        paramsMap.put("op", "finduser");
        return getRequestParamsMap("appeal", paramsMap);
    }

    public static Map<String, String> getSearchUserParams(String str, int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("type", "2");
        paramsMap.put("key", str);
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_query", paramsMap);
    }

    public static Map<String, String> getSearchUserWithIdParams(String userNo) {
        paramsMap = getDefaultParams();
        paramsMap.put("type", "3");
        paramsMap.put("key", userNo);
        return getRequestParamsMap("index_query", paramsMap);
    }

    /**
     * type is fixed at "1", so only the page varies between calls.
     */
    public static Map<String, String> getStarChatRoomListParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("type", "1");
        paramsMap.put("page", page + "");
        return getRequestParamsMap("index_new_room", paramsMap);
    }

    public static Map<String, String> getTurntableChatRoomListParams(int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "game_room");
        paramsMap.put("room_page", page + "");
        return getRequestParamsMap("index_collect_room", paramsMap);
    }

    /**
     * Here type selects the method name, not a key: 2 gives index_finger_guessing_superman, 3
     * gives index_new_superman, and any other value, such as 1, stays index_red_packet_superman.
     * Only page is added to the map.
     */
    public static Map<String, String> getTypeofChatRoomUserListParams(int type, int page) {
        paramsMap = getDefaultParams();
        paramsMap.put("page", page + "");
        String methodName = "index_red_packet_superman";
        switch (type) {
            case 2:
                methodName = "index_finger_guessing_superman";
                break;
            case 3:
                methodName = "index_new_superman";
                break;
            default:
                break;
        }
        return getRequestParamsMap(methodName, paramsMap);
    }

    /**
     * Fixed type "1" with no paging key, so each call asks for the same weekly CP list.
     */
    public static Map<String, String> getWeeklyRankingListCPParams() {
        paramsMap = getDefaultParams();
        paramsMap.put("type", "1");
        return getRequestParamsMap("index_cp_week_rank", paramsMap);
    }

    /**
     * op income_credit sent for the given family.
     */
    public static Map<String, String> incomeCredit(String familyId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "income_credit");
        paramsMap.put("family_id", familyId);
        return getRequestParamsMap("friends", paramsMap);
    }

    /**
     * lock_time is always the constant "1", and callers cannot change it.
     */
    public static Map<String, String> joinFamily(String familyId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "join_family");
        paramsMap.put("family_id", familyId);
        paramsMap.put("lock_time", "1");
        return getRequestParamsMap("friends", paramsMap);
    }

    /**
     * The user id goes under member_id. The arguments come user first, then family, the reverse of
     * the order of the puts.
     */
    public static Map<String, String> killFamily(String userId, String familyId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "remove_family");
        paramsMap.put("family_id", familyId);
        paramsMap.put("member_id", userId);
        return getRequestParamsMap("friends", paramsMap);
    }

    /**
     * Leaving sends only the family id. No member id is added, unlike killFamily.
     */
    public static Map<String, String> exitFamily(String familyId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "leave_family");
        paramsMap.put("family_id", familyId);
        return getRequestParamsMap("friends", paramsMap);
    }

    /**
     * delete_recently goes to "index_collect_room", the same method that serves the recently_room
     * lists in getChatRoomByType and getChatOtherRoomByType. The room id is sent as recently_id.
     */
    public static Map<String, String> deleteRecentlyRoom(String goRoomId) {
        paramsMap = getDefaultParams();
        paramsMap.put("op", "delete_recently");
        paramsMap.put("recently_id", goRoomId);
        return getRequestParamsMap("index_collect_room", paramsMap);
    }
}
