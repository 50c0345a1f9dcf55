/*
 * Loads discovery data and caches parts of it with DiskCache under fixed keys. getDiscoveryRoom
 * sends each page to the view and stores only page 1 under discovery_recommend_cache.
 * getTagAndCountry spreads one response over several view callbacks and stores the whole bean
 * under discovery_cache. The country and topic requests only forward their results.
 * getDiscoveryRoom is the only method here that reports errors to the view.
 */
package com.calvira.salam.presenter.home.impl;

import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.CountryBean;
import com.calvira.salam.bean.discovery.DisModelBean;
import com.calvira.salam.bean.home.ActivityTopicBean;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.presenter.home.interfaces.HomeDiscoveryContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.List;

public class HomeDiscoveryPresenterImp extends HomeDiscoveryContract.Presenter {
    @Override
    public void getDiscoveryRoom(final int page) {
        addSubscribe(mModel.getDiscoveryRoom(mContext, page).subscribe(new RxSubscriber<List<ChatRoom>>() {
            @Override
            protected void onError(ResponseThrowable ex) {
                mView.showErrorWithStatus(ex.message);
            }

            @Override
            public void onSuccess(List<ChatRoom> list) {
                // The view is updated before the cache write. Only page 1 is written, so later
                // pages never overwrite the cached first page.
                mView.getDiscoveryRoom(page, list);
                if (page == 1) {
                    DiskCache.getInstance(mContext).put("discovery_recommend_cache", list);
                }
            }
        }));
    }

    @Override
    public void getTagAndCountry() {
        addSubscribe(mModel.getTagAndCountry(mContext).subscribe(new RxSubscriber<DisModelBean>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(DisModelBean disModelBean) {
                if (null != disModelBean) {
                    // Each part is sent only when present. getMyCountry is called only alongside a
                    // non-null country list, and its own value is not checked.
                    if (null != disModelBean.getTag_list()) {
                        mView.getTagList(disModelBean.getTag_list());
                    }
                    if (null != disModelBean.getCountry()) {
                        mView.getCountryList(disModelBean.getCountry());
                        mView.getMyCountry(disModelBean.getMyCountry());
                    }
                    if (null != disModelBean.getFamily_info()) {
                        mView.getFamilyInfo(disModelBean.getFamily_info());
                    }
                    // The bean is cached whenever it is non-null, even if some of its parts were
                    // missing.
                    DiskCache.getInstance(mContext).put("discovery_cache", disModelBean);
                }
            }
        }));
    }

    @Override
    public void getAllCountry() {
        addSubscribe(mModel.getAllCountryList(mContext).subscribe(new RxSubscriber<List<CountryBean>>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<CountryBean> list) {
                if (list != null) {
                    mView.getCountryList(list);
                }
            }
        }));
    }

    @Override
    public void getActivityTopic() {
        addSubscribe(mModel.getActivityTopic().subscribe(new RxSubscriber<List<ActivityTopicBean>>() {
            @Override
            protected void onError(ResponseThrowable ex) {

            }

            @Override
            public void onSuccess(List<ActivityTopicBean> list) {
                // The list is forwarded without a null check, and failures of this request are
                // ignored.
                mView.getActivityTopic(list);
            }
        }));
    }
}
