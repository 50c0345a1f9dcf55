/*
 * A modal message dialog with a text, a submit button and a cancel button. Callers open it with
 * one of three show methods. Each calls super.show() before it touches tips and submit, then sets
 * the text and wires submit to call the callback with "1" and close. Cancel only closes by
 * default; showTipsWithCancel replaces that with a callback.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public class ChatRoomTipsDialog extends MvpPopup {
    @BindView(R.id.tips)
    AppCompatTextView tips;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.submit)
    TextView submit;

    public ChatRoomTipsDialog(Context context) {
        super(context);
    }


    /**
     * Resolves the string resource with the popup's context; otherwise it works like showTips.
     */
    public void showTipsRes(int res,DialogUtils.InputCallback inputCallback){
        super.show();
        tips.setText(context.getString(res));
        submit.setOnClickListener(v -> {
            // The callback always gets "1"; the value tells only that submit was pressed.
            if(inputCallback!=null)
                inputCallback.onInput("1");
            dismiss();
        });
    }
    public void showTips(String string,DialogUtils.InputCallback inputCallback){
        super.show();
        tips.setText(string);
        submit.setOnClickListener(v -> {
            if(inputCallback!=null)
                inputCallback.onInput("1");
            dismiss();
        });
    }
    /**
     * Replaces the cancel handler from initViews, so the cancel callback runs before the dialog
     * closes. That handler stays on this instance for later shows.
     */
    public void showTipsWithCancel(String string,DialogUtils.InputCallback inputCallback,DialogUtils.InputCallback cancelCallback){
        super.show();
        tips.setText(string);

        submit.setOnClickListener(v -> {
            if(inputCallback!=null)
                inputCallback.onInput("1");
            dismiss();
        });
        cancel.setOnClickListener(v -> {
            if(cancelCallback!=null)
                cancelCallback.onInput("1");
            dismiss();
        });
    }

    @Override
    protected BaseView getBaseView()
    {
        return null;
    }

    @Override
    protected void initViews()
    {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tips2, contentContainer);
        ButterKnife.bind(this, view);
        // Default cancel: close with no callback.
        cancel.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void initParams()
    {
        config.dialogMode = true;
        config.dialogStyle = R.style.AppDialog;
    }

    @Override
    protected void initListeners()
    {

    }

}
