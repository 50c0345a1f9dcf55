/*
 * A modal, non-cancelable dialog that shows a message and sends the user to the app store through
 * UserUtils.openAppStore. showContent decides whether the user can close it. With showCancel true,
 * the cancel button shows and a tap on the content view also closes it; with false, only the
 * update button is visible.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public class SalamUpdataDialog extends MvpPopup{
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_updata)
    Button mBtnUpdata;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    /**
     * Root returned by inflate in initViews; showContent attaches the close-on-tap listener to it.
     */
    View contentView;

    public SalamUpdataDialog(Context context) {
        super(context);

    }

    public void showContent(String content, boolean showCancel) {
        // super.show() runs before mTvContent and the buttons are used.
        super.show();
        mTvContent.setText(content);
        if (showCancel){
            mBtnCancel.setVisibility(View.VISIBLE);
            // A tap anywhere on the content view closes the dialog. This listener stays in place
            // even if showContent is later called with false.
            contentView.setOnClickListener(v -> SalamUpdataDialog.this.dismiss());
        }else {
            mBtnCancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseView getBaseView() {
       return null;
    }

    @Override
    protected void initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_updata, contentContainer);
        ButterKnife.bind(this, contentView);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalamUpdataDialog.this.dismiss();
            }
        });
        // Opening the store does not close the dialog.
        mBtnUpdata.setOnClickListener(v -> UserUtils.openAppStore(context));

    }

    @Override
    protected void initParams() {
        config.dialogMode = true;
        config.dialogStyle = R.style.AppDialog;
        // Not cancelable, so back and outside taps are refused and the buttons decide.
        config.cancelable = false;
    }

    @Override
    protected void initListeners() {

    }
}
