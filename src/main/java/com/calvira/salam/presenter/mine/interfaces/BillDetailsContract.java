/*
 * Two presenter/view pairs share one Model. Presenter with View pages through Record lists
 * filtered by a gold string and fetches a recharge total as a String. PresenterTransfer with
 * ViewTransfer pages through TransferRecord lists. Each list callback receives the requested page
 * number along with the list.
 */
package com.calvira.salam.presenter.mine.interfaces;

import android.content.Context;

import com.calvira.salam.bean.Record;
import com.calvira.salam.bean.mine.TransferRecord;
import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.base.BaseView;

import java.util.List;

import rx.Observable;

public interface BillDetailsContract {

    interface View extends BaseView {
        void getBillDetailList(int pageNum, List<Record> mList);
        void getTotalRecharge(String total);
    }

    interface Model extends BaseModel {
        /**
         * The pageNum given here comes back in View.getBillDetailList beside its list, so results
         * can be matched to the page that was asked for.
         */
        Observable<List<Record>> getBillDetailList(Context context, int pageNum, String gold);
        Observable<List<TransferRecord>> getTransferRecordList(Context context, int pageNum);
        Observable<String> getTotalRecharge(Context context);
    }

    abstract class Presenter extends BasePresenter<BillDetailsContract.View, BillDetailsContract.Model> {
        public abstract void getBillDetailList(int pageNum, String gold);
        public abstract void getTotalRecharge();
    }

    interface ViewTransfer extends BaseView {
        void getRecordList(int pageNum, List<TransferRecord> records);
    }

    abstract class PresenterTransfer extends BasePresenter<BillDetailsContract.ViewTransfer, BillDetailsContract.Model> {
        public abstract void getRecordList(int pageNum);
    }
}
