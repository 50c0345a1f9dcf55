/*
 * Popup that shows a content container either inside a Dialog or as an overlay added to a parent
 * ViewGroup, depending on config.dialogMode. A subclass must assign config and then call
 * createView and createAnimations before show or dismiss. In overlay mode show attaches rootView
 * and animates contentContainer in. dismiss animates it out, then onDismissComplete removes the
 * view on a later message-loop pass and notifies the DismissListener. The isAdded and isDismissing
 * flags stop repeated show or dismiss calls from acting twice.
 */
package com.calvira.salam.view.common.wedget.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.calvira.salam.R;

public class BasePopup {


    protected Context context;
    protected PopupConfig config;
    /**
     * Selects only the default enter and exit animations; the container's layout uses
     * config.gravity instead.
     */
    protected int gravity = Gravity.BOTTOM;

    /**
     * Full-size overlay root, assigned only in overlay mode; dialogRoot plays this role in dialog
     * mode.
     */
    private ViewGroup rootView;
    private ViewGroup dialogRoot;
    private Dialog dialog;

    /**
     * Content Container (also known as dialog window)
     */
    protected ViewGroup contentContainer;

    /**
     * Both are set by createAnimations, and enterAnimation is null when config.enterAnim is -1.
     */
    private Animation enterAnimation;
    private Animation exitAnimation;

    private DismissListener dismissListener;

    private boolean animated = true;

    /**
     * True from the start of show until the posted removal runs, so isShowing stays true even
     * before the view has a parent.
     */
    private boolean isAdded;
    private boolean isDismissing;

    public BasePopup(Context context) {
        new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return false;
            }
        };
        this.context = context;
    }

    /**
     * 设置消失的监听
     */
    public BasePopup setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    /**
     * Consumes only the back key's DOWN event, and only while the overlay is showing. In dialog
     * mode isShowing is false, so the key is left to the Dialog's own handling.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (isShowing()) {
                    dismiss();
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * The animation runs on contentContainer rather than the whole root, so the overlay background
     * appears at once while the content moves in.
     */
    private void attachView(@NonNull View v) {
        final ViewGroup p = config.parent;
        p.addView(v);
        if (animated && null != enterAnimation) {
            contentContainer.startAnimation(enterAnimation);
        }
    }

    private void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * 0 selects the gravity default; -1 means no enter animation and returns null.
     */
    private Animation createEnterAnimation() {
        int anim = config.enterAnim;

        if (anim !=0) {
            if (anim == -1) {
                return null;
            }
        }else {
            // With no configured animation the default follows gravity; for example,
            // Gravity.BOTTOM gives slide_in_up.
            anim = PopupAnimations.getAnimRes(gravity, true);
        }

        return AnimationUtils.loadAnimation(context, anim);
    }

    /**
     * A zero exitAnim falls back to the gravity default, and any other value is loaded as an
     * animation resource.
     */
    private Animation createExitAnimation() {
        int anim = config.exitAnim;

        if (anim == 0) {
            anim = PopupAnimations.getAnimRes(gravity, false);
        }

        return AnimationUtils.loadAnimation(context, anim);
    }

    private void showDialog() {
        if (null != dialog) {
            dialog.show();
        }
    }

    /**
     * Does nothing until createView has inflated dialogRoot. A dialogStyle of -1 selects
     * DialogTheme, the window is centered with a fade, and the Dialog's dismissal is forwarded to
     * the DismissListener.
     */
    public void createDialog() {
        if (null != dialogRoot) {
            if (config.dialogStyle != -1) {
                dialog = new Dialog(context, config.dialogStyle);
            } else {
                dialog = new Dialog(context, R.style.DialogTheme);
            }

            dialog.setCancelable(config.cancelable);
            dialog.setContentView(dialogRoot);
            Window window = dialog.getWindow();
            if (null != window) {
                window.setWindowAnimations(R.style.DialogAnimationFade);
                window.setGravity(Gravity.CENTER);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (null != dismissListener) {
                        dismissListener.onDismiss(this);
                    }
                }
            });
        }
    }

    /**
     * Needs createView to have run first so the target root exists. Focus lets the root receive
     * key events for keyListener, and the listener is removed when focusable is false.
     */
    public void setFocusable(boolean focusable) {
        ViewGroup target = isDialog() ? dialogRoot : rootView;
        target.setFocusable(focusable);
        target.setFocusableInTouchMode(focusable);
        target.setOnKeyListener(focusable ? keyListener : null);
    }

    public void dismiss() {
        if (isDialog()) {
            dismissDialog();
        } else {
            // A dismiss already in progress is ignored, so a second exit animation cannot restart.
            if (isDismissing) {
                return;
            }

            // Requires createAnimations to have run, because exitAnimation is used directly.
            if (animated) {
                exitAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        onDismissComplete();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                contentContainer.startAnimation(exitAnimation);
            } else {
                onDismissComplete();
            }

            // Setting the flag after calling onDismissComplete still works, because that method
            // only posts its reset, which later clears this flag.
            isDismissing = true;
        }
    }

    /**
     * Posting to the parent defers removal and the flag reset to a later message-loop pass,
     * outside the animation callback that calls this method. After it runs, show can attach the
     * view again.
     */
    public void onDismissComplete() {
        final ViewGroup p = config.parent;
        p.post(new Runnable() {
            @Override
            public void run() {
                config.parent.removeView(rootView);
                isAdded = false;
                isDismissing = false;
                if (null != dismissListener) {
                    dismissListener.onDismiss(this);
                }
            }
        });
    }

    public void onShowClick(View v) {
        show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    protected void createAnimations() {
        enterAnimation = createEnterAnimation();
        exitAnimation = createExitAnimation();
    }

    protected void onViewReady() {
        // Do nothing
    }

    protected void createView() {
        // Width always fills the container. Height and gravity come from config and apply to
        // contentContainer inside the container layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                config.matchParentHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                config.gravity
        );

        LayoutInflater i = LayoutInflater.from(context);
        this.animated = config.animated;
        if (isDialog()) {
            dialogRoot = (ViewGroup) i.inflate(R.layout.layout_popup_container, null, false);
            dialogRoot.setBackgroundColor(Color.TRANSPARENT);
            contentContainer = dialogRoot.findViewById(R.id.pop_container);
            contentContainer.setLayoutParams(params);
            createDialog();
            // A tap on dialogRoot outside the content dismisses the Dialog.
            dialogRoot.setOnClickListener(v -> dismiss());
        } else {
            // A positive parentId is looked up in the Activity window. If no id is set or nothing
            // is found, the decor view is used, so context must be an Activity here.
            if (config.parentId > 0) {
                config.parent = ((Activity) context).getWindow().findViewById(config.parentId);
            }

            if (null == config.parent) {
                config.parent = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            }
            // Inflated against the parent to get its layout params but not attached; attachView
            // adds it when the popup is shown.
            rootView = (ViewGroup) i.inflate(R.layout.layout_popup_container, config.parent, false);
            rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // A value of -1 keeps the layout's own background; the config default is white.
            if (config.backgroundColor != -1) {
                rootView.setBackgroundColor(config.backgroundColor);
            }

            contentContainer = (ViewGroup) rootView.findViewById(R.id.pop_container);
            contentContainer.setLayoutParams(params);
            if (config.outsideTouchDismiss) {
                rootView.setOnClickListener(v -> dismiss());
            }
            if (config.consumeContentClicks) {
                rootView.findViewById(R.id.pop_bottom_container2).setClickable(false);
            }
        }
        setFocusable(config.cancelable);
        // Makes the content clickable, so taps inside it are consumed and never reach the root's
        // dismiss listener.
        contentContainer.setOnClickListener(v -> {
        });
    }

    public boolean isDialog() {
        return config.dialogMode;
    }

    /**
     * Tracks only overlay mode: the popup counts as showing if it is attached to a parent or
     * flagged by isAdded.
     */
    public boolean isShowing() {
        return isDialog() ? false : rootView.getParent() != null || isAdded;
    }

    /**
     * createDialog already applies cancelable; this re-applies it to an existing Dialog after
     * config changes.
     */
    public void updateCancelable() {
        if (null != dialog) {
            dialog.setCancelable(config.cancelable);
        }
    }

    public void show() {
        if (isDialog()) {
            showDialog();
        } else {
            if (isShowing()) {
                return;
            }

            isAdded = true;
            attachView(rootView);
            rootView.requestFocus();
        }
    }
}
