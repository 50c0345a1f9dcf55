/*
 * Shows a single medal with its list of unlock conditions in a popup. showMedalWithConditions
 * opens the popup, loads the thumbnail and hands the conditions to a MedalConditionsAdapter in a
 * vertical RecyclerView. It then decodes a looping SVGA animation over the thumbnail. It also sets
 * the activate button's text, background and click handler from the received flag and from reward
 * against price. When activation completes, the activeMedal callback marks the medal received,
 * updates the button, notifies the optional callback and posts a MedalActivatedEvent.
 */
package com.calvira.salam.view.mine.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.Medals;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.global.bus.event.MedalActivatedEvent;
import com.calvira.salam.model.mine.MedalsWallLogic;
import com.calvira.salam.presenter.mine.impl.MedalsWallPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.MedalsWallContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.mine.adapter.MedalConditionsAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lormevan.base.base.BaseView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import com.calvira.salam.common.utils.ToastUtils;

public class MedalDetailWithConditions extends MvpPopup<MedalsWallLogic, MedalsWallPresenterImp> implements MedalsWallContract.View {

    @BindView (R.id.image_bg)
    ImageView imageBg;
    @BindView (R.id.thumb)
    ImageView thumb;
    @BindView (R.id.name)
    TextView  name;
    /**
     * Vertical list of the medal's conditions, fed by conditionsAdapter.
     */
    @BindView (R.id.condition)
    RecyclerView condition;

    @BindView (R.id.conditionHint)
    TextView conditionHint;

    @BindView (R.id.active)
    AppCompatButton active;

    @BindView (R.id.svgaImageView) SVGAImageView svgaImageView;
    /**
     * Medal on display; the click handler and the animation callback read it.
     */
    private Medals                    medal;
    private ResultCallback<Medals> activeCallback;
    private MedalConditionsAdapter conditionsAdapter;
    private RequestManager                         imageLoader;

    public MedalDetailWithConditions (@NonNull Context context) {
        super(context);
    }

    /**
     * A medal with a null condition list stops right after show(): nothing is loaded and the
     * stored medal is not replaced.
     */
    public void showMedalWithConditions (Medals medal) {
        super.show();
        if (medal.getConditionList() == null) return;
        this.medal = medal;
        imageLoader.load(medal.getProp_url()).into(thumb);
        conditionsAdapter.setNewData(medal.getConditionList());
        // The hint shows only with two or more conditions; for example, 1 condition hides it and 3
        // show it.
        conditionHint.setVisibility(conditionsAdapter.getData().size() > 1 ? View.VISIBLE : View.GONE);

        if (isShowing()) {
            // Resets any earlier animation to the static thumbnail before decoding the new one.
            svgaImageView.clearAnimation();
            svgaImageView.setVisibility(View.GONE);
            thumb.setVisibility(View.VISIBLE);
            // Captured so a decode that finishes after another medal has been shown is discarded
            // in onComplete.
            final Medals shownMedal = this.medal;
            SVGAParser parser = new SVGAParser(context2);
            svgaImageView.setLoops(0);
            try {
                parser.decodeFromURL(new URL(this.medal.getSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete (SVGAVideoEntity SVGAVideoEntity) {
                        if (svgaImageView != null && shownMedal == MedalDetailWithConditions.this.medal) {
                            svgaImageView.setVideoItem(SVGAVideoEntity);
                            svgaImageView.setVisibility(View.VISIBLE);
                            svgaImageView.startAnimation();
                            thumb.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError () {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // Received: disabled button; control then falls through to the cross background at the end
        // of the method.
        if (medal.isReceived()) {
            active.setEnabled(false);
            active.setText(R.string.Medals_Have);
        } else {
            // Double.parseDouble throws on a null or non-numeric reward or price; reward 10
            // against price 10 counts as activatable.
            boolean canActivate = Double.parseDouble(medal.getReward()) >= Double.parseDouble(medal.getPrice
                    ());
            active.setEnabled(true);
            if (canActivate) {
                active.setText(R.string.Medals_Not_Activated);
                // Each display replaces the click handler: an activatable medal goes to the
                // presenter, and the early return keeps the purple background.
                active.setOnClickListener(v -> {
                    if (this.medal != null) presenter.activeMedal(this.medal);
                });
                active.setBackgroundResource(R.drawable.medal_detail_purple_date_bg);
                return;
            }
            active.setText(R.string.Medals_Activate_Immediately);
            // Not activatable: the button stays enabled, but its click only shows the
            // insufficient-ratio toast.
            active.setOnClickListener(v -> {
                ToastUtils.show(context2, R.string.Medals_InsufficientSalaryRatio);
            });
        }
        active.setBackgroundResource(R.drawable.medal_detail_cross_date_bg);
    }

    public void setActiveCallback (ResultCallback<Medals> activeCallback) {
        this.activeCallback = activeCallback;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initViews () {
        // Binding must come before the layout manager and adapter setup, which use the bound
        // RecyclerView.
        View v = LayoutInflater.from(context2).inflate(R.layout.medal_detail_with_conditions,
                contentContainer);
        contentContainer.setOnClickListener(v1 -> dismiss());
        ButterKnife.bind(this, v);
        imageLoader = ImageLoader2.getRequestBuilder(context2);
        condition.setLayoutManager(new LinearLayoutManager(context2));
        conditionsAdapter = new MedalConditionsAdapter();
        condition.setAdapter(conditionsAdapter);
        // Clears the animation whenever the popup is dismissed.
        setDismissListener(o1 -> {
            if (svgaImageView != null) {
                svgaImageView.clearAnimation();
            }
        });
    }

    @Override
    protected void initParams () {
        // Same popup setup as the tiered medal dialog: background colour, centered, full height,
        // bottom slide animations.
        config.dialogMode = false;
        config.backgroundColor = ResourceCompat.getColorCompat(context2, R.color.dailogBg);
        config.gravity = Gravity.CENTER;
        config.matchParentHeight = true;
        config.enterAnim = R.anim.slide_bottom_enter;
        config.exitAnim = R.anim.slide_bottom_exit;
    }

    @Override
    protected void initListeners () {
        // Default handler until showMedalWithConditions installs its own for each medal.
        active.setOnClickListener(v -> {
            if (this.medal != null) presenter.activeMedal(this.medal);
        });
    }

    /**
     * Contract method that this dialog does not use.
     */
    @Override
    public void getMedalsWall (List<Medals> medals, int medalsNun) {

    }

    /**
     * Activation result: marks the medal received, switches the button to the received state,
     * notifies activeCallback if one is set and posts MedalActivatedEvent.
     */
    @Override
    public void activeMedal (Medals medal) {
        medal.setReceived(true);
        active.setEnabled(false);
        active.setText(R.string.Medals_Have);
        active.setBackgroundResource(R.drawable.medal_detail_cross_date_bg);
        if (activeCallback != null) {
            activeCallback.onResult(medal);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new MedalActivatedEvent());
    }

    @Override
    public void showErrorWithStatus (String msg) {

    }
}
