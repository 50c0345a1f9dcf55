/*
 * Model for VIP details. It lists VIP items from the prop mall and buys one by id. Neither call
 * takes a Context, so both use HttpUtils.getInstance() with no argument before setting
 * setLoadDiskCache(false).
 */
package com.calvira.salam.model.mine;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.UserApi;
import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.bean.mine.VipPurchaseResult;
import com.calvira.salam.model.MallParamsMapUtils;
import com.calvira.salam.presenter.mine.interfaces.VipDetailContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import java.util.List;

import rx.Observable;

/**
 * VIP详情model
 */
public class VipDetailLogic implements VipDetailContract.Model {

    /**
     * The list is requested with the fixed arguments 5 and 1 to getPropsParams, so changing which
     * items appear means changing those constants here.
     */
    @Override
    public Observable<List<PropItemBean>> getVipList() {
        return HttpUtils.getInstance()
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(UserApi.class)
                .getPropMallList(MallParamsMapUtils.getPropsParams(5, 1))
                .compose(new DefaultTransformer<>());
    }

    /**
     * The purchase goes through CommonApi.getVipPurchase rather than postResult and is typed as
     * VipPurchaseResult. id is the only varying input, since the second argument to
     * getPropBuyParams is a constant.
     */
    @Override
    public Observable<VipPurchaseResult> purchaseVip(String id) {
        return HttpUtils.getInstance()
                .setLoadDiskCache(false)
                .getRetrofitClient()
                .builder(CommonApi.class)
                .getVipPurchase(MallParamsMapUtils.getPropBuyParams(id, ""))
                .compose(new DefaultTransformer<VipPurchaseResult>());
    }
}
