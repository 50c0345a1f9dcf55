/*
 * A prop shop screen. It shows tabs of PropMallFragment, or of PropOfMyFragment when "is_my_prop"
 * is set, in a ViewPager, with a preview of the chosen prop on an avatar and a bottom bar to buy
 * or give it. Selections arrive as PropEvent posts on EventBus: action 1 stores the prop for its
 * type and refreshes the bottom bar, action 4 only previews it, and action 2 plays a full-screen
 * SVGA background. The field propType follows the selected tab and is read by the bottom bar and
 * by onActivityResult. A purchase goes through presenter.purchaseProps, whose result returns in
 * purchaseProps; a gift first picks a friend with request code 4353.
 */
package com.calvira.salam.view.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.bean.mine.PropItemBean;
import com.calvira.salam.bean.salamRoom.EnterProp;
import com.calvira.salam.broadcast.PropEvent;
import com.calvira.salam.module.common.event.BackpackChangeEvent;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.model.mine.PropMallLogic;
import com.calvira.salam.presenter.mine.impl.PropMallPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.PropMallContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.fragment.PropMallFragment;
import com.calvira.salam.view.mine.fragment.PropOfMyFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropMallActivity extends ModelActivity<PropMallLogic,PropMallPresenterImp> implements PropMallContract.View {
    /**
     * Read from the "chose_user" extra; when it is set, purchases go to this user and the give
     * button stays hidden.
     */
    private User chosenUser;
    SmartTabLayout tabLayout;
    Toolbar toolbar;
    CircleImageView userAvatar;
    ImageView headwear;
    TextView propCost;
    TextView give;
    TextView buy;
    LinearLayout bottomView;
    ViewPager viewPager;
    TextView propOfMine;
    SVGAImageView headwearSvga;
    SVGAImageView svgaBackground;
    FrameLayout viewGroup;
    ImageView mountsIv;
    FrameLayout mMountsTitleLayout;
    FrameLayout mHeadwearTitleLayout;
    /**
     * headwearProp, mountsProp and niceNumberProp are set only by action-1 events; null means
     * nothing of that type has been chosen, and the bottom bar hides for that type.
     */
    private PropItemBean headwearProp;
    private PropItemBean mountsProp;
    private PropItemBean niceNumberProp;
    /**
     * Filled by reflection while a background SVGA plays, released in releaseSounds, and set to
     * null in onDestroy, so later parse callbacks check for null before adding.
     */
    private List<SoundPool> soundPools = new ArrayList<>();
    private List<HashMap<String, Bitmap>> imageMaps = new ArrayList<>();
    /**
     * Starts at 3 to match the first tab; onPageSelected updates it on every tab change.
     */
    private int propType = 3;
    /**
     * Set before the background SVGA starts loading, so further action-2 events are ignored until
     * onFinished, onError or a bad URL clears it.
     */
    private boolean svgaPlaying = false;
    private boolean isMyProp = false;
    /**
     * 返回当前标签页选中的道具（头饰或座驾）
     */
    private PropItemBean getSelectedDressUpProp() {
        // Only types 3 and 1 have a dress-up prop; on the type-4 tab this returns null, so
        // onActivityResult does not start a gift.
        PropItemBean dressUpProp = null;
        if (propType == 3) {
            dressUpProp = headwearProp;
        } else if (propType == 1) {
            dressUpProp = mountsProp;
        }
        return dressUpProp;
    }

    /**
     * 显示道具商城fragment
     */
    private void showMallPages() {
        // headwear props
        Bundle bundle1 = new Bundle();
        // Each mall tab passes its type under "mall_type" using the same codes as propType: 3, 1
        // and 4.
        bundle1.putInt("mall_type", 3);
        // mounts
        Bundle bundle2 = new Bundle();
        bundle2.putInt("mall_type", 1);
        // nice number
        Bundle bundle3 = new Bundle();
        bundle3.putInt("mall_type", 4);

        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        // Tab order must match onPageSelected: position 0 is type 3, 1 is type 1 and 2 is type 4.
        creator.add(2131755647, PropMallFragment.class, bundle1);
        creator.add(2131755648, PropMallFragment.class, bundle2);
        creator.add(R.string.gold_type_nice_number, PropMallFragment.class, bundle3);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * 显示我的道具fragment
     */
    private void showMyPropPages() {
        Bundle bundle1 = new Bundle();
        // My-prop tabs use the key "type" with values 1 and 2. Only two tabs exist here, so
        // onPageSelected sees only positions 0 and 1, which map to types 3 and 1.
        bundle1.putInt("type", 1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(this);
        creator.add(2131755647, PropOfMyFragment.class, bundle1);
        creator.add(2131755648, PropOfMyFragment.class, bundle2);
        FragmentPagerItems pages = creator.create();

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(fragmentManager, pages);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * Clears each pool's load listener before releasing it, then empties the collected bitmap
     * maps; null pools in the list are skipped.
     */
    private void releaseSounds() {
        if (soundPools == null) return;
        for (SoundPool soundPool : soundPools) {
            if (soundPool == null) continue;
            soundPool.setOnLoadCompleteListener(null);
            soundPool.release();
            ToastUtils.showToast("soundPoos_release2");
        }
        for (HashMap<String, Bitmap> map : imageMaps) {
            map.clear();
        }
    }
    /**
     * Opens the shop to buy for the given user, with the same request code 4353 as the give
     * button. The user travels as a Serializable extra, because the screen reads it back with
     * getSerializableExtra.
     */
    public static void start(Activity activity, User user) {
        Intent activityIntent = new Intent(activity, PropMallActivity.class);
        activityIntent.putExtra("chose_user", user);
        activity.startActivityForResult(activityIntent, 4353);
    }


    /**
     * A prop with a non-empty svga URL is parsed and played asynchronously; otherwise its
     * shop_show image is loaded into the static headwear view. getSvga() must not return null,
     * since isEmpty is called on it.
     */
    private void showHeadwear(PropItemBean propItemBean) {
        if (propItemBean == null) {
            return;
        }

        if (!propItemBean.getSvga().isEmpty()) {
            // Stops the previous animation before a new one loads, so two headwear animations
            // never overlap.
            headwearSvga.stopAnimation(true);
            headwearSvga.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(getApplicationContext());
            try {
                parser.parse(new URL(propItemBean.getSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(final SVGAVideoEntity videoItem) {
                        if (headwearSvga != null && videoItem != null) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            headwearSvga.setImageDrawable(drawable);
                            headwearSvga.startAnimation();
                            // The static image is hidden only once the animation really starts; on
                            // a parse error the earlier preview stays.
                            headwear.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            headwear.setVisibility(View.VISIBLE);
            headwearSvga.stopAnimation(true);
            ImageLoader2.with(this).load(propItemBean.getShop_show()).into(headwear);
        }
    }


    /**
     * Picks the stored prop for the type; type 3 also redraws the headwear preview. Types 3 and 1
     * show price with effective time and may offer give, while type 4 shows price only and never
     * offers give. For example, type 1 with chosenUser set hides give and relabels buy.
     */
    private void updateBottomView(int type) {
        PropItemBean propItemBean = null;
        if (type == 3) {
            showHeadwear(headwearProp);
            propItemBean = headwearProp;
        } else if (type == 1) {
            propItemBean = mountsProp;
        } else if(type == 4){
            propItemBean = niceNumberProp;
        }

        if (propItemBean == null) {
            bottomView.setVisibility(View.GONE);
            return;
        }
        if (type == 3 || type == 1) {
            if (chosenUser != null) {
                give.setVisibility(View.GONE);
                buy.setText(2131755645);
            } else {
                give.setVisibility(View.VISIBLE);
                // The friend chooser returns with request code 4353, and onActivityResult turns
                // its result into a gift of the selected prop.
                give.setOnClickListener(v -> startActivityForResult(new Intent(PropMallActivity.this, ChoseFriendsActivity.class), 4353));
            }
            propCost.setText(getString(2131755643, propItemBean.getPrice(), propItemBean.getEffective_time()));
        } else {
            give.setVisibility(View.GONE);
            propCost.setText(getString(2131755644, propItemBean.getPrice()));
        }

        bottomView.setVisibility(View.VISIBLE);
        // chosenUser is read when buy is clicked. An empty user id marks a purchase for oneself,
        // which purchaseProps tells apart from a gift.
        final PropItemBean finalPropItemBean = propItemBean;
        buy.setOnClickListener(v -> {
            DialogUtils.showConfirmDialog(this, getString(2131756166), getString(chosenUser == null ? 2131755653 : 2131755652), true, dialog -> presenter.purchaseProps(finalPropItemBean, chosenUser == null ? "" : chosenUser.getUser_id(), type));
        });

    }

    /**
     * Plays one background SVGA at a time; null or empty URLs are ignored before the flag is set,
     * so they never block later plays.
     */
    private void playBackgroundSvga(String url) {
        if (svgaPlaying) {
            return;
        }
        if (url == null || url.isEmpty()) return;
        svgaBackground.setVisibility(View.VISIBLE);
        svgaPlaying=true;
        // Parses with the application context, so the parser does not depend on this activity's
        // context.
        SVGAParser parser = new SVGAParser(BaseApplication.getInstance());
        try {
            parser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(final SVGAVideoEntity videoItem) {
                    if (svgaBackground != null && videoItem != null) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        svgaBackground.setImageDrawable(drawable);
                        svgaBackground.startAnimation();

                        // 通过反射取出声音池和图片缓存，以便销毁时释放
                        Field[] declaredFields = videoItem.getClass().getDeclaredFields();
                        try {
                            for (Field field : declaredFields) {
                                String name = field.getName();
                                if (name.equals("soundPool")) {
                                    field.setAccessible(true);
                                    SoundPool object = (SoundPool) field.get(videoItem);
                                    // soundPools may already be null if the parse finished after
                                    // onDestroy.
                                    if (object != null && soundPools != null) soundPools.add(object);
                                }
                                if (name.equals("images")) {
                                    field.setAccessible(true);
                                    HashMap<String, Bitmap> object = (HashMap<String, Bitmap>) field.get(videoItem);
                                    if (object != null && imageMaps != null) imageMaps.add(object);
                                }
                            }
                        } catch (IllegalAccessException exception) {
                            exception.printStackTrace();
                            ToastUtils.showError(exception.getMessage());
                        }
                    }
                }

                @Override
                public void onError() {
                    // A failed parse clears the flag and hides the view, so the next action-2
                    // event can try again.
                    svgaPlaying = false;
                    if (svgaBackground != null) svgaBackground.setVisibility(View.GONE);
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL is handled the same way as a parse error, so the flag is never left
            // set.
            svgaPlaying = false;
            if (svgaBackground != null) svgaBackground.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Raw layout resource id; the layout must hold every view the binding class requires.
        return 2131492969;
    }

    @Override
    protected void initView() {
        // The bottom bar stays hidden until a prop is chosen, and the mounts title is hidden
        // because the first tab is type 3.
        bottomView.setVisibility(View.GONE);
        mMountsTitleLayout.setVisibility(View.GONE);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the tab order set in showMallPages and showMyPropPages.
                // Position 2 maps to type 4.
                switch (position) {
                    case 0:
                        propType = 3;
                        mMountsTitleLayout.setVisibility(View.GONE);
                        mHeadwearTitleLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        propType = 1;
                        mMountsTitleLayout.setVisibility(View.VISIBLE);
                        mHeadwearTitleLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        propType = 4;
                        // Position 2 leaves both title layouts as the previous tab set them.
                        break;
                }
                // Refreshes the bottom bar for the new tab; it hides if no prop of that type has
                // been chosen yet.
                updateBottomView(propType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // One loop only, so onFinished fires after a single play, hides the view and clears
        // svgaPlaying.
        svgaBackground.setLoops(1);
        svgaBackground.setClearsAfterStop(true);
        svgaBackground.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                svgaPlaying = false;
                if (svgaBackground != null) svgaBackground.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created in code instead of bound, and added to viewGroup, a FrameLayout, which is why
        // its layout params are cast to FrameLayout.LayoutParams below.
        svgaBackground = new SVGAImageView(getApplicationContext());
        svgaBackground.setVisibility(View.GONE);
        //svgaBackGroundView的背景设为半透明
        svgaBackground.setBackgroundColor(Color.parseColor("#76000000"));
        viewGroup.addView(svgaBackground);

        Intent intent = getIntent();
        if (intent != null) {
            chosenUser = (User) intent.getSerializableExtra("chose_user");
            isMyProp = intent.getBooleanExtra("is_my_prop", false);
        }

        // The "my props" entry appears only when browsing one's own shop; it opens a second
        // instance of this screen in my-prop mode.
        if (chosenUser == null && !isMyProp) {
            propOfMine.setVisibility(View.VISIBLE);
            propOfMine.setOnClickListener(v -> {
                Intent intent1 = new Intent(PropMallActivity.this, PropMallActivity.class);
                intent1.putExtra("is_my_prop", true);
                startActivity(intent1);
            });
        }

        statusBarTinted = true;
        setupToolbar(toolbar);
        toolbar.setNavigationIcon(2131231700);

        //fragment
        if (isMyProp) {
            showMyPropPages();
        } else {
            showMallPages();
        }

        // The preview avatar is the recipient's when buying for someone, otherwise the current
        // user's.
        if (chosenUser != null) {
            ImageLoader2.with(this).load(chosenUser.getAvatar()).into(userAvatar);
        } else {
            ImageLoader2.with(this).load(UserUtils.getAvatar()).into(userAvatar);
        }

        //注册EventBus
        EventBus.getDefault().register(this);

        SVGAImageView svgaView = svgaBackground;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) svgaView.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);
        // Scales the background to a width/height ratio of 0.562 that covers the screen. 1080x1920
        // gives 0.5625, so width stays 1080 and height is (int)(1080 / 0.562 + 0.5) = 1922.
        // 1080x2340 gives 0.46, so height is 2340, width is (int)(0.562 * 2340 + 0.5) = 1315, and
        // the left margin is -(235) / 2 = -117 to centre it.
        float density = screenWidth / (float) screenHeight;
        int realWidth;
        int realHeight;
        if (density > 0.562f) {
            realWidth = screenWidth;
            realHeight = (int) (screenWidth / 0.562f + 0.5f);
        } else {
            realHeight = screenHeight;
            realWidth = (int) (0.562f * screenHeight + 0.5f);
            params.setMargins(-(realWidth - screenWidth) / 2, 0, 0, 0);
        }
        params.width = realWidth;
        params.height = realHeight;
        svgaBackground.setLayoutParams(params);

        // Configures the bound headwear view; clearing after stop removes the old frame when
        // showHeadwear stops one animation to load another.
        headwearSvga.setLoops(0);
        headwearSvga.setClearsAfterStop(true);


    }

    @Override
    public void getHeadwear(int pageIndex, List<PropItemBean> propItemBeans) {

    }

    @Override
    public void getMounts(int pageIndex, List<PropItemBean> propItemBeans) {

    }

    @Override
    public void getNiceNumber(int pageIndex, List<PropItemBean> propItemBeans) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4353 also comes back for screens opened by start(). A gift starts only when
        // the result carries "user_data_result" and a headwear or mount is selected.
        if (requestCode == 4353 && resultCode == RESULT_OK && data != null) {
            try {
                User user = (User) data.getSerializableExtra("user_data_result");
                PropItemBean selectedProp = getSelectedDressUpProp();
                if (user != null && selectedProp != null) {
                    // The confirm callback runs later, so it checks presenter again before use.
                    DialogUtils.showConfirmDialog(this, getString(2131756166), getString(2131755652), true, dialog -> {
                        if (presenter != null)
                            presenter.purchaseProps(selectedProp, user.getUser_id(), propType);
                    });
                }
            } catch (Exception e) {
                //ignore
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and releases sounds before nulling the lists; parse callbacks
        // that arrive afterwards skip adding because the lists are null.
        super.onDestroy();
        if (svgaBackground != null) svgaBackground.clearAnimation();
        EventBus.getDefault().unregister(this);
        releaseSounds();
        soundPools = null;
        if (imageMaps != null) imageMaps.clear();
        imageMaps = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPropEvents( PropEvent event) {
        // Action 2 plays a background, action 4 previews only, and action 1 stores the selection
        // and refreshes the bottom bar.
        switch (event.getAction()) {
            case 2:
                if(event.getProp()!=null && !event.getProp().getSvga().isEmpty())
                    playBackgroundSvga(event.getProp().getSvga());
                break;
            case 4:
                // This local shadows the field, so a preview event never changes the current tab's
                // type.
                int   propType=  event.getPropType();
                if(propType==3){
                    if(event.getProp()!=null){
                        showHeadwear(event.getProp());
                    }

                }else if(propType==1){
                    if(event.getProp()!=null){
                        ImageLoader2.with(this).load(event.getProp().getShop_show()).into(mountsIv);
                    }
                }else if(propType==4){
                }
                break;
            case 1:
                // This assigns the local propType declared under case 4, which is still in scope
                // in the shared switch block. The field therefore keeps the tab's type, while
                // updateBottomView gets the event's type.
                propType=event.getPropType();
                PropItemBean propItemBean =event.getProp();
                if(propType==3){

                    headwearProp=propItemBean;
                    if(headwearProp!=null){
                        headwear.setVisibility(View.VISIBLE);
                        ImageLoader2.with(this).load(propItemBean.getShop_show()).into(headwear);
                    }
                }else if(propType==1){
                    mountsProp=propItemBean;
                    if(mountsProp!=null){
                        ImageLoader2.with(this).load(mountsProp.getShop_show()).into(mountsIv);
                    }
                }else if(propType==4){
                    niceNumberProp=propItemBean;
                }
                updateBottomView(propType);
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void purchaseProps(int propType, PropItemBean propItemBean, String user_id) {
        // The backpack-change event is posted on every successful purchase. A non-empty user_id
        // means a gift and sets RESULT_OK; otherwise a type-3 or type-1 purchase is also saved
        // locally through VipUtils.
        EventBus.getDefault().post(new BackpackChangeEvent());
        if (user_id != null && !user_id.isEmpty()) {
            ToastUtils.showToast(this, 2131755651);
            setResult(RESULT_OK);
        } else {
            ToastUtils.showToast(this, 2131755655);
            // propType here is the parameter, the type the presenter reports for this purchase.
            if (propType == 3) {
                BackPacket backPacket = new BackPacket();
                backPacket.setProp_show(propItemBean.getShop_show());
                backPacket.setSvga(propItemBean.getSvga());
                VipUtils.saveBackPacket(backPacket);
            } else if (propType == 1) {
                VipUtils.saveEnterProp(new EnterProp(propItemBean.getProp_name(),propItemBean.getSvga()));
            }
        }
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected CommonToolbar getToolbar() {
        // Returns no CommonToolbar; the bound toolbar is set up through setupToolbar in initData
        // instead.
        return null;
    }
}
