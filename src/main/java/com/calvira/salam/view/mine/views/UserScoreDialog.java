/*
 * Asks the user for a star rating. Once a rating is chosen, a confirmation dialog offers either
 * the app store (for ratings above four) or customer service chat. Each rating also logs analytics
 * events and closes this dialog. The rating listener is attached in show, so it is only in place
 * after the dialog has been shown.
 */
package com.calvira.salam.view.mine.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.analytics.EventParams;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

public class UserScoreDialog extends MvpPopup {

    @BindView(R.id.rating_bar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.base_view)
    LinearLayout baseView;
    /**
     * Receives an empty string after the app-store path is confirmed. The feedback path never
     * calls it.
     */
    private ResultCallback<String> callback;

    public void setCallback(ResultCallback<String> callback) {
        this.callback = callback;
    }

    public UserScoreDialog(Context context) {
        super(context);
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initViews() {
        View root = LayoutInflater.from(context2).inflate(R.layout.dialog_score_user, contentContainer);
        ButterKnife.bind(this, root);
    }

    @Override
    protected void initParams() {
        config.dialogMode = true;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Set on each show, replacing any earlier listener.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            String message;
            String cancel;
            String confirm;
            ResultCallback<String> resultCallback;
            // The test is strictly above 4, so a rating of 4 goes to feedback, and with half steps
            // 4.5 would go to the store.
            if (rating > 4) {
                AnalyticsManager.getInstance().trackEvent("SC_Score_Guide_AppStore", null);
                message = context2.getString(R.string.dialog_score_goto_app_score);
                cancel = context2.getString(R.string.dialog_cancel);
                confirm = context2.getString(R.string.dialog_score_goto_app_score_confirm);
                // Runs when the confirmation dialog invokes it. It opens the store, notifies the
                // callback, then logs the selection event.
                resultCallback = value -> {
                    UserUtils.openAppStore(context2);
                    if (callback != null) {
                        callback.onResult("");
                    }
                    AnalyticsManager.getInstance().trackEvent("SC_Score_Guide_AppStore_Selected", null);
                };
            } else {
                AnalyticsManager.getInstance().trackEvent("SC_Score_Guide_Feedback", null);
                message = context2.getString(R.string.dialog_score_goto_fx);
                cancel = context2.getString(R.string.dialog_cancel);
                confirm = context2.getString(R.string.dialog_score_goto_fx_confirm);
                resultCallback = value -> {
                    Navigator.openServiceChat(context2);
                    AnalyticsManager.getInstance().trackEvent("SC_Score_Guide_Feedback_Selected", null);
                };
            }
            // The event for the chosen path is logged above, before this prompt opens. The
            // _Selected events fire only from the callbacks.
            DialogUtils.showConfirmDialogWithNote(context2, confirm, cancel, message, resultCallback);
            AnalyticsManager analytics = AnalyticsManager.getInstance();
            EventParams params = AnalyticsManager.getInstance().newParams();
            // The rating is truncated to an int, so 4.5 is logged as 4.
            params.putInt("score", (int) rating);
            analytics.trackEvent("SC_Score_Finish", params.toBundle());
            // Closes this rating dialog right after opening the confirmation prompt.
            dismiss();
        });
    }
}
