/*
 * Builds the medal wall for one medal type by grouping the server's medal list by glory type, and
 * activates a single medal on request. getMedalsList keeps the first medal of each glory type that
 * matches the requested type. For type 1 it also attaches to that medal every medal sharing its
 * glory type, then hands the groups to the view, highest glory type first.
 */
package com.calvira.salam.presenter.mine.impl;

import android.util.SparseArray;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.Medals;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.presenter.mine.interfaces.MedalsWallContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MedalsWallPresenterImp extends MedalsWallContract.Presenter {

    @Override
    public void getMedalsList(int type) {
        addSubscribe(mModel.getMedalsList().subscribe(new RxSubscriber<List<Medals>>() {
            @Override
            protected void onError(ResponseThrowable e) {

            }

            @Override
            public void onSuccess(List<Medals> medals) {
                // A null list ends the call with no view update. totalList holds the same medal
                // objects as medals, and the inner scan runs over it.
                if (medals == null) return;
                List<Medals> totalList = new ArrayList<>(medals);
                // gloryTypeArr acts as a seen-set, because get returns null for a glory type not
                // yet stored. If the matching medals have glory types 2, 5, 2, only the first 2
                // and the 5 are kept.
                SparseArray<Integer> gloryTypeArr = new SparseArray<>();
                List<Medals> gloryTypeList = new ArrayList<>();
                for (Medals item : medals) {
                    if (item.getMedal() == type && gloryTypeArr.get(item.getGlory_type()) == null) {
                        gloryTypeList.add(item);
                        gloryTypeArr.put(item.getGlory_type(), item.getGlory_type());
                        // Only reached when type is 1. The scan matches on glory type alone, so it
                        // also adds the item itself and medals whose getMedal differs.
                        if (item.getMedal() == 1) {
                            for (Medals tempItem : totalList) {
                                if (item.getGlory_type() == tempItem.getGlory_type()) {
                                    item.addMdeal(tempItem);
                                }
                            }
                            // Only a group of exactly three is ordered, by getPriceDouble
                            // ascending; groups of other sizes keep server order.
                            if (item.getMedalsList() != null && item.getMedalsList().size() == 3) {
                                Collections.sort(item.getMedalsList(), (o1, o2) -> Double.compare(o1.getPriceDouble(), o2.getPriceDouble()));
                            }
                        }
                    }
                }
                // The sort is descending by glory type, so the kept 2 and 5 from the example come
                // out as 5, 2.
                Collections.sort(gloryTypeList, (o1, o2) -> o2.getGlory_type() - o1.getGlory_type());

                mView.getMedalsWall(gloryTypeList, type);

            }
        }));
    }

    @Override
    public void activeMedal(Medals medal) {
        // A failure toasts through the application instance. Success tells the view which medal is
        // now active, then toasts with mContext.
        addSubscribe(mModel.activeMedal(medal.getId()).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                ToastUtils.show(BaseApplication.getInstance(), e.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.activeMedal(medal);
                ToastUtils.show(mContext, R.string.active_success);
            }
        }));
    }
}
