/*
 * Shows the result of a lucky-bag claim in a centred popup. showMoney shows the amount with the
 * coins hint and the opened-bag image, and showNoMoney hides the amount line. A tap on the root
 * view or on the bound click view dismisses the popup.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public class ChatRoomBagFinishDialog extends MvpPopup {
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvHint)
    TextView textHint;
    @BindView(R.id.tvMoney)
    TextView textMoney;


    public ChatRoomBagFinishDialog(@NonNull Context context) {
        super(context);
    }

    public void showMoney(boolean isSuper, String money) {
        super.show();
        // textMoney is made visible again here because showNoMoney sets it to GONE.
        textMoney.setVisibility(View.VISIBLE);
        textMoney.setText(money);
        textHint.setText(context2.getString(R.string.got_coins));
        imageView.setImageResource(R.drawable.lucky_bag_open_logo);
    }

    /**
     * Only the amount is hidden; the hint and image stay as the layout defines them.
     */
    public void showNoMoney(boolean isSuper) {
        super.show();
        textMoney.setVisibility(View.GONE);
    }


    @Override
    protected BaseView getBaseView() {
        return null;
    }

    public void onClick() {
        dismiss();
    }

    @Override
    protected void initViews() {
        View rootView = LayoutInflater.from(context2).inflate(R.layout.dialog_chat_room_bag_finish, contentContainer);
        ButterKnife.bind(this, rootView);
        // Tapping anywhere on the inflated content closes the popup, as onClick does for the bound
        // click view.
        rootView.setOnClickListener(view -> dismiss());
    }

    @Override
    protected void initParams() {
        config.backgroundColor = ResourceCompat.getColorCompat(context2, R.color.white_7f);
        config.gravity = Gravity.CENTER;
        config.enterAnim = R.anim.popup_scale_enter_anim;
        config.exitAnim = R.anim.popup_scale_exit_anim;
    }

    @Override
    protected void initListeners() {
    }
}
