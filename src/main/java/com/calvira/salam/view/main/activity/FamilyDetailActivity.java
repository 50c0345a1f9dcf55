/*
 * Shows one family's page: a header with the family's avatar, name, level, member count, team
 * info, top three charm entries and room list, above a paged member list. The family id comes from
 * the launch intent. initData requests page 1 of both the info and the rooms, and the presenter
 * answers through the FamilyDetailContract.View callbacks below. The identity value in the info
 * response decides which actions appear. Join, leave and credit income each send a request whose
 * success callback reloads page 1, while member removal updates the list locally.
 */
package com.calvira.salam.view.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.home.FamilyDetailBean;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.common.widget.SlideRecyclerView;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.g.a.payment.PaymentChooser;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.model.home.FamilyDetailLogic;
import com.calvira.salam.presenter.home.impl.FamilyDetailPresenter;
import com.calvira.salam.presenter.home.interfaces.FamilyDetailContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.main.adapter.FamilRoomListAdapter;
import com.calvira.salam.view.main.adapter_new.FamilyUserListAdapter;
import com.calvira.salam.view.mine.activity.FAQActivity;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

/**
 * Also receives the option picked from the toolbar's chooser through onResult.
 */
public class FamilyDetailActivity extends ModelActivity<FamilyDetailLogic, FamilyDetailPresenter> implements FamilyDetailContract.View, ResultCallback<PaymentChooser.ChooserOption> {
   
    private FamilRoomListAdapter roomAdapter;
    private FamilyUserListAdapter userAdapter;

    private RecyclerView roomRecyclerView;
    /**
     * Read from the "family" intent extra in getToolbar. If it is empty or missing, initData
     * finishes the activity and initView returns early.
     */
    private String familyId;
    /**
     * Inflated without a parent and handed to userAdapter as its header, so the header scrolls
     * together with the member list.
     */
    private View headerView;
    private ImageView familyAvatar;
    private ImageView teamAvatar;
    private TextView familyIdText;
    private TextView familyNameText;
    private TextView familyLevelText;
    private TextView memberCountText;
    private ImageView startStatusIcon;
    private TextView teamNameText;
    private TextView creditText;
    private TextView incomeButton;
    private TextView roomsEmptyText;
    private TextView familyReportText;
    private TextView charmTitle;
    private TextView memberTitle;
    private TextView teamUserNoText;
    private ImageView countryFlag;
    /**
     * Member list, assigned by FamilyDetailActivity_ViewBinding, which is why it is
     * package-private. Swiping a row to reveal its buttons is enabled only for identity 2.
     */
    SlideRecyclerView recyclerView;
    private RelativeLayout joinLayout;

    private LinearLayout charmLayout;
    private ImageView charmAvatar1;
    private TextView charmNameText1;
    private ImageView charmAvatar2;
    private TextView charmNameText2;
    private ImageView charmAvatar3;
    private TextView charmNameText3;
    TextView textFamilyApply;

    CommonToolbar toolbar;
    /**
     * Holds the last page-1 response. It stays null until the first one arrives, which is why the
     * click handlers check it before use.
     */
    private FamilyDetailBean familyDetail;
    /**
     * Member picked for removal in the child-click listener. It is kept until killFamily confirms,
     * so that same object can be removed from the adapter data.
     */
    private User selectedUser;



    /**
     * Finds the header widgets. The family avatar, id, name, count, level, star icon, report,
     * credit text and income button are looked up in the activity layout, and the rest in the
     * inflated header. roomAdapter must already exist, because it is attached here.
     */
    private void initHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout.header_family_info_new, null);
        familyAvatar = findViewById(R.id.family_avatar);
        teamAvatar = headerView.findViewById(R.id.team_avatar);

        // Charm ranking avatars (up to 3)
        charmAvatar1 = headerView.findViewById(R.id.charm_avatar_1);
        charmAvatar2 = headerView.findViewById(R.id.charm_avatar_2);
        charmAvatar3 = headerView.findViewById(R.id.charm_avatar_3);

        familyIdText = findViewById(R.id.family_id);
        familyNameText = findViewById(R.id.family_name);
        memberCountText = findViewById(R.id.family_member_count);
        familyLevelText = findViewById(R.id.family_level_tv);
        startStatusIcon = findViewById(R.id.family_start_icon);
        teamUserNoText = headerView.findViewById(R.id.team_user_no);
        teamNameText = headerView.findViewById(R.id.team_name);
        countryFlag = headerView.findViewById(R.id.country_flag);
        familyReportText = findViewById(R.id.family_report_content);
        roomsEmptyText = headerView.findViewById(R.id.allotted_room);
        joinLayout = headerView.findViewById(R.id.layout_join_family_member);

        charmNameText1 = headerView.findViewById(R.id.charm_rank_name_1);
        charmNameText2 = headerView.findViewById(R.id.charm_rank_name_2);
        charmNameText3 = headerView.findViewById(R.id.charm_rank_name_3);

        memberTitle = headerView.findViewById(R.id.family_member_title);
        creditText = findViewById(R.id.family_credit);
        incomeButton = findViewById(R.id.income_credit_exchange);
        roomRecyclerView = headerView.findViewById(R.id.room_list);
        roomRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        roomRecyclerView.setAdapter(roomAdapter);
        charmTitle = headerView.findViewById(R.id.family_charm_title);
        charmLayout = headerView.findViewById(R.id.family_charm_layout);

        // Income is requested only when the parsed credit is at least 50: "50" or "120.5" sends
        // the request, and "49.9" shows a toast. A credit that cannot be parsed, or missing family
        // info, throws inside the try and is only logged, so nothing visible happens.
        incomeButton.setOnClickListener(v -> {
            if (familyDetail != null) {
                try {
                    double credit = Double.parseDouble(familyDetail.getFamily_info().getCredit());
                    if (credit >= 50) {
                        if (presenter != null) {
                            presenter.incomeCredit(familyId);
                        }
                    } else {
                        ToastUtils.showToast(this, getString(R.string.this_family_cannot_be_revenued));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts the page for a family id passed under the "family" extra, which getToolbar reads
     * back.
     */
    public static void launch(Context context, String familyId) {
        Intent intent = new Intent(context, FamilyDetailActivity.class);
        intent.putExtra("family", familyId);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a family id there is nothing to load, so the activity closes before any adapter
        // or header view is created.
        if (TextUtils.isEmpty(familyId)){
            finish();
            return;
        }
        WindowUtils.setStatusBarDarkTheme(this, false);
        WindowUtils.setTranslucentStatus(this);
        // Created before initHeader, which attaches this adapter to the header's room list.
        roomAdapter = new FamilRoomListAdapter(this);
        initHeader();
        userAdapter = new FamilyUserListAdapter(this);
        ScreenUtils.dpToPx(this, 40.0F);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(userAdapter);
        // headerView is only non-null after initHeader has run above.
        userAdapter.setHeaderView(headerView);
        GradientDrawable myGrad = new GradientDrawable();
        myGrad.setColor(getResources().getColor(R.color.color_02000000));
        toolbar.setToolbarBgResource(myGrad);
        toolbar.setBackButton(R.drawable.back_white);
        toolbar.setToolbarTitleColor(com.calvira.salam.R.color.white);
        // The screen's options, answered by onResult.
        toolbar.showImageRight(R.drawable.icon_more_gray, v -> new PaymentChooser(this).pickOptions(this,
                PaymentChooser.ChooserOption.EDIT_PROFILE, PaymentChooser.ChooserOption.EXIT_FAMILY, PaymentChooser.ChooserOption.CONTRACT_US));
        // Both requests ask for page 1. getFamilyInfo then fills the header and replaces the
        // members, and getFamilyRooms shows or hides the room section.
        presenter.getFamilyInfo(familyId,1);
        presenter.getFamilyRooms(familyId,1);
        // Either swipe button (cancel or item_confirm) closes the open row and asks the presenter
        // to remove that member. The row itself is dropped only later, in killFamily.
        userAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.cancel || view.getId() == R.id.item_confirm){
                recyclerView.smoothCloseItem();
                selectedUser = userAdapter.getItem(position);
                if (presenter != null && selectedUser != null){
                    presenter.killFamily(selectedUser.getId(),familyId);
                }
            }
        });
    }

    @Override
    public void onResult(PaymentChooser.ChooserOption item) {
        switch (item){
            case EDIT_PROFILE:
                if (familyDetail != null && familyDetail.getFamily_info() != null){
                    FamilyCreateActivity.start(this, familyDetail.getFamily_info());
                }
                break;
            case EXIT_FAMILY:
                showProgress(getString(R.string.loading));
                presenter.exitFamily(familyId);
                break;
            case CONTRACT_US:
                FAQActivity.startWithPosition(this, 0, 2);
                break;
        }
    }

    @Override
    public void exitFamily() {
        presenter.getFamilyInfo(familyId,1);
        SharedPrefUtils.remove("user_family");
        SharedPrefUtils.remove("user_family_id");
        ToastUtils.showToast(this, R.string.apply_success);
    }



    /**
     * Page 1 replaces the members and later pages add to them. The header is only refreshed for page 1.
     */
    @Override
    public void getFamilyInfo(FamilyDetailBean familyDetailBean, int pageIndex) {

        // A null member list leaves the list and its title unchanged, but the header is still
        // refreshed for page 1.
        if (familyDetailBean.getMember_list() != null) {
            memberTitle.setVisibility(View.VISIBLE);
            userAdapter.setPageData(pageIndex, familyDetailBean.getMember_list());
        }
        if (pageIndex > 1) {
            return;
        }
        // Only page-1 responses reach this assignment, so familyDetail always matches the header
        // data last shown.
        this.familyDetail = familyDetailBean;
        ImageLoader2.with(this).load(ImageUrlUtils.thumbnailUrl(familyDetailBean.getFamily_info().getFamily_avatar(),150)).into(familyAvatar);
        ImageLoader2.getRequestBuilder(this).load(familyDetailBean.getTeam_info().getAvatar()).into(teamAvatar);

        // Load charm ranking avatars
        if (familyDetailBean.getCharm_list().size() >= 1) {
            // Reached with at least one entry. For example, two entries show the title and layout,
            // fill slots 1 and 2, and clear slot 3. An empty list hides both views and clears
            // slots 2 and 3.
            charmTitle.setVisibility(View.VISIBLE);
            charmLayout.setVisibility(View.VISIBLE);
            ImageLoader2.getRequestBuilder(FamilyDetailActivity.this).load(familyDetailBean.getCharm_list().get(0).getAvatar()).into(charmAvatar1);
            charmNameText1.setText(familyDetailBean.getCharm_list().get(0).getNickname());
        } else {
            charmTitle.setVisibility(View.GONE);
            charmLayout.setVisibility(View.GONE);
        }
        // Slots 2 and 3 are filled when the list has that many entries, and cleared otherwise.
        if (familyDetailBean.getCharm_list().size() >= 2) {
            ImageLoader2.getRequestBuilder(FamilyDetailActivity.this).load(familyDetailBean.getCharm_list().get(1).getAvatar()).into(charmAvatar2);
            charmNameText2.setText(familyDetailBean.getCharm_list().get(1).getNickname());
        } else {
            charmAvatar2.setImageDrawable(null);
            charmNameText2.setText("");
        }
        if (familyDetailBean.getCharm_list().size() >= 3) {
            ImageLoader2.with(FamilyDetailActivity.this).load(familyDetailBean.getCharm_list().get(2).getAvatar()).into(charmAvatar3);
            charmNameText3.setText(familyDetailBean.getCharm_list().get(2).getNickname());
        } else {
            charmAvatar3.setImageDrawable(null);
            charmNameText3.setText("");
        }

        familyIdText.setText("ID:" + familyDetailBean.getFamily_info().getCord_id());
        familyNameText.setText(familyDetailBean.getFamily_info().getFamily_name());
        // Shows, for example, "(12/50)", built from the member count and the family's max number.
        memberCountText.setText("(" + familyDetailBean.getFamily_number() + "/" + familyDetailBean.getFamily_info().getMax_number() + ")");
        familyLevelText.setText("LV" + familyDetailBean.getFamily_info().getFamily_level());
        toolbar.setToolbarTitle(familyDetailBean.getFamily_info().getFamily_name());
        // INVISIBLE rather than GONE keeps the icon's space when is_start() is false. The icon
        // image is set only when it is shown.
        startStatusIcon.setVisibility(familyDetailBean.getFamily_info().is_start() ? View.VISIBLE : View.INVISIBLE);
        if (familyDetailBean.getFamily_info().is_start()){
            startStatusIcon.setImageResource(VipUtils.getStartIcon(familyDetailBean.getFamily_info().getIs_start()));
        }
        VipUtils.setTeamInfo(teamNameText, familyDetailBean.getTeam_info().getNickname(),familyDetailBean.getTeam_info().getExperience());

        // The value stays -1 when the country is missing or not an integer. For example, "abc"
        // leaves -1 and hides the flag below, as does an empty flag URL.
        int countryId = -1;
        try {
            countryId = Integer.parseInt(familyDetailBean.getTeam_info().getCountry());
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(familyDetailBean.getTeam_info().getCountry_flag()) || countryId < 0) {
            countryFlag.setVisibility(View.GONE);
        } else {
            countryFlag.setVisibility(View.VISIBLE);
            ImageLoader2.with(FamilyDetailActivity.this).load(familyDetailBean.getTeam_info().getCountry_flag())
                    .into(countryFlag);
        }
        teamUserNoText.setText("ID:" + familyDetailBean.getTeam_info().getUser_no());

        familyReportText.setText(familyDetailBean.getFamily_info().getFamily_report());

        // Identity 0 shows a join button, hides monthly amounts and disables swiping. Identity 1
        // shows a leave button with monthly amounts. Identity 2 shows the family data button,
        // enables swipe-to-remove and shows the formatted credit with the income button. Other
        // values leave these views as they were. The join layout is hidden in all three cases.
        switch (familyDetailBean.getIdentity()) {
            case 0:
                textFamilyApply.setVisibility(View.VISIBLE);
                textFamilyApply.setText(R.string.join);
                userAdapter.setShowMonthMoney(false);
                joinLayout.setVisibility(View.GONE);
                recyclerView.setSlideEnabled(false);
     
                creditText.setVisibility(View.GONE);
                incomeButton.setVisibility(View.GONE);
        
                break;
            case 1:
                textFamilyApply.setVisibility(View.VISIBLE);
                textFamilyApply.setText(R.string.leave_family);
                userAdapter.setShowMonthMoney(true);
                joinLayout.setVisibility(View.GONE);
                creditText.setVisibility(View.GONE);
                incomeButton.setVisibility(View.GONE);
                recyclerView.setSlideEnabled(false);

                break;
            case 2:
                textFamilyApply.setVisibility(View.VISIBLE);
                textFamilyApply.setText(R.string.family_data);
                userAdapter.setShowMonthMoney(true);
                joinLayout.setVisibility(View.GONE);
                recyclerView.setSlideEnabled(true);
                creditText.setVisibility(View.VISIBLE);
                creditText.setText(StringFormatter.formatStringWithLocale(getString(R.string.family_credit_format), familyDetailBean.getFamily_info().getCredit()));
                incomeButton.setVisibility(View.VISIBLE);

                break;
        }
        // The progress shown for join or leave is cleared here only for page-1 responses, or in
        // showErrorWithStatus on error.
        dismissProgress();
    }

    @Override
    public void getFamilyRooms(List<ChatRoom> chatRooms, int pageIndex) {
        // The room views show when rooms came back or when this is a later page; an empty page 1
        // hides both. The adapter's own page index is passed, not pageIndex.
        roomsEmptyText.setVisibility(chatRooms.size() > 0 || pageIndex != 1 ? View.VISIBLE : View.GONE);
        roomRecyclerView.setVisibility(chatRooms.size() > 0 || pageIndex != 1 ? View.VISIBLE : View.GONE);
        roomAdapter.setPageData(roomAdapter.getPageIndex(), chatRooms);
    }

    @Override
    public void incomeCredit() {
        presenter.getFamilyInfo(familyId,1);
        ToastUtils.showToast(this, getString(R.string.family_revenue_success));
    }

    @Override
    public void joinFamily() {
        presenter.getFamilyInfo(familyId,1);
        if (familyDetail != null && familyDetail.getFamily_info() != null) {
            SharedPrefUtils.put("user_family", familyDetail.getFamily_info().getFamily_name());
            SharedPrefUtils.put("user_family_id", familyDetail.getFamily_info().getFamily_id());
        }
        ToastUtils.showToast(this, R.string.apply_success);
    }

    @Override
    public void killFamily() {
        if (selectedUser != null){
            userAdapter.getData().remove(selectedUser);
            userAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_detail;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initView() {
        // initData returned before creating the adapters and header views.
        if (TextUtils.isEmpty(familyId)) return;

        // The meaning of this single button follows the identity from the last page-1 response.
        textFamilyApply.setOnClickListener(v -> {
            if (familyDetail == null) return;

            switch (familyDetail.getIdentity()) {
                case 0: // Not a member - join family
                    // Joining is offered only when no family name is stored for the user;
                    // otherwise a toast says they already belong to one. The request is sent only
                    // from the confirm dialog's action.
                    if (TextUtils.isEmpty(UserUtils.getFamilyName())){
                        DialogUtils.showConfirmDialog(FamilyDetailActivity.this, StringFormatter.formatResourceWithLocale(R.string.join_family_member, "1"), view -> {
                            showProgress(getString(R.string.loading));
                            presenter.joinFamily(familyId);
                        });
                        
                    }else {
                        ToastUtils.showToast(FamilyDetailActivity.this, R.string.already_join_family_str);
                    }
                    break;
                case 1: // Member - leave family
                    // Unlike joining, leaving from this button asks for no confirmation.
                    showProgress(getString(R.string.loading));
                    presenter.exitFamily(familyId);
                    break;
                case 2: // Edit family info
                    if (familyDetail == null || familyDetail.getFamily_info() == null) return;
                    FamilyCreateActivity.start(FamilyDetailActivity.this, familyDetail.getFamily_info());
                    break;
                default:
                    break;
            }
        });

        joinLayout.setOnClickListener(v -> {
            Navigator.openMyFamily(v.getContext(), familyId);
        });
        // The room list sits inside the header, and its load-more is tied to the member
        // RecyclerView as well. Each request uses its adapter's current page index.
        roomAdapter.setOnLoadMoreListener(() -> presenter.getFamilyRooms(familyId,roomAdapter.getPageIndex()),recyclerView);
        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChatRoom item = roomAdapter.getItem(position);
            if (item != null){
                ChatRoomEnterHelper.enterRoom(this,item);
            }
        });
        // Further member pages go through getFamilyInfo, which for pages above 1 only appends
        // members and leaves the header alone.
        userAdapter.setOnLoadMoreListener(() -> presenter.getFamilyInfo(familyId,userAdapter.getPageIndex()),recyclerView);
        userAdapter.setOnItemClickListener((adapter, view, position) -> {
            User user = userAdapter.getItem(position);
            if (user != null){
                UserDetailActivity.start(this,user.getId());
            }
        });

        teamAvatar.setOnClickListener(v -> {
            if (familyDetail == null || familyDetail.getTeam_info() == null) return;
            UserDetailActivity.start(this,familyDetail.getTeam_info().getUser_id());
        });

 

        // Charm ranking avatar clicks
        charmAvatar1.setOnClickListener(v -> {
            // The index checks match the slots getFamilyInfo fills, so tapping a cleared slot
            // opens nothing.
            if (familyDetail.getCharm_list().size() > 0) {
                UserDetailActivity.start(this, familyDetail.getCharm_list().get(0).getUser_id());
            }
        });

        charmAvatar2.setOnClickListener(v -> {
            if (familyDetail.getCharm_list().size() > 1) {
                UserDetailActivity.start(this, familyDetail.getCharm_list().get(1).getUser_id());
            }
        });

        charmAvatar3.setOnClickListener(v -> {
            if (familyDetail.getCharm_list().size() > 2) {
                UserDetailActivity.start(this, familyDetail.getCharm_list().get(2).getUser_id());
            }
        });
    }

    @Override
    public void showErrorWithStatus(String msg) {
        dismissProgress();
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected CommonToolbar getToolbar() {
        // familyId is assigned only here, so this must run before initData, or the activity
        // finishes at once. The bound toolbar field is styled in initData instead of being
        // returned.
        familyId = getIntent().getStringExtra("family");
        return null;
    }

  

}
