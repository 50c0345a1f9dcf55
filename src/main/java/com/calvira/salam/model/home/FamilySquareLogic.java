/*
 * Implements the family square model: paged recommended and ranked family lists, the caller's own
 * family, and creating or editing a family. Every method uses the no-argument HttpUtils instance,
 * and none calls setLoadDiskCache. Creation always uploads a logo as a multipart part named thumb,
 * while editing uploads one only when a path is given. In both cases the text fields travel in a
 * params map alongside the file.
 */
package com.calvira.salam.model.home;

import android.content.Context;
import android.text.TextUtils;

import com.calvira.salam.api.CommonApi;
import com.calvira.salam.api.HomeApi;
import com.calvira.salam.bean.FamilyBean;
import com.calvira.salam.model.HomeParamsMapUtils;
import com.calvira.salam.presenter.home.interfaces.FamilySquareContract;
import com.lormevan.base.net.http.HttpUtils;
import com.lormevan.base.net.transformer.DefaultTransformer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;

import rx.Observable;

public class FamilySquareLogic implements FamilySquareContract.Model {

    /**
     * The recommended and ranking lists share the getFamilyList endpoint; only the params builder
     * differs.
     */
    @Override
    public Observable<List<FamilyBean>> getRecommendFamilyList(int page,int size) {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getFamilyList(HomeParamsMapUtils.getFamilyRecommendListParams(page,size))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<List<FamilyBean>> getFamilyRankingList(int page,int size) {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getFamilyList(HomeParamsMapUtils.getFamilyRankingListParams(page,size))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> createFamily(String name, String intro, String logoPath) {
        // logoPath must not be null, because new File(null) throws NullPointerException. A path to
        // a file that is absent fails only when the request body is written.
        File fileLogo = new File(logoPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileLogo);
        // The server sees the part name thumb with the last path segment as the file name, e.g.
        // /a/b/logo.png is sent as logo.png.
        MultipartBody.Part logoPart = MultipartBody.Part.createFormData("thumb", fileLogo.getName(),requestFile);
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(CommonApi.class)
                .upLoadThumb(logoPart,HomeParamsMapUtils.getFamilyCreateParams(name,intro))
                .compose(new DefaultTransformer<>());
    }

    /**
     * Returns a single FamilyBean from getMyFamilyRank, with page and sortId forwarded to the
     * params map.
     */
    @Override
    public Observable<FamilyBean> getMyFamily(Context context,int page,String sortId) {
        return HttpUtils.getInstance()
                .getRetrofitClient()
                .builder(HomeApi.class)
                .getMyFamilyRank(HomeParamsMapUtils.getMyFamilyRank(page,sortId))
                .compose(new DefaultTransformer<>());
    }

    @Override
    public Observable<String> editFamilyInfo(String familyId, String name, String intro, String logoPath) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one sends only
        // the text fields. Both branches use the same edit params map.
        if (TextUtils.isEmpty(logoPath)){
            return HttpUtils.getInstance()
                    .getRetrofitClient()
                    .builder(CommonApi.class)
                    .postResult(HomeParamsMapUtils.getFamilyInfoEditParams(familyId,name,intro))
                    .compose(new DefaultTransformer<>());
        }else {
            File fileLogo = new File(logoPath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), fileLogo);
            MultipartBody.Part logoPart = MultipartBody.Part.createFormData("thumb", fileLogo.getName(),requestFile);
            return HttpUtils.getInstance()
                    .getRetrofitClient()
                    .builder(CommonApi.class)
                    .upLoadThumb(logoPart,HomeParamsMapUtils.getFamilyInfoEditParams(familyId,name,intro))
                    .compose(new DefaultTransformer<>());
        }
    }
}
