/*
 * Shows the signed-in user's "mine" profile screen: avatar, nickname, id, follow/fan/visitor
 * counts, levels, badges and menu entries. It is filled first from the cached user in initData,
 * then from presenter callbacks (getUserDetail, getNewCount, getUsingMedals, getBate). Each of
 * those callbacks writes the results to caches and shared preferences as well as the views.
 * lazyLoadData, run again on every onResume, rate-limits the requests with per-request timestamps.
 * Wallet income is tracked across visits to decide, after returning from the wallet screen,
 * whether to show a rating dialog. EventBus registration in initData is paired with unregistering
 * in onDestroy.
 */
package com.calvira.salam.view.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestManager;
import com.calvira.salam.common.utils.ToastUtils;

import com.facebook.appevents.AppEventsLogger;
import com.calvira.salam.R;
import com.calvira.salam.analytics.AnalyticsManager;
import com.calvira.salam.bean.Bate;
import com.calvira.salam.bean.MineUnReadCount;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.TransferAccountsAgentInfo;
import com.calvira.salam.bean.salamRoom.EnterProp;
import com.calvira.salam.chat.TuiKitHelper;
import com.calvira.salam.common.base.BaseApplication;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.SpanUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.base.fragment.BaseMvpActivity;
import com.calvira.salam.module.common.event.BackpackChangeEvent;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.model.mine.MineLogicUtil;
import com.calvira.salam.model.mine.UserDetailLogic;
import com.calvira.salam.presenter.mine.impl.UserDetailPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.UserDetailContract;
import com.calvira.salam.view.main.activity.FamilySquareActivity;
import com.calvira.salam.view.main.activity_new.UserLevelActivity;
import com.calvira.salam.view.mine.activity.AccountDetailNewActivity;
import com.calvira.salam.view.mine.activity.AccountRechargeActivity;
import com.calvira.salam.view.mine.activity.FAQActivity;
import com.calvira.salam.view.mine.activity.MedalsActivity;
import com.calvira.salam.view.mine.activity.MyInfoActivity;
import com.calvira.salam.view.mine.activity.NobleDetailsNewActivity;
import com.calvira.salam.view.mine.activity.PromoteActivity;
import com.calvira.salam.view.mine.activity.PropMallActivity;
import com.calvira.salam.view.mine.activity.SetActivity;
import com.calvira.salam.view.mine.activity.TasksActivity;
import com.calvira.salam.view.mine.activity.TransferAccountsActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.mine.activity.UserListCommonActivity;
import com.calvira.salam.view.mine.activity.UserTeamActivity;
import com.calvira.salam.view.mine.views.UserScoreDialog;
import com.calvira.salam.view.salamRoom.utils.RoomApiRequests;
import com.lormevan.base.base.BaseView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpActivity<UserDetailLogic, UserDetailPresenterImp> implements UserDetailContract.View {
    /**
     * Request code for the profile-edit screen; onActivityResult refreshes user data only for this
     * code with RESULT_OK.
     */
    private static final int INTO_USER = 4369;
    /**
     * Request code for the wallet screen; must differ from INTO_USER so onActivityResult can tell
     * the two results apart.
     */
    private static final int RESULT_INTO_INCOME = 4370;

    public static Fragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    CircleImageView mineAvatar;

    TextView mineNickname;
    TextView mineNo;
    TextView mineFollowCount;
    TextView mineFansCount;
    TextView mineLookCount;
    ImageView mineDetail;
    TextView mineFansNewCount;
    TextView mineLookNewCount;
    ItemLayout fragmentMineTransfer; //转账
    ItemLayout fragmentMineWallet; //我的钱包
    ItemLayout frgmentTeam; // 我的团队
    ItemLayout frgmentTasks; // 任务中心
    ImageView userLevel;
    TextView userLevels; // 等级
    ImageView topBg;
    ItemLayout vipCustomer;
    ImageView vipMedal;
    ItemLayout fragmentMineFamily;
    ItemLayout fragmentMineInvitationToEarn;
    /**
     * Current user, set only by updateUserInfo; null until a cached or fetched user arrives, so
     * click handlers check it first.
     */
    private User user;
    /**
     * Null until the first getUsingMedals callback, which makes lazyLoadData keep requesting the
     * backpack until then.
     */
    private List<String> usingMedals;
    private RequestManager glideRequests;
    private DiskCache cache;
    /**
     * Millisecond timestamps of the last requests, used by lazyLoadData to throttle; 0 means never
     * requested.
     */
    private long lastProfileTime = 0;
    private long lastUserDetailTime = 0;
    private long lastMedalsTime = 0;
    /**
     * Unread wallet income computed in getNewCount; read by the wallet click and by
     * showScoreDialogIfDue.
     */
    private double income;
    /**
     * Set when the wallet entry is tapped and never cleared here; once true, getNewCount adds new
     * income to the cached amount instead of replacing it.
     */
    private boolean accountClicked = false;

    @Override
    protected void initView() {
        fragmentMineInvitationToEarn.setOnClickListener(v -> PromoteActivity.start(getContext()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // glideRequests must exist before updateUserInfo runs, so it is created before the cached
        // user is drawn below.
        glideRequests = ImageLoader2.with(context);
        cache = DiskCache.getInstance(BaseApplication.getInstance());
        // The cached user is drawn with localInfo true, which keeps updateUserInfo from sending
        // the first-time level report on stale data.
        User cacheUser = UserUtils.getUserCache();
        if (cacheUser != null) {
            updateUserInfo(cacheUser, true);
            // When the cached user has no push id but a device id is stored locally, the stored id
            // is sent through reportActive.
            if (cacheUser.getPush_id().isEmpty()) {
                if (!SharedPrefUtils.getString("push_device_id", "").isEmpty()) {
                    RoomApiRequests.reportActive(SharedPrefUtils.getString("push_device_id", "")
                    );
                }

            }
        }
        EventBus.getDefault().register(this);

    }

    /**
     * Toggles the unread dot on the customer service entry; ignored when the view is not yet
     * bound.
     */
    public void setCustomerUnread(boolean is_unread) {
        if (vipCustomer != null) {
            vipCustomer.setUnReadNotification(is_unread);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Delivered on the main thread, so presenter callbacks can touch views; refetches both
     * backpack and user detail after any backpack change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backpackChange(BackpackChangeEvent event) {
        if (presenter != null) {
            presenter.getBackpack(UserUtils.getUserId());
            presenter.getUserDetail(UserUtils.getUserId());
        }
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    public void editSuccess(String type, String msg) {
        // Reached after updateUserInfo calls editInfo("first_time", "1"); the activation event is
        // logged to both analytics services.
        if (type.equals("first_time")) {
            AnalyticsManager.getInstance().trackEvent("SC_User_Activated", null);
            AppEventsLogger.newLogger(getContext()).logEvent("SC_User_Activated");
        }
    }

    @Override
    protected void lazyLoadData() {
        // Refetches user detail when none is loaded or more than 60,000 ms (one minute) has
        // passed; e.g. a resume 45 s after the last fetch is skipped.
        if (user == null || System.currentTimeMillis() - lastUserDetailTime > 60_000) {
            presenter.getUserDetail(UserUtils.getUserId());
            lastUserDetailTime = System.currentTimeMillis();
        }
        // Unread counts use a 300,000 ms (five minute) window and are also requested whenever no
        // user is loaded.
        if (user == null || (System.currentTimeMillis() - lastProfileTime) > 5 * 60 * 1000) {
            presenter.getNewCount();
            lastProfileTime = System.currentTimeMillis();
        }
        // The 1,800,000 ms (thirty minute) window starts only when getUsingMedals records
        // lastMedalsTime, not when the request is sent.
        if (usingMedals == null || (System.currentTimeMillis() - lastMedalsTime) > 30 * 60 * 1000) {
            presenter.getBackpack(UserUtils.getUserId());
        }
    }

    @Override
    public void getBate(Bate data) {
        // Both rates are narrowed to float for storage under fixed preference keys.
        SharedPrefUtils.putFloat("to_balance_bate", (float) data.getTobalance_bate());
        SharedPrefUtils.putFloat("recharge_bate", (float) data.getRecharge_bate());
    }

    @Override
    public void getNewCount(MineUnReadCount data) {
        // The wallet badge shows the server's raw income even when the income field below is
        // accumulated.
        fragmentMineWallet.setUnReadCount(data.getUser_income());

        if (cache != null) {
            try {
                // Cached per user id; a missing entry counts as "0".
                String lastAmountStr = cache.getAsString("user_income" + UserUtils.getUserId());
                if (TextUtils.isEmpty(lastAmountStr)) {
                    lastAmountStr = "0";
                }

                // After the wallet was opened, new income adds up to the cached amount
                if (accountClicked)
                    income = Double.valueOf(lastAmountStr) + data.getUser_income();
                else
                    income = data.getUser_income();

                // Example: after the wallet was opened, cached "30" plus new income 25 stores "55"
                // with a lifetime of 43,200 (12 × 60 × 60). When cache is null this block is
                // skipped and income keeps its previous value.
                cache.put("user_income" + UserUtils.getUserId(), String.valueOf(income), 12 * 60 * 60);
            } catch (Exception e) {
                // A cache read failure or a non-numeric cached string (Double.valueOf throws)
                // falls back to the raw server value, and nothing is written.
                income = data.getUser_income();
            }
        }
        fragmentMineFamily.setUnReadCount(data.getFamily_income());
        frgmentTasks.setUnReadCount(data.getInvite_income());


        // Counts above 99 are clamped, e.g. 150 shows "99"; a count of 0 hides the badge.
        if (data.getUser_fans() > 0) {
            mineFansNewCount.setVisibility(View.VISIBLE);
            if (data.getUser_fans() > 99) {
                mineFansNewCount.setText("99");
            } else {
                mineFansNewCount.setText(data.getUser_fans()+"");
            }
        } else {
            if (mineFansNewCount.getVisibility() == View.VISIBLE) {
                mineFansNewCount.setVisibility(View.GONE);
            }
        }
        if (data.getUser_see() > 0) {
            mineLookNewCount.setVisibility(View.VISIBLE);
            if (data.getUser_see() > 99) {
                mineLookNewCount.setText("99");
            } else {
                mineLookNewCount.setText(data.getUser_see()+"");
            }
        } else {
            if (mineLookNewCount.getVisibility() == View.VISIBLE) {
                mineLookNewCount.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getUserDetail(User data) {
        // A null detail is ignored so the last drawn user stays on screen.
        if (data == null) return;
       // Saving the cache lets the next initData draw this user before the network answers.
       UserUtils.saveUserCache(data);
       VipUtils.saveMedals(data.getMedals());
       TuiKitHelper.updateProfile(data);
        // localInfo false marks fresh server data, which allows the first-time report at the end
        // of updateUserInfo.
        updateUserInfo(data, false);
    }

    @Override
    public void getUsingMedals(List<String> data, EnterProp prop) {
        // Recording the time here rather than in lazyLoadData means a failed backpack request is
        // retried on the next load.
        lastMedalsTime = System.currentTimeMillis();
        this.usingMedals = data;
        VipUtils.saveEnterProp(prop);
    }

    /**
     * Draws the user into all views, persists derived values to preferences and rebinds the
     * listeners that depend on the user. localInfo true means the data came from the local cache.
     */
    private void updateUserInfo(User data, boolean localInfo) {
        this.user = data;
        if (this.context != null) {
            // The avatar is loaded only while context is set.
            glideRequests.load(ImageUrlUtils.getImageUrl(data.getAvatar())).into(mineAvatar);
        }
        VipUtils.setNickname(mineNickname, data.getNickname(), this.user.getExperience());
        mineNo.setText(StringFormatter.formatResourceWithLocale(R.string.user_no_with_id, data.getUser_no()));
        mineFollowCount.setText(StringFormatter.formatResourceWithLocale(R.string.mine_follow, data.getFollowNumberText()));
        mineFansCount.setText(StringFormatter.formatResourceWithLocale(R.string.mine_fans, data.getFansNumberText()));
        mineLookCount.setText(StringFormatter.formatResourceWithLocale(R.string.mine_lookme, data.getSeeNumberText()));
        // Enlarges characters 0 to the count text's length to size 22, which covers the count when
        // the formatted resource puts it first.
        SpanUtils.setTextSizeRange(mineFollowCount, 0, data.getFollowNumberText().length(), 22);
        SpanUtils.setTextSizeRange(mineFansCount, 0, data.getFansNumberText().length(), 22);
        SpanUtils.setTextSizeRange(mineLookCount, 0, data.getSeeNumberText().length(), 22);
        // Fan count is also handed to the room manager singleton.
        SalamRoomManager.getInstance().setFansNumber(data.getFans_number());
        // The family listener is replaced on every update: with a family id it opens that family
        // and clears unread type 2.
        if (!data.getFamily_id().isEmpty()) {
            fragmentMineFamily.setOnClickListener(v -> {
                Navigator.openFamilyDetail(getActivity(), data.getFamily_id());
                MineLogicUtil.unReadCountClick(getActivity(), 2);
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_Family_Click", null);
            });
        } else {
            // Without a family id, confirming the prompt dialog opens the family square.
            fragmentMineFamily.setOnClickListener(v -> {
                DialogUtils.showConfirmDialog(getContext(), getString(R.string.mine_family_prompt_title), getString(R.string.mine_family_prompt_content), true, confim-> {
                    AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_Family_Click", null);
                    Intent intent = new Intent(getContext(), FamilySquareActivity.class);
                    startActivity(intent);
                });


            });
        }
        // Transfer and team entries are shown only for agent and spread users respectively; the
        // transfer click reads agent fields from user.
        if (data.isAgent()) {
            fragmentMineTransfer.setVisibility(View.VISIBLE);
        } else {
            fragmentMineTransfer.setVisibility(View.GONE);
        }
        if (data.isSpread()) {
            frgmentTeam.setVisibility(View.VISIBLE);
        } else {
            frgmentTeam.setVisibility(View.GONE);
        }


        // Each level is derived from its value, stored below and shown by showLevels.
        int contributionLevel = VipUtils.getWealthLevel(data.getContribution_value());
        int charmLevel = VipUtils.getCharmLevel(data.getCharm_value());
        int activeLevel = VipUtils.getActiveLevel(data.getActive_value());


        // 保存数据
        SharedPrefUtils.put("mobile", this.user.getMobile());
        SharedPrefUtils.put("user_avatar", this.user.getAvatar());
        SharedPrefUtils.put("user_sex", Integer.valueOf(this.user.getSex()).intValue());
        SharedPrefUtils.put("user_wealth_level", contributionLevel);
        SharedPrefUtils.put("user_active_experience", this.user.getExperience());
        SharedPrefUtils.put("user_charm_level", charmLevel);
        SharedPrefUtils.put("user_active_level", activeLevel);
        SharedPrefUtils.put("user_family", data.getFamily_name());
        SharedPrefUtils.put("user_family_id", data.getFamily_id());
        SharedPrefUtils.put("is_super_admin", this.user.isSuper());
        SharedPrefUtils.put("", this.user.isAdmin());
        SharedPrefUtils.put("user_no_is_nice", this.user.isNiceNumber());

        // Save NobleLevel & NobleLevel time
        SharedPrefUtils.put("user_noble_level", this.user.getVip());
        SharedPrefUtils.put("user_noble_level_time", this.user.getVip_time());

        // A non-empty country sets is_country to true.
        if (!this.user.getCountry().isEmpty()) {
            SharedPrefUtils.put("is_country", true);
        } else if (!localInfo && !SharedPrefUtils.getBoolean("is_new_user", false)) {
            if (!this.user.getCountry().isEmpty()) {
                this.user.isRegister();
            }
        }
        VipUtils.showLevels(userLevels, contributionLevel, charmLevel, activeLevel);

        // The medal is loaded only for a non-empty URL; otherwise vipMedal keeps its previous
        // image.
        String noble_medal_url = VipUtils.getNobleMedalUrl(user.getVip(), user.getVip_time());
        if (!TextUtils.isEmpty(noble_medal_url)) {
            glideRequests.load(noble_medal_url).into(vipMedal);
        }
        // This listener replaces any earlier one on every update and opens the FAQ screen with
        // argument 0.
        vipCustomer.setOnClickListener(v->{
            FAQActivity.start(getContext(), 0);
        });

        // Sent only for server data, when the user has not reported a level and the active level
        // is at least 1; e.g. level 0 sends nothing.
        if (!localInfo && !this.user.isReportLevel() && activeLevel >= 1) {
            if (presenter!=null) {
                presenter.editInfo("first_time", "1");
            }
        }
    }

    /**
     * Requests both user detail and backpack; results arrive through getUserDetail and
     * getUsingMedals.
     */
    public void refreshUserData() {
        if (presenter != null) {
            presenter.getUserDetail(UserUtils.getUserId());
            presenter.getBackpack(UserUtils.getUserId());
        }
    }

    /**
     * Shows the rating dialog only when a user is loaded, has neither been guided nor scored, and
     * income exceeds 50, e.g. 55 qualifies and 50 does not.
     */
    public void showScoreDialogIfDue() {
        if (user != null && !user.isGuideScore() && !user.isScored() && income > 50) {
            UserScoreDialog scoreDialog = new UserScoreDialog(getActivity());
            // The dialog callback reports step 2 while the show below reports step 1.
            scoreDialog.setCallback(s -> {
                if (presenter != null) {
                    presenter.toScore(2);
                }
            });

            scoreDialog.show();
            AnalyticsManager.getInstance().trackEvent("SC_Score_Dialog_Show", null);
            // go_time is set in seconds on the local user object only.
            user.setGo_time(TimeUtils.currentTimeSeconds());
            if (presenter != null) {
                presenter.toScore(1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Profile edits refresh only on RESULT_OK, while returning from the wallet checks the
        // rating dialog for any result code.
        if (requestCode == INTO_USER && resultCode == Activity.RESULT_OK) {
            refreshUserData();
        } else if (requestCode == RESULT_INTO_INCOME) {
            showScoreDialogIfDue();
        }

        // The superclass is called after local handling, so results reach it for every request
        // code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because unregister is called only when registration from initData happened.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Clears the inherited dataLoaded flag and calls lazyLoadData directly, so each resume
        // reruns the throttled checks.
        this.dataLoaded = false;
        lazyLoadData();
    }
    /**
     * Dispatches by view id: most branches open a screen and log an analytics event.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_mine_wallet:
                Intent intent = new Intent(getContext(), AccountDetailNewActivity.class);

                // Opened for a result so returning triggers showScoreDialogIfDue; unread type 1 is
                // cleared only when there is income.
                startActivityForResult(intent, RESULT_INTO_INCOME);
                if (income > 0)
                    MineLogicUtil.unReadCountClick(getActivity(), 1);
                // From now on getNewCount accumulates income into the cached amount.
                accountClicked = true;
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_Account_Click", null);
                break;

            case R.id.frgment_Tteam:

                intent = new Intent(getContext(), UserTeamActivity.class);
                startActivity(intent);
                break;

            case R.id.frgment_Tasks:
                startActivity(new Intent(getContext(), TasksActivity.class));
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_Task_List_Click", null);
                break;

            // Builds the agent's transfer summary from the loaded user's credit, transferred
            // amounts and transfer count.
            case R.id.frgment_Transfer:
                TransferAccountsAgentInfo info = new TransferAccountsAgentInfo();
                info.setAvailable_gold(user.getAgentCredit());
                info.setTransferred_available_gold(user.getTransfer_money());
                info.setTransferred_available_money(user.getTransfer_doller());
                info.setTimes(user.getTransfer_number());
                TransferAccountsActivity.start(getActivity(), info);
                break;

            case R.id.fragment_mine_follow_layout:
                // The list opens only with a user loaded, but the analytics event is logged either
                // way.
                if (user != null)
                    UserListCommonActivity.start(getContext(), "followlist", user.getFollow_number());
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_Attention_List_Click", null);
                break;

            case R.id.fragment_mine_lookme_layout:
                if (user != null)
                    UserListCommonActivity.start(getContext(), "visitme", user.getSee_number());
                // Visitor and fan lists clear unread types 3 and 4 regardless of whether a user is
                // loaded.
                MineLogicUtil.unReadCountClick(getActivity(), 3);
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_See_Me_List_Click", null);
                break;

            case R.id.mine_fans_layout:
                if (user != null)
                    UserListCommonActivity.start(getContext(), "fanslist", user.getFans_number());
                MineLogicUtil.unReadCountClick(getActivity(), 4);
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_Fans_List_Click", null);
                break;

            // Both detail ids open the profile editor with INTO_USER, so a successful edit
            // refreshes data.
            case R.id.fragment_mine_detail:
            case R.id.mine_detail:
                startActivityForResult(new Intent(getContext(), MyInfoActivity.class), INTO_USER);
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_My_Info_Click", null);
                break;

            case R.id.mine_avatar:
                UserDetailActivity.start(getContext(), UserUtils.getUserId());
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_Avatar_Click", null);
                break;
           case R.id.vip_customer:
                Navigator.openServiceChat(getContext());
            break;
            case R.id.fragment_mine_medal:
                intent = new Intent(getContext(), MedalsActivity.class);
                startActivity(intent);
                break;

            case R.id.fragment_mine_noble:
                startActivity(new Intent(getContext(), NobleDetailsNewActivity.class));
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_Vip_Click", null);
                break;
            case R.id.fragment_mine_mall:
                startActivity(new Intent(getContext(), PropMallActivity.class));
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_Prop_Mall_Click", null);
                break;

            // Does nothing here; the family item's click listener is assigned in updateUserInfo.
            case R.id.fragment_mine_family:

                break;


            case R.id.fragment_mine_level:
                intent = new Intent(getContext(), UserLevelActivity.class );
                startActivity(intent);

                break;

            case R.id.fragment_mine_recharge:
                intent = new Intent(getContext(), AccountRechargeActivity.class);
                startActivity(intent);

                break;

            case R.id.fragment_mine_set:
                startActivity(new Intent(getContext(), SetActivity.class));
                AnalyticsManager.getInstance().getFirebaseAnalytics().logEvent("SC_Home_Mine_Setting_Click", null);
                break;

        }
    }

    @Override
    public void showErrorWithStatus(String msg) {
        // The toast is skipped when getContext() returns null.
        if (getContext() != null)
            ToastUtils.show(getContext(), msg);
    }
}
