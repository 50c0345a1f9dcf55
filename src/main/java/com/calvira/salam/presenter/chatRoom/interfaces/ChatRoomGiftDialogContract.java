package com.calvira.salam.presenter.chatRoom.interfaces;

import android.content.Context;

import com.calvira.salam.bean.Gift;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.WeekStar;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * View, model and presenter for the in-room gift dialog.
 */
public interface ChatRoomGiftDialogContract {
    /**
     * GiftGibeResult carries the count while giftGiveResultNew does not. Both take the Gift, which
     * the model never returns, so the presenter keeps it from the request.
     */
    interface View extends BaseView {
        //获取礼物列表
        void getGiftList(List<Gift> list);

        //赠送结果
        void GiftGibeResult(GiftGiveResult result,Gift gift,int count);

        //获取周星榜
        void getWeekStarList(List<User> user);

        //获取积分
        void getCredit(double credit);
        /**
         * 返回抽奖的结果
         */
        void giftGiveResultNew(GiftGiveResult result, Gift gift);
    }

    /**
     * The model takes gift ids as strings, while the presenter works with Gift objects. getCredit
     * returns a User and getWeekStarList a WeekStar, but the view takes a double and a list of
     * users. getCredit here needs a memberId that the presenter's getCredit does not receive.
     * giftGive takes Context first and number last; the newer calls take no Context and put roomId
     * first.
     */
    interface Model extends BaseModel {
        //获取礼物列表
        Observable<List<Gift>> getGiftList(Context context);

        //获取周星榜
        Observable<WeekStar> getWeekStarList();

        //赠送
        Observable<GiftGiveResult> giftGive(Context context,String roomId,String userId,String giftId,int number);

        //获取余额
        Observable<User> getCredit(Context context, String memberId);
        /**
         * 赠送礼物新接口 礼物id 赠送多人
         * @param giftId
         * @param count
         * @param ids
         * @return
         */
        Observable<GiftGiveResult> giftGiveNew(String roomId, List<String> ids,String giftId, int count);


        /**
         * 赠送礼物新接口 礼物id 赠送全部上麦
         * @param giftId
         * @param count
         * @return
         */
        Observable<GiftGiveResult> giftGiveAllOnSeat(String roomId,String giftId, int count);

        /**
         * 赠送礼物新接口 礼物id 赠送全部在线
         * @param giftId
         * @param count
         * @return
         */
        Observable<GiftGiveResult> giftGiveAllOnline(String roomId,String giftId, int count);

    }

    /**
     * Takes Gift objects where the model takes ids, so the Gift is still at hand for the view
     * callbacks.
     */
    abstract class Presenter extends BasePresenter<ChatRoomGiftDialogContract.View, ChatRoomGiftDialogContract.Model>{
        //获取礼物列表
        public abstract void getGiftList();

        //获取周星榜
        public abstract void getWeekStarList();

        //赠送
        public abstract void GiftGive(String roomId,String userId,Gift gift,int count);

        //获取余额
        public abstract void getCredit();
        /**
         * 赠送礼物新接口 礼物 赠送多人
         * @param gift
         * @param count
         * @param ids
         */
        public abstract void giftGiveNew(String roomId, List<String> ids,Gift gift, int count);


        /**
         * 赠送礼物新接口 礼物 赠送全部上麦
         * @param gift
         * @param count
         */
        public abstract void giftGiveAllOnSeat(String roomId,Gift gift, int count);

        /**
         * 赠送礼物新接口 礼物 赠送全部在线
         * @param gift
         * @param count
         */
        public abstract void giftGiveAllOnline(String roomId,Gift gift, int count);

    }
}
