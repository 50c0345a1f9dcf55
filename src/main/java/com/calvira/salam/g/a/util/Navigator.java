/*
 * Static shortcuts that open app screens: web pages built from NetWorkApi URLs, photo viewers,
 * family and account activities, a fixed chat room, and a customer-service chat. Web links that
 * need the user's identity append buildAuthParams, which reads the user id and token from
 * UserUtils at call time. Some of these links then add a family or room id after it. Each method
 * starts its screen at once with the Context passed in.
 */
package com.calvira.salam.g.a.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvira.salam.R;
import com.calvira.salam.api.NetWorkApi;
import com.calvira.salam.chat.TuiKitHelper;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.view.common.activity.PhotoViewActivity;
import com.calvira.salam.view.common.activity.WebViewActivity;
import com.calvira.salam.view.common.activity.WebViewActivity2;
import com.calvira.salam.view.main.activity.FamilyDetailActivity;
import com.calvira.salam.view.mine.activity.AccountDetailNewActivity;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

public class Navigator {

    /**
     * Returns text that starts with "&", for example "&userid=42&token=abc", so it is appended
     * directly to a base URL and no "?" is added here; the values go in exactly as UserUtils
     * returns them.
     */
    public static String buildAuthParams() {
        return "&userid=" + UserUtils.getUserId() + "&token=" + UserUtils.getToken();
    }

    public static void openMyLevel(Context context) {
        String lv_url = NetWorkApi.my_level + buildAuthParams() + "";
        WebViewActivity2.startWithBack(context, lv_url, "", false);
    }

    public static void showPhotoGallery(Context context, int position, View view, List<String> urls) {
        PhotoViewActivity.startPhotoViewList(context, position, view, urls);
    }

    public static void showPhoto(Context context, View view, String url) {
        PhotoViewActivity.startPhotoView(context, view, url);
    }

    public static void openMyFamily(Context context, String familyId) {
        // The family id follows the auth parameters, giving the base URL, then
        // "&userid=…&token=…", then "&family_id=" and the id.
        String url = NetWorkApi.family_of_mine_url + buildAuthParams() + "&family_id=" + familyId;
        WebViewActivity2.startWithBack(context, url, "", false);
    }

    public static void openAccountDetail(Context context) {
        Intent intent = new Intent(context, AccountDetailNewActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openFamilyDetail(Context context, String familyId) {
        FamilyDetailActivity.launch(context, familyId);
    }

    public static void openRechargeGuide(Context context) {
        WebViewActivity.startWithBottomView(context, NetWorkApi.guide_recharge,
                "");
    }

    /**
     * Opens the help page, as the help item of SetActivity does.
     */
    public static void toHelp(Context context) {
        // This page takes its title from the help string resource, while the other web pages
        // opened here pass an empty title.
        WebViewActivity.start(context, NetWorkApi.help_url, context.getString(R.string.help));
    }

    public static void openRoomLevel(Context context, String roomId) {
        // The room id is appended after the auth parameters in the same way as the family id in
        // openMyFamily.
        String roomLevel = NetWorkApi.room_level + buildAuthParams() + "&room_id=" + roomId;
        WebViewActivity.start(context, roomLevel, "");
    }

    public static void openChineseRoom(Context context) {
        // Enters a fixed room: the id "10266" and the second argument are written into the code,
        // so every caller lands in the same room.
        ChatRoomEnterHelper.enterRoomById(context, "10266", "chinese10266", "");
    }

    public static void openWeekStar(Context context) {
        WebViewActivity2.openWithTitle(context, NetWorkApi.week_star_url, "");
    }

    public static void openServiceChat(Context context) {
        ConversationInfo info = new ConversationInfo();
        info.setTitle(context.getString(R.string.small_gui));
        info.setGroup(false);
        // The conversation id is the app key with "10000" appended as text, so a key of "abc"
        // gives "abc10000"; setGroup(false) above marks it as a chat with one contact, not a
        // group.
        info.setId(UserUtils.getAppKey() + "10000");

        TuiKitHelper.startChatWithConversation(context, info);
    }
}
