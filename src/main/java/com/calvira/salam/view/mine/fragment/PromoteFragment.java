/*
 * Shows the user's promotion figures, this month's invite count and total income, and offers a
 * withdrawal button. lazyLoadData asks the presenter for the details, which come back through
 * PromoteDetail. Pressing the button calls presenter.withdrawal, and the withdrawal callback
 * fetches the details again so the shown figures refresh. Errors from either request are shown as
 * a toast.
 */
package com.calvira.salam.view.mine.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.calvira.salam.R;
import com.calvira.salam.bean.mine.Promote;
import com.calvira.salam.common.utils.ToastUtils;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.model.mine.PromoteLogic;
import com.calvira.salam.presenter.mine.impl.PromotePresenterImp;
import com.calvira.salam.presenter.mine.interfaces.PromoteContract;
import com.lormevan.base.base.BaseView;

/*推广中心*/
public class PromoteFragment extends BaseMvpActivity<PromoteLogic, PromotePresenterImp> implements PromoteContract.View {

    /**
     * These four views are set only by PromoteFragment_ViewBinding and are nulled on unbind. They
     * are valid only between bind and unbind.
     */
    TextView inviteCount;
    TextView earnCount;
    AppCompatButton withdrawal;
    ImageView img1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promote;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoadData() {
        presenter.getPromoteDetail();
    }

    @Override
    protected void initView() {
        // Registered in initView, so withdrawal must already be bound from the layout by then.
        withdrawal.setOnClickListener(v -> presenter.withdrawal());
    }

    @Override
    public void PromoteDetail(Promote promote) {
        // The invite count goes through String.valueOf so setText always receives text; the income
        // getter's result is shown as returned.
        inviteCount.setText(String.valueOf(promote.getMonth_invite()));
        earnCount.setText(promote.getTotal_income());
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    /**
     * After a withdrawal the amounts changed, so the details are fetched again.
     */
    @Override
    public void withdrawal() {
        presenter.getPromoteDetail();
    }

}
