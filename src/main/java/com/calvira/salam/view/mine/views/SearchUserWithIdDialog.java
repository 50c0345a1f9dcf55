/*
 * Presents a centered dialog where the user types an ID, sees the matching user, and can pick that
 * user to hand to a callback. A search starts from an editor action, or after typing pauses for
 * one second with at least five characters. searchUser then shows a loading state and asks the
 * presenter for a normal or banned-user lookup, depending on searchType. The contract methods
 * getUser and showErrorWithStatus replace the loading state with the user card, an empty state or
 * a message. getBaseView returns this dialog, so it serves as the presenter's view.
 */
package com.calvira.salam.view.mine.views;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.calvira.salam.common.utils.ToastUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.model.home.SearchLogic;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.presenter.home.impl.SearchUserPresenterImp;
import com.calvira.salam.presenter.home.interfaces.SearchContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class SearchUserWithIdDialog extends MvpPopup<SearchLogic, SearchUserPresenterImp> implements SearchContract.ViewSearchUser {
    @BindView(R.id.input_edit)
    AppCompatEditText inputEdit;
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.choseUser)
    AppCompatButton choseUser;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.progressLayout)
    ProgressLinearLayout progressLayout;
    /**
     * A value of 1 selects a normal search and 2 a banned-user search. Any other value makes
     * searchUser do nothing after the empty check.
     */
    private int searchType = 1;

    /**
     * May be null, in which case the choose button still closes the dialog.
     */
    private ResultCallback<User> callback;

    public SearchUserWithIdDialog(Context context) {
        super(context);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initViews() {
        View root = LayoutInflater.from(context2).inflate(R.layout.dialog_search_with_id, contentContainer);
        ButterKnife.bind(this, root);
    }

    @Override
    protected void initParams() {
        PopupConfig config = this.config;
        config.gravity = Gravity.CENTER;
        config.dialogMode = true;
        // Sets the popup's own gravity field as well as the config value.
        gravity = Gravity.CENTER;
    }

    @Override
    protected void initListeners() {

        // Matches Search, or any event carrying the Enter key code, and consumes the action.
        inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null &&
                            event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                searchUser();
                return true;
            }
            return false;
        });
        // Replaces the listener set above
        inputEdit.setOnEditorActionListener((textView, i, keyEvent) -> {

            // Fires on Search, Done, Send, or an Enter key-down only, so the key-up of the same press
            // does not search twice. It returns false so the editor's default action handling still
            // runs.
            if (i == EditorInfo.IME_ACTION_SEARCH ||
                    i == EditorInfo.IME_ACTION_DONE ||
                    i == EditorInfo.IME_ACTION_SEND ||
                    (keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() && KeyEvent.ACTION_DOWN == keyEvent.getAction())) {
                searchUser();
            }
            return false;
        });
        // Waits until typing has stopped for 1000 ms, then handles the last change on the main
        // thread, where the views are touched.
        RxTextView.afterTextChangeEvents(inputEdit)
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TextViewAfterTextChangeEvent>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TextViewAfterTextChangeEvent event) {

                        // Reads the current text rather than the event's, trimmed so spaces do not
                        // count toward the five-character minimum. For example, "1234" does not
                        // search but "12345" does.
                        String searchId = inputEdit.getText().toString().trim();
                        int length = searchId.length();
                        if (length >= 5) {
                            searchUser();
                        }
                    }
                });
    }

    private void searchUser() {
        String searchId = inputEdit.getText().toString().trim();
        // Empty input only shows a hint toast and never reaches the presenter.
        if (searchId.isEmpty()) {
            ToastUtils.showRes(context2, R.string.please_input_userid);
            return;
        }
        // Without an attached presenter the request is skipped and no loading state is shown.
        if (presenter != null) {
            if (searchType == 1) {
                progressLayout.showLoading();
                presenter.searchUser(searchId);
            } else if (searchType == 2) {
                progressLayout.showLoading();
                presenter.searchUserBanned(searchId);
            }
        }
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setCallback(ResultCallback<User> callback) {
        this.callback = callback;
    }

    @Override
    public void getUser(User user) {
        // A null user, or one with an empty id, counts as not found and shows the empty state with
        // the not-found text.
        if (user == null || user.getUser_id().isEmpty()) {
            progressLayout.showEmpty(R.drawable.empty_icon, context2.getString(R.string.user_not_find), "");
        } else {
            progressLayout.showContent();
            ImageLoader2.with(context2).load(user.getAvatar()).into(userAvatar);
            tvName.setText(user.getNickname());
            tvId.setText("ID:" + user.getUser_no());
            // The handler is replaced on every result, so the button hands over the most recently
            // shown user before dismissing.
            choseUser.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onResult(user);
                }
                dismiss();
            });
        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // Shows the error message through the same empty-state view used for a missing user.
        progressLayout.showEmpty(R.drawable.empty_icon, msg, "");
    }
}
