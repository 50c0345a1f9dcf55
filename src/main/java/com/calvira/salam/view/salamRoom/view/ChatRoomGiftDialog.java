/*
 * Lets the user pick a gift, a quantity and one or more receivers, then asks the presenter to send
 * it. The presenter's results flow back into the views: gift list, credit balance, week star
 * avatars and send outcome. ChatRoomGiftDialog_ViewBinding binds the views from initViews;
 * initListeners then wires gift selection and the send button, and show rebuilds the receiver list
 * from the room's seats each time it opens. The selected gift, chosen receiver, count, send-to-all
 * flag and displayed balance are shared across methods, and dismiss puts count, gift and panels
 * back to their defaults. After a classic send the result is broadcast to the room socket and,
 * during a PK between two rooms, to the other room's channel.
 */
package com.calvira.salam.view.salamRoom.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calvira.salam.R;
import com.calvira.salam.bean.Gift;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.salamRoom.ChatRoomUser;
import com.calvira.salam.bean.salamRoom.GiftGiveResult;
import com.calvira.salam.bean.salamRoom.GiftNum;
import com.calvira.salam.bean.salamRoom.PkInfoBean;
import com.calvira.salam.bean.salamRoom.SalamRoomMember;
import com.calvira.salam.bean.salamRoom.SalamRoomUserOnline;
import com.calvira.salam.common.utils.DiskCache;
import com.calvira.salam.common.utils.GsonUtils;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.StubHolder;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.SpeedRecyclerView;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.model.chatRoom.ChatRoomGiftDialogLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomGiftDialogPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomGiftDialogContract;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.wedget.dialog2.MvpPopup;
import com.calvira.salam.view.common.wedget.dialog2.PopupConfig;
import com.calvira.salam.view.salamRoom.adapter.GiftDialogMemberSelectAdapter;
import com.calvira.salam.view.salamRoom.adapter.GiftDialogNumSelectAdapter;
import com.calvira.salam.view.salamRoom.adapter.GiftListAdapter;
import com.calvira.salam.view.salamRoom.utils.RoomMessages;
import com.calvira.salam.view.salamRoom.utils.RotateViewUtils;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.PageRecyclerView.PagingScrollHelper;

import com.calvira.salam.common.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for choosing and sending gifts inside the salam room.
 *
 * <p>This class wires together the gift list RecyclerView, the member selector
 * panel, the gift quantity picker, and the send button. It delegates network
 * operations (e.g., sending a gift) to {@link ChatRoomGiftDialogPresenterImp}
 * and displays balance information from the presenter.</p>
 */
public class ChatRoomGiftDialog extends MvpPopup<ChatRoomGiftDialogLogic, ChatRoomGiftDialogPresenterImp>
        implements ChatRoomGiftDialogContract.View {

    /**
     * These view fields are package-visible so the binding class can fill them; they stay null
     * until initViews has bound the layout.
     */
    TextView myBalance;
    TextView recharge;
    SpeedRecyclerView giftRecycler;
    TextView memberSelect;
    TextView giftNum;
    TextView giftGive;
    RecyclerView seatMember;
    RecyclerView giftNumSelect;
    LinearLayout weekEnter;
    RelativeLayout weekPerson;
    LinearLayout mSelectSeatLayout;
    private GiftListAdapter giftAdapter;
    private GiftDialogMemberSelectAdapter memberAdapter;
    private DiskCache diskCache;
    /**
     * pageSize columns times spanCount rows gives 8 gifts per page in currentPage; spanCount must
     * stay equal to the 2 rows passed to GridLayoutManager in initViews.
     */
    private int pageSize = 4;
    private int spanCount = 2;
    /**
     * Only getGiftList assigns this; the cached list loaded in initViews goes straight to the
     * adapter, so this stays empty and show keeps requesting the list until the presenter delivers
     * one.
     */
    private List<Gift> gifts = new ArrayList<>();
    /**
     * Stays null until a gift list arrives; getGiftList only picks the first gift when nothing is
     * selected yet, so a user's choice survives a refresh.
     */
    private Gift selectedGift = null;
    /**
     * Not cleared by dismiss, so the same receiver is preselected by fillMemberSelector the next
     * time the dialog opens.
     */
    private ChatRoomUser selectedUser = null;
    private int giftCount = 1;
    /**
     * Local copy that is reduced after each send; the server value is only fetched again by
     * getCredit on the next show.
     */
    private double balance = 0;
    /**
     * When true, sendGift ignores the member list and uses giftGiveAllOnline; selectSingleMember
     * clears it and show calls that, so every opening starts in single-receiver mode.
     */
    private boolean sendToAll = false;
    /**
     * Tracks only the avatars this dialog added, so getWeekStarList can remove them without
     * touching other children of weekPerson.
     */
    private List<CircleImageView> weekAvatars = new ArrayList<>();

    // Width of the screen is used to calculate paging offsets when the user
    // swipes through gift lists that are laid out in a fixed size grid.
    private int screenWidth;

    public ChatRoomGiftDialog(Context context) {
        super(context);
        // Page-snapping scroll listener; it is created but never attached.
        new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ToastUtils.debug("onScrollStateChanged   :   " + newState);
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int offset = currentPage() * screenWidth;
                    giftRecycler.smoothScrollBy(offset - recyclerView.computeHorizontalScrollOffset(), 0);
                }
            }
        };
        // Handler for queued gift requests; it is created but never kept.
        new Handler() {
            @Override
            public void handleMessage(Message message) {
                try {
                    GiftRequest request = (GiftRequest) message.getData().getSerializable("data");
                    if (presenter != null && request != null) {
                        presenter.GiftGive(request.getUserId(), request.getRoomId(), request.getGift(), request.getCount());
                    }
                } catch (Exception e) {
                }
            }
        };
        screenWidth = ScreenUtils.getScreenWidth(context);
        keepPresenter = true;
    }

    /**
     * Sets up the gift quantity picker with preset amounts.
     */
    private void setupNumSelect() {
        // Fixed quantity presets; choosing one replaces giftCount and closes the picker in the
        // click handler below.
        List<GiftNum> numList = new ArrayList<>();
        numList.add(new GiftNum(1, ""));
        numList.add(new GiftNum(7, ""));
        numList.add(new GiftNum(17, ""));
        numList.add(new GiftNum(77, ""));
        numList.add(new GiftNum(111, ""));
        numList.add(new GiftNum(555, ""));
        numList.add(new GiftNum(777, ""));

        GiftDialogNumSelectAdapter numSelectAdapter = new GiftDialogNumSelectAdapter(context);
        numSelectAdapter.setData(numList);
        giftNumSelect.setAdapter(numSelectAdapter);
        numSelectAdapter.setOnItemClickListener((adapter, view, position, item) -> {
            setGiftCount(item.getNumber());
            giftNumSelect.setVisibility(View.GONE);
        });
    }

    /**
     * Toggles visibility of the member selector panel and updates arrow icon.
     */
    private void toggleSeatSelect() {
        // v becomes true only when an open panel is being closed, the same value resetSelection
        // passes when collapsing, so the arrow on memberSelect follows the panel state.
        boolean v = false;
        if (mSelectSeatLayout.getVisibility() == View.VISIBLE) {
            v = true;
            mSelectSeatLayout.setVisibility(View.GONE);
        } else {
            mSelectSeatLayout.setVisibility(View.VISIBLE);
        }
        RotateViewUtils.rotateView(memberSelect, v);
        // Opening or closing the seat panel always hides the quantity picker, so the two panels
        // are never shown together.
        if (giftNumSelect.getVisibility() == View.VISIBLE) {
            giftNumSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Updates balance in UI.
     */
    private void setBalance(double balance) {
        // The field keeps the fraction for later subtraction; only the text is truncated, e.g.
        // 12.9 is shown as 12.
        this.balance = balance;
        // Drop decimals
        BigDecimal decimal = new BigDecimal(new Double(balance).longValue());
        myBalance.setText(decimal + "");
    }

    /**
     * Sets number of gifts to send.
     */
    private void setGiftCount(int count) {
        giftCount = count;
        // giftNum is both the quantity label and the button that opens the picker in
        // onViewClicked.
        giftNum.setText(String.valueOf(giftCount));
    }

    /**
     * Marks the selected member so the next gift is sent to them.
     */
    private void setSelectedUser(ChatRoomUser user) {
        this.selectedUser = user;
    }

    /**
     * Collapses the member selector and resets arrow orientation.
     */
    private void resetSelection() {
        // Passes true, matching the value toggleSeatSelect uses when it closes the panel.
        mSelectSeatLayout.setVisibility(View.GONE);
        RotateViewUtils.rotateView(memberSelect, true);
    }

    /**
     * The last visible index maps to a zero-based page of 8 gifts, rounded by adding half a page.
     * For example, last=7 gives (7+4)/8=1, so page 0; last=15 gives 19/8=2, so page 1; last=3
     * gives 0, clamped to page 0.
     */
    private int currentPage() {
        GridLayoutManager layoutManager = (GridLayoutManager) giftRecycler.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int currentPage = (lastVisibleItemPosition + (spanCount * pageSize / 2)) / (pageSize * spanCount);
        return currentPage <= 0 ? 0 : currentPage - 1;
    }

    /**
     * Validates input and constructs the gift send request.
     */
    private void sendGift() {
        // Nothing is sent while an up-seat request is running (SalamRoomManager.roomSwitching).
        if (SalamRoomManager.roomSwitching) {
            return;
        }

        // A count below one is silently ignored.
        if (giftCount < 1) {
            return;
        }

        if (sendToAll) {
            presenter.giftGiveAllOnline(SalamRoomManager.getInstance().getRoomId(), selectedGift, giftCount);
        } else {
            // Receivers are the selected rows of the member panel, excluding rows with an empty id
            // and the current user; this also filters out a preselected user who is the sender.
            List<String> receiverIds = new ArrayList<>();
            for (SalamRoomUserOnline user : memberAdapter.getData()) {
                if (!TextUtils.isEmpty(user.getId()) && !user.getId().equals(UserUtils.getUserId()) && user.isSelect()) {
                    receiverIds.add(user.getId());
                }
            }
            // With nothing selected, the user gets a prompt and no request is made.
            if (receiverIds.size() == 0) {
                ToastUtils.showToast(context, R.string.select_receiver_please);
                return;
            }
            if (presenter != null)
                presenter.giftGiveNew(SalamRoomManager.getInstance().getRoomId(), receiverIds, selectedGift, giftCount);
        }
    }

    class GiftRequest implements Serializable {

        private String userId;
        private String roomId;
        private Gift gift;
        private int count;

        public int getCount() {
            return count;
        }

        public String getUserId() {
            return userId;
        }

        public Gift getGift() {
            return gift;
        }

        public String getRoomId() {
            return roomId;
        }
    }

    class GiftSendThread extends Thread {
        public StubHolder<GiftRequest> queue;
    }

    @Override
    public void GiftGibeResult(GiftGiveResult result, Gift data, int count) {
        // Sends the gift result to the room socket first; the PK relay below only runs when the
        // result carries a positive score.
        if (SalamRoomManager.getInstance() != null) {
            /* 发送聊天室socket */
            SalamRoomManager.getInstance().sendMessage(RoomMessages.giftJson(result));
            if (result.getScore() > 0) {
                if (SalamRoomManager.getInstance().getRoomInfo() != null) {
                    PkInfoBean pkInfoBean = SalamRoomManager.getInstance().getRoomInfo().getPk_info();
                    if (pkInfoBean != null) {
                        // A PK whose user room and attached room are the same is not relayed.
                        if (!pkInfoBean.getUser_room().equals(pkInfoBean.getAttach_room())) {
                            // The message goes to the opposite side. If this room is the user
                            // room, it is sent to the attached room with attack_text_room;
                            // otherwise it goes to the user room with user_text_room.
                            if (pkInfoBean.getUser_room().equals(
                                    SalamRoomManager.getInstance().getRoomId())) {
                                /* 发送通道socket */
                                SalamRoomManager.getInstance().sendOtherChannelMessage(
                                        SalamRoomManager.getInstance().getRoomInfo().getPk_info().getAttach_room(),
                                        SalamRoomManager.getInstance().getRoomInfo().getPk_info().getAttack_text_room(),
                                        RoomMessages.giftWebsocketJson(result));
                            } else {
                                SalamRoomManager.getInstance().sendOtherChannelMessage(
                                        SalamRoomManager.getInstance().getRoomInfo().getPk_info().getUser_room(),
                                        SalamRoomManager.getInstance().getRoomInfo().getPk_info().getUser_text_room(),
                                        RoomMessages.giftWebsocketJson(result));
                            }
                        }

                    }
                }
            }
        }
        // Balance is reduced locally by price times count. For example, 100 minus 10×7 leaves 30.
        // A result below zero leaves the shown balance unchanged.
        double ba = balance - data.getDoublePrice() * count;
        if (ba >= 0) {
            setBalance(ba);
        }
    }


    private GiftSendThread giftThread = null;

    /**
     * Opens the dialog and selects the provided user in the member panel.
     */
    public void selectUser(ChatRoomUser user) {
        // The user is stored before show so that fillMemberSelector, called from show, marks or
        // inserts them.
        setSelectedUser(user);
        show();
    }

    /**
     * Restores default UI state when the dialog is closed.
     */
    @Override
    public void dismiss() {
        // After closing, count returns to 1, the first gift is reselected (or none if the list is
        // empty), and both panels are collapsed, so the next opening starts from defaults.
        super.dismiss();
        setGiftCount(1);
        String selectedId = "";
        if (giftAdapter.getData() != null && giftAdapter.getData().size() > 0) {
            selectedGift = giftAdapter.getData().get(0);
            selectedId = selectedGift.getId();
        } else {
            selectedGift = null;
        }
        giftAdapter.setSelectedId(selectedId);
        giftAdapter.notifyDataSetChanged();
        resetSelection();
        giftNumSelect.setVisibility(View.GONE);
    }

    /**
     * Displays the latest credit balance returned by the presenter.
     */
    @Override
    public void getCredit(double data) {
        setBalance(data);
    }

    /**
     * Displays the list of gifts and caches them on disk.
     */
    @Override
    public void getGiftList(List<Gift> data) {
        if (null == selectedGift && null != data && data.size() > 0) {
            selectedGift = data.get(0);
            giftAdapter.setSelectedId(selectedGift.getId());
        }
        gifts = data;
        giftAdapter.setData(data);
        giftAdapter.notifyDataSetChanged();
        try {
            // Stored under the same key that initViews reads, so the next dialog instance can show
            // gifts before the network reply arrives.
            if (diskCache != null)
                diskCache.put("cache_room_gift", data);
        } catch (Exception e) {
            ToastUtils.log("gift_array", e.getMessage() + "--");
        }
    }

    /**
     * Shows the week star avatars returned by the presenter.
     */
    @Override
    public void getWeekStarList(List<User> data) {
        // Density keeps its fraction; pixel sizes are rounded to the nearest int.
        float density = context.getResources().getDisplayMetrics().density;
        // At most three avatars are shown; fewer if the list is shorter.
        int showNum = 3;
        if (data.size() < 3) {
            showNum = data.size();
        }
        // Previously added avatars are removed first, so repeated calls do not stack more avatars.
        for (CircleImageView oldAvatar : weekAvatars) {
            weekPerson.removeView(oldAvatar);
        }
        weekAvatars.clear();
        for (int i = 0; i < showNum; i++) {
            CircleImageView circleImageView = new CircleImageView(context);
            weekAvatars.add(circleImageView);
            circleImageView.setBorderColor(context.getResources().getColor(R.color.weekStar));
            circleImageView.setBorderWidth(Math.round(density));
            // Each avatar is 25dp square and offset by i×20dp, so neighbours overlap by 5dp. At
            // density 2 that is 50px avatars at margins 0, 40 and 80px.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Math.round(density * 25), Math.round(density * 25));
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.setMarginStart(Math.round(i * density * 20));
            circleImageView.setLayoutParams(params);
            ImageLoader2.getNoPlaceholderRequest(context).load(data.get(i).getAvatar()).into(circleImageView);
            // Inserting at index i keeps the avatars in list order ahead of the layout's other
            // children.
            weekPerson.addView(circleImageView, i, params);
        }
    }

    @Override
    public void giftGiveResultNew(GiftGiveResult result, Gift gift) {
        // The charged amount comes from the server result rather than from price times count; the
        // balance is reduced by getMoney() as a long, and a negative result leaves the display
        // unchanged.
        double ba = balance - result.getMoney().longValue();
        if (ba >= 0) {
            setBalance(ba);
        }
    }


    /**
     * Displays the dialog, loads the gift list if missing and refreshes the credit.
     */
    @Override
    public void show() {
        super.show();
        // Order matters: the mode is reset to single receiver before the member list is rebuilt
        // from the current seats.
        selectSingleMember();
        fillMemberSelector();
        //获取流程显示礼物：
        if (gifts.size() == 0) {
            if (presenter != null) presenter.getGiftList();
            if (presenter != null) presenter.getWeekStarList();
        }
        if (presenter != null) presenter.getCredit();
    }

    @Override
    protected BaseView getBaseView() {
        // The dialog is its own view for the presenter, which is how getGiftList, getCredit and
        // the result callbacks reach it.
        return this;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.member_select://席位
                toggleSeatSelect();
                break;
            case R.id.week_enter://星榜
                Navigator.openWeekStar(context);
                break;
            case R.id.gift_num:
                // Tapping the quantity again closes the picker; opening it closes the seat panel,
                // so only one panel is visible.
                if (giftNumSelect.getVisibility() == View.VISIBLE) {
                    giftNumSelect.setVisibility(View.GONE);
                    return;
                }
                giftNumSelect.setVisibility(View.VISIBLE);

                if (mSelectSeatLayout.getVisibility() == View.VISIBLE) {
                    mSelectSeatLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.select_all_room:
                // Switches sending to every online user in the room via sendToAll.
                selectAllMembers();
                break;
            case R.id.select_all_members:
                // Stays in single-receiver mode but marks every seated member shown in the panel,
                // so sendGift sends to all of them.
                selectSingleMember();
                resetSelection();
                for (SalamRoomUserOnline onlineUser : memberAdapter.getData()) {
                    onlineUser.setSelect(true);
                }
                memberAdapter.notifyDataSetChanged();
                break;
            case R.id.recharge:
                // Opening the account screen also dismisses the dialog, which resets count, gift
                // and panels.
                Navigator.openAccountDetail(context);
                dismiss();
                break;
        }
    }

    @Override
    protected void initViews() {
        // The layout is inflated into the popup's contentContainer before binding, so every bound
        // view belongs to this popup.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chat_room_gift, contentContainer);
        ButterKnife.bind(this, view);
        // If the disk cache cannot be created, it stays null and the cache read and write are
        // skipped.
        try {
            diskCache = DiskCache.getInstance(context);
        } catch (Exception e) {
            ToastUtils.log("gift_array", "acache_null");
        }

        giftRecycler.setflingScale(0.7);
        // Horizontal grid with 2 rows, so gifts fill columns and the list pages sideways.
        giftRecycler.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false));
        giftAdapter = new GiftListAdapter(context);
        if (diskCache != null) {
            try {
                List<Gift> giftList = (List<Gift>) diskCache.getAsList("cache_room_gift", Gift.class);
                ToastUtils.log("gift_array", GsonUtils.createGson().toJson(giftList) + "+++");
                // A cached list is only displayed here; it does not set gifts or selectedGift,
                // which wait for getGiftList.
                if (null != giftList) {
                    giftAdapter.setData(giftList);
                }
            } catch (Exception e) {
                ToastUtils.log("gift_array", e.getMessage() + "+++");
            }
        }
        giftRecycler.setAdapter(giftAdapter);
        // PagingScrollHelper snaps the horizontal gift grid page by page.
        new PagingScrollHelper().setUpRecycleView(giftRecycler);
        memberAdapter = new GiftDialogMemberSelectAdapter(context);
        seatMember.setAdapter(memberAdapter);
        // A click toggles only that member's flag. It also remembers the member so fillMemberSelector
        // can reselect them on the next show.
        memberAdapter.setOnItemClickListener((adapter, view1, position, item) -> {
            // selectSingleMember first leaves all-room mode. The toggle is not exclusive, so other
            // members keep their flags and several receivers can be selected.
            selectSingleMember();
            setSelectedUser(item);
            item.setSelect(!item.isSelect());
            if (mSelectSeatLayout.getVisibility() == View.VISIBLE) {
                resetSelection();
            }
            memberAdapter.notifyDataSetChanged();
        });
        setupNumSelect();
    }

    @Override
    protected void initParams() {
        config = new PopupConfig();
        // Dimmed half-transparent backdrop behind the popup.
        config.backgroundColor = ResourceCompat.getColorCompat(context, R.color.color_transparent_50);
    }

    @Override
    protected void initListeners() {
        // Choosing a gift closes any open panel so the grid stays visible.
        giftAdapter.setOnItemSelectListener(gift -> {
            selectedGift = gift;
            if (giftNumSelect.getVisibility() == View.VISIBLE) {
                giftNumSelect.setVisibility(View.GONE);
            }

            if (mSelectSeatLayout.getVisibility() == View.VISIBLE) {
                resetSelection();
            }
        });
        giftGive.setOnClickListener(v -> {
            // The send button's listener is set here, not in the binding class, so its clicks are
            // not debounced.
            sendGift();
        });
    }

    @Override
    public void showErrorWithStatus(String msg) {

    }

    /**
     * Stops the gift sending thread if one is running.
     */
    public void stopGiftThread() {
        if (giftThread != null) {
            // The queue is cleared before the interrupt, so the thread finds nothing left to send.
            if (giftThread.queue != null) giftThread.queue.clean();
            if (giftThread.isAlive()) {
                giftThread.interrupt();
            }
            giftThread = null;
        }
    }

    /**
     * Switches the receiver selector back to single-member mode.
     */
    public void selectSingleMember() {
        // Single mode shows an icon instead of text; the 8dp bottom padding is undone by
        // selectAllMembers.
        sendToAll = false;
        memberSelect.setText("");
        memberSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                context.getResources().getDrawable(R.drawable.ic_single_member));
        memberSelect.setPadding(0, 0, 0, ScreenUtils.dpToPx(context, 8.0F));
    }

    /**
     * Fills the member selector with the seated users, keeping the chosen user selected.
     */
    public void fillMemberSelector() {
        List<SalamRoomUserOnline> list = new ArrayList<SalamRoomUserOnline>();

        boolean hasSelectedUser = false;

        List<SalamRoomMember> seatList = SalamRoomManager.getInstance().getSeatList();
        // Seat numbers are 1-based and advance for every seat, empty or not, so they match seat
        // positions. For example, seats [empty, A, self, B] give A seat 2 and B seat 4.
        int currentSeat = 1;
        for (SalamRoomMember member : seatList) {
            // Empty seats and the current user are left out of the receiver list.
            if (member.getUser() != null && !member.getUser_id().isEmpty() && !UserUtils.getUserId().equals(member.getUser_id())) {
                ChatRoomUser user = member.getUser();
                SalamRoomUserOnline onlineUser = new SalamRoomUserOnline(user, currentSeat);
                if (selectedUser != null && user.getId().equals(selectedUser.getId())) {
                    onlineUser.setSelect(true);
                    hasSelectedUser = true;
                }
                list.add(onlineUser);
            }
            currentSeat++;
        }
        // A chosen user who is not seated is added at the top as selected, with seat -1.
        if (!hasSelectedUser && selectedUser != null) {
            SalamRoomUserOnline temp = new SalamRoomUserOnline(selectedUser, -1);
            temp.setSelect(true);
            list.add(0, temp);
        }
        memberAdapter.setData(list);
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * 选择全平台
     */
    public void selectAllMembers() {
        sendToAll = true;
        // In all-room mode the label shows the text "All" without an icon or padding, and the seat
        // panel is collapsed.
        memberSelect.setText("All");
        memberSelect.setCompoundDrawables(null, null, null, null);
        memberSelect.setPadding(0, 0, 0, 0);
        resetSelection();
    }
}
