/*
 * Defines two theme contracts. One is for listing and switching room themes in pages. The other is
 * for uploading a custom theme image and reading custom theme info. Each has its own View, Model
 * and Presenter, and the two sets share no types.
 */
package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.salamRoom.RoomThemeCustomBean;
import com.calvira.salam.bean.salamRoom.RoomThemes;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface ChatRoomThemeContract {

    // 房间主题
    interface ThemeListView extends BaseView {
        /**
         * The page number comes back with the list, as in the other paged contracts in this
         * package.
         */
        void getThemesList(int page, List<RoomThemes> list);
        void onThemeChange(RoomThemes roomThemes);
    }

    interface ThemeListModel extends BaseModel {
        Observable<List<RoomThemes>> getThemesList(Context context, int page);
        Observable<String> onThemeChange(Context context, String themeId, String roomId);
    }

    abstract class ThemeListPresenter extends BasePresenter<ThemeListView, ThemeListModel> {
        /**
         * 获取主题列表
         * @param page
         */
        public abstract void getThemeList(int page);
        /**
         * 主题切换
         * @param roomId
         * @param roomThemes
         */
        public abstract void onThemeChange(String roomId, RoomThemes roomThemes);
    }

    interface View extends BaseView{
        void upLoadTheme(String image);
        void toGetCustomInfo(RoomThemeCustomBean requestBean);
    }

    interface Model extends BaseModel{
        /**
         * The Presenter declares toUpLoadTheme(url, path), and this method takes (context, path,
         * url), so an implementation must swap the order when forwarding.
         */
        Observable<String> toUpLoadTheme(Context context, String path , String url);
        /**
         * The Model is queried by url, while Presenter.toGetCustomInfo receives a roomId, so the
         * presenter must turn the room id into this url.
         */
        Observable<RoomThemeCustomBean> toGetCustomInfo(Context context, String url);
    }

    abstract class Presenter extends BasePresenter<ChatRoomThemeContract.View, ChatRoomThemeContract.Model>{
        /**
         * 上传
         * @param url
         * @param path
         */
        public abstract void toUpLoadTheme(String url,String path);

        /**
         * 获取自定义主题信息
         * @param roomId
         */
        public abstract void toGetCustomInfo(String roomId);
    }
}
