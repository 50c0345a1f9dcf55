/*
 * A confirm/cancel popup built on MvpPopup. initViews inflates the dialog layout and ButterKnife
 * fills the four view fields; the public setters then set button text, click handlers, background
 * and extra content. Each button setter wraps the caller's listener so that it runs first and
 * dismiss() closes the popup afterwards. setConfirmButtonKeepOpen is the one exception and leaves
 * the popup open. The nested Builder stores choices and applies them in build() right after
 * construction, so the setters need the fields to be bound by then.
 */
package com.calvira.salam.view.common.wedget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.ButterKnife;

import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.lormevan.base.base.BaseView;

/**
 * 通用选择弹框
 */
public class DialogConfirmNormal extends MvpPopup {

    FrameLayout contentView;

    AppCompatButton confirm;

    AppCompatButton cancel;

    LinearLayout baseView;

    public DialogConfirmNormal(Context context) {
        super(context);
    }

    /**
     * Sets the background on the root LinearLayout, not on the content frame.
     */
    public void setBackgroundRes(int backgroundRes) {
        baseView.setBackgroundResource(backgroundRes);
    }

    public void setCancelButton(int cancelRes, View.OnClickListener listener) {
        cancel.setText(cancelRes);
        // The listener gets the button itself rather than v. If the listener throws, dismiss() is
        // skipped.
        cancel.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClick(cancel);
            }
            // Dismissal runs even when listener is null, so passing null gives a plain close
            // button.
            dismiss();
        });
    }

    /**
     * The String parameter shadows the cancel field, so the button must be reached through
     * this.cancel.
     */
    public void setCancelButton(String cancel, View.OnClickListener listener) {
        this.cancel.setText(cancel);
        this.cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this.cancel);
            }
            dismiss();
        });
    }

    @Deprecated
    public void setConfirmButton(int confirmRes, View.OnClickListener listener) {
        confirm.setText(confirmRes);
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(confirm);
            }
            dismiss();
        });
    }

    @Deprecated
    public void setConfirmButton(String confirm, View.OnClickListener listener) {
        this.confirm.setText(confirm);
        this.confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this.confirm);
            }
            dismiss();
        });
    }

    public void setCancelable2(boolean cancelable) {
        // This only works once the underlying dialog exists; otherwise the setting is silently
        // ignored.
        if (getDialog() != null) {
            getDialog().setCancelable(cancelable);
        }
    }

    public void setConfirmButtonKeepOpen(int confirmRes, View.OnClickListener listener) {
        confirm.setText(confirmRes);
        // There is no dismiss() here, so the caller's listener must close the popup itself.
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(confirm);
            }
        });
    }

    public void setCancelVisible(boolean cancelVisible) {
        // GONE also frees the button's layout space, unlike INVISIBLE.
        cancel.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
    }

    public void addContent(View view) {
        // Each call adds one more child to the frame, so repeated calls stack views on top of each
        // other.
        contentView.addView(view);
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initViews() {
        // With a non-null root, inflate attaches the layout and returns that root, so ButterKnife
        // searches all of contentContainer for the ids.
        View view = LayoutInflater.from(context2).inflate(2131493045, contentContainer);
        ButterKnife.bind(this, view);
    }

    @Override
    protected void initParams() {
        config.dialogMode = true;
    }

    @Override
    protected void initListeners() {
        // This is the default close action. Any later setCancelButton replaces it, because a view
        // keeps only one click listener.
        cancel.setOnClickListener((v) -> {
            dismiss();
        });
    }

    /**
     * Defaults are cancelable true and cancel hidden. Zero resource ids and null strings mean "not
     * set" and are skipped by build().
     */
    public static class Builder {
        private View contentView;
        private String confirmText;
        private View.OnClickListener confirmListener;
        private int confirmTextRes;
        private int backgroundRes;
        private boolean cancelable = true;
        private String cancelText;
        private View.OnClickListener cancelListener;
        private int cancelTextRes;
        private boolean cancelVisible = false;

        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        /**
         * Giving a cancel label also makes the button visible. A later setCancelVisible(false)
         * still overrides this.
         */
        public Builder setCancelButton(int cancel, View.OnClickListener listener) {
            this.cancelTextRes = cancel;
            this.cancelListener = listener;
            cancelVisible = true;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setCancelButton(String cancel, View.OnClickListener listener) {
            this.cancelText = cancel;
            this.cancelListener = listener;
            cancelVisible = true;
            return this;
        }

        public Builder setCancelVisible(boolean cancelVisible) {
            this.cancelVisible = cancelVisible;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogConfirmNormal build(Context context) {
            DialogConfirmNormal popup = new DialogConfirmNormal(context);

            if (contentView != null) {
                popup.addContent(contentView);
            }

            if (confirmText != null) {
                popup.setConfirmButton(confirmText,confirmListener);
            }

            // This runs after the String branch, so when both are set the resource label wins.
            // Both calls use the same confirmListener.
            if (confirmTextRes > 0) {
                popup.setConfirmButton(confirmTextRes, confirmListener);
            }

            if (backgroundRes > 0) {
                popup.setBackgroundRes(backgroundRes);
            }

            // This can be a no-op if MvpPopup has not created its dialog yet.
            popup.setCancelable2(cancelable);

            popup.setCancelVisible(cancelVisible);

            if (cancelText != null) {
                popup.setCancelButton(cancelText, cancelListener);
            }

            // As with confirm, the resource label is applied last and wins over cancelText.
            if (cancelTextRes > 0) {
                popup.setCancelButton(cancelTextRes, cancelListener);
            }

            return popup;
        }

        @Deprecated
        public Builder setConfirmButton(int confirm, View.OnClickListener listener) {
            this.confirmTextRes = confirm;
            this.confirmListener = listener;
            return this;
        }

        @Deprecated
        public Builder setConfirmButton(String confirm, View.OnClickListener listener) {
            this.confirmText = confirm;
            this.confirmListener = listener;
            return this;
        }

    }
}
