/*
 * Shows one medal that comes in three tiers (copper, silver and gold) at list positions 0, 1 and
 * 2. setMedals opens the popup and selects the highest received tier. The radio change listener
 * then passes the tier to showMedal, which fills the thumbnail, title, progress text and a looping
 * SVGA animation. showMedal also sets the activate button and the canActivate flag. The button
 * click reads canActivate and selectedMedal before asking the presenter to activate. The
 * activeMedal view callback then marks the medal received, updates the button, tells the optional
 * callback and posts a MedalActivatedEvent.
 */
package com.calvira.salam.view.mine.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.RequestManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calvira.salam.R;
import com.calvira.salam.bean.Medals;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.global.bus.event.MedalActivatedEvent;
import com.calvira.salam.model.mine.MedalsWallLogic;
import com.calvira.salam.presenter.mine.impl.MedalsWallPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.MedalsWallContract;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lormevan.base.base.BaseView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.calvira.salam.common.utils.ToastUtils;

/*
 * 勋章弹窗
 */

public class MedalDetailDialogWithLevel extends MvpPopup<MedalsWallLogic, MedalsWallPresenterImp> implements MedalsWallContract.View {

    @BindView(R.id.image_bg)
    ImageView imageBg;
    @BindView(R.id.thumb)
    ImageView thumb;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.condition)
    TextView condition;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.silver)
    RadioButton silver;
    @BindView(R.id.copper)
    RadioButton copper;
    @BindView(R.id.gold)
    RadioButton gold;
    @BindView(R.id.active)
    AppCompatButton active;
    @BindView(R.id.svgaImageView)
    SVGAImageView svgaImageView;
    /**
     * Tiers of one medal by position: 0 copper, 1 silver, 2 gold, the same mapping the radio
     * listener in initListeners uses. setMedals replaces the whole list.
     */
    private List<Medals> medals = new ArrayList<>();
    //选中的勋章是否可激活
    private boolean canActivate;
    /**
     * Optional; receives a medal after activeMedal has marked it received.
     */
    private ResultCallback<Medals> activeCallback;
    /**
     * Glide request manager created in initViews; showMedal dereferences it, so it must exist
     * before any tier is shown.
     */
    private RequestManager imageLoader;

    public MedalDetailDialogWithLevel(@NonNull Context context) {
        super(context);
    }

    public void setActiveCallback(ResultCallback<Medals> activeCallback) {
        this.activeCallback = activeCallback;
    }

    /**
     * Opens the popup, then scans from the end for the last received tier. Example: received flags
     * [true, true, false] give index 1, so silver is checked and the change listener calls
     * showMedal(1).
     */
    public void setMedals(List<Medals> medals) {
        super.show();
        this.medals = medals;
        //找到倒序第一个已激活的勋章
        int index = -1;
        for (int i = medals.size() - 1; i >= 0; i--) {
            if (this.medals.get(i).isReceived()) {
                index = i;
                break;
            }
        }
        // No received tier (index -1) and only copper received (index 0) both show copper.
        // showMedal(0) is called directly because RadioGroup.check fires no change event when
        // copper is already the checked button.
        if (index <= 0) {
            this.radioGroup.check(R.id.copper);
            showMedal(0);
            return;
        }
        // For silver and gold the display is left to the radio change listener instead of calling
        // showMedal here.
        switch (index) {
            case 1:
                this.radioGroup.check(R.id.silver);
                break;
            case 2:
                this.radioGroup.check(R.id.gold);
                break;
        }
    }

    /**
     * Tier on display; the activate click and the animation callback both compare against it.
     */
    private Medals selectedMedal;

    /**
     * A null list or an index at or past the list size returns at once and leaves the previous
     * display unchanged.
     */
    private void showMedal(int index) {
        if (medals == null || medals.size() <= index) return;
        selectedMedal = medals.get(index);
        // The user name stays blank until Glide reports the thumbnail loaded or failed, so it
        // appears with the image either way. Both listener methods return false so Glide still
        // applies its normal result handling.
        userName.setText("");
        imageLoader.load(selectedMedal.getProp_url()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                userName.setText(UserUtils.getUserName());
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                    dataSource, boolean isFirstResource) {
                userName.setText(UserUtils.getUserName());
                return false;
            }
        }).into(thumb);
        name.setText(selectedMedal.getProp_name());
        // Progress as reward over price, e.g. reward 3 and price 5 give "(3/5)".
        condition.setText(StringFormatter.formatStringWithLocale("(%s/%s)", selectedMedal.getReward(),
                selectedMedal.getPrice()));

        // Resets to the static thumbnail first; the animation replaces it only when decoding
        // completes.
        svgaImageView.setVisibility(View.GONE);
        thumb.setVisibility(View.VISIBLE);
        // The decode runs only while the popup is showing; setMedals calls show() before any tier
        // is selected.
        if (isShowing()) {
            SVGAParser parser = new SVGAParser(context2);
            // Captured so a decode result can be dropped when the user has switched tier before it
            // finished.
            final Medals parsedMedal = selectedMedal;
            // A loop count of 0 makes SVGAPlayer repeat the animation without end.
            svgaImageView.setLoops(0);
            try {
                // A malformed svga URL is caught below and leaves the thumbnail showing; a decode
                // error does the same through the empty onError.
                parser.decodeFromURL(new URL(selectedMedal.getSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        // Applies the animation only if this is still the selected tier; the
                        // thumbnail turns INVISIBLE rather than GONE, so the layout keeps its
                        // space.
                        if (svgaImageView != null && parsedMedal == selectedMedal) {
                            thumb.setVisibility(View.INVISIBLE);
                            svgaImageView.setVisibility(View.VISIBLE);
                            svgaImageView.setVideoItem(svgaVideoEntity);
                            svgaImageView.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        // Received tier: disabled button, the cross background and canActivate cleared.
        if (selectedMedal.isReceived()) {
            active.setEnabled(false);
            active.setText(R.string.Medals_Have);
            active.setBackgroundResource(R.drawable.medal_detail_cross_date_bg);
            canActivate = false;
        } else {
            // Unreceived tiers keep the button enabled even when they cannot be activated, so a
            // click can show the insufficient-ratio toast.
            active.setEnabled(true);
            try {
                // Activatable when reward >= price as doubles, e.g. "12.5" against "10". A null or
                // unparsable value lands in the catch, which clears canActivate and leaves text and
                // background as the previous selection set them.
                canActivate = Double.valueOf(selectedMedal.getReward()).doubleValue() >= Double.valueOf(selectedMedal.getPrice()).doubleValue() ? true : false;
                active.setText(canActivate ? R.string.Medals_Activate_Immediately : R.string.Medals_Not_Activated);
                active.setBackgroundResource(canActivate ? R.drawable.medal_detail_purple_date_bg : R.drawable.medal_detail_cross_date_bg);
            } catch (Exception e) {
                canActivate = false;
            }
        }
    }

    /**
     * Supplies this dialog as the BaseView that the MvpPopup base works with.
     */
    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initViews() {
        // Inflates into the popup's content container; a click that reaches contentContainer
        // dismisses the popup.
        View v = LayoutInflater.from(context2).inflate(R.layout.medal_detail_with_level, contentContainer);
        contentContainer.setOnClickListener(v1 -> this.dismiss());
        // ButterKnife.bind fills the @BindView fields through
        // MedalDetailDialogWithLevel_ViewBinding and must come before any use of those views.
        ButterKnife.bind(this, v);
        imageLoader = ImageLoader2.getRequestBuilder(context2);
        // Clears the animation on dismiss; the null check guards against the field having been
        // nulled by unbind.
        setDismissListener(o -> {
            if (svgaImageView != null) {
                svgaImageView.clearAnimation();
            }
        });
    }

    @Override
    protected void initParams() {
        // Popup setup: background colour from R.color.dailogBg, centered, full height, sliding in
        // and out from the bottom.
        config.dialogMode = false;
        config.backgroundColor = ResourceCompat.getColorCompat(context2, R.color.dailogBg);
        config.gravity = Gravity.CENTER;
        config.matchParentHeight = true;
        config.enterAnim = R.anim.slide_bottom_enter;
        config.exitAnim = R.anim.slide_bottom_exit;
    }

    @Override
    protected void initListeners() {
        // Maps each radio id to a tier index; any other id returns without touching the display.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int index;
            switch (checkedId) {
                case R.id.copper:
                    index = 0;
                    break;
                case R.id.silver:
                    index = 1;
                    break;
                case R.id.gold:
                    index = 2;
                    break;
                default:
                    return;
            }
            showMedal(index);
        });
        // Activation goes to the presenter only when showMedal found reward at least equal to
        // price and a tier is selected; otherwise the insufficient-ratio toast shows.
        active.setOnClickListener(v -> {
            if (!canActivate || selectedMedal == null) {
                ToastUtils.show(context2, R.string.Medals_InsufficientSalaryRatio);
                return;
            }
            presenter.activeMedal(selectedMedal);
        });
    }

    /**
     * Wall data is part of the contract, but this dialog does nothing with it.
     */
    @Override
    public void getMedalsWall(List<Medals> medals, int medalsNun) {

    }

    /**
     * Completed activation: marks the medal received and gives the button the same state showMedal
     * gives a received tier. Then it notifies activeCallback if one is set and posts
     * MedalActivatedEvent on the default EventBus.
     */
    @Override
    public void activeMedal(Medals medal) {
        medal.setReceived(true);
        active.setEnabled(false);
        active.setText(R.string.Medals_Have);
        active.setBackgroundResource(R.drawable.medal_detail_cross_date_bg);
        if (activeCallback != null) {
            activeCallback.onResult(medal);
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new MedalActivatedEvent());
    }

    /**
     * Presenter errors are not shown by this dialog.
     */
    @Override
    public void showErrorWithStatus(String msg) {

    }
}
