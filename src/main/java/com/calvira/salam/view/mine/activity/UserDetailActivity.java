/*
 * Shows a user's profile page, for another user or for the signed-in user. initData reads the
 * target id from the launching Intent, then asks the presenter for profile data, gift wall,
 * backpack items and a chat room. The presenter answers through the View callbacks, which fill the
 * bound views in whatever order the results arrive. The `user` field is set by getUserData and
 * shared by the click handlers and menu actions, which do nothing until it is loaded. The ban flow
 * keeps a dialog open while a photo is picked through the take-photo base class, whose result
 * arrives in takeSuccess and fills photoPath.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvira.salam.R;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.bean.GiftWall;
import com.calvira.salam.bean.RankingCPBean;
import com.calvira.salam.bean.User;
import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.chat.TuiKitHelper;
import com.calvira.salam.chat.upload.ChatImageUploader;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.DialogUtils;
import com.calvira.salam.common.utils.ImageUrlUtils;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.utils.StringFormatter;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.mine.UserDetailsPageLogic;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.g.a.payment.PaymentChooser;
import com.calvira.salam.g.a.payment.PaymentChooser.ChooserOption;
import com.calvira.salam.g.a.util.ConfigLists;
import com.calvira.salam.module.media.picker.PhotoPicker;
import com.calvira.salam.room.control.RoomListener;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.presenter.mine.impl.UserDetailsPagePresenterImp;
import com.calvira.salam.presenter.mine.interfaces.UserDetailsPageContract;
import com.calvira.salam.view.common.activity.ModelTakePhotoActivity;
import com.calvira.salam.view.common.wedget.dialog.DialogConfirmNormal;
import com.calvira.salam.view.main.activity.FamilyDetailActivity;
import com.calvira.salam.view.mine.adapter.BackPackMedalAdapter;
import com.calvira.salam.view.mine.adapter.BackPackMountAdapter;
import com.calvira.salam.view.mine.adapter.GiftWallAdapter;
import com.calvira.salam.view.mine.views.MedalShowDialog;
import com.calvira.salam.view.salamRoom.activity.SalamRoomActivity;
import com.calvira.salam.view.salamRoom.adapter.BannedTypeSelectAdapter;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.wang.ksbk.baseprojectlib.UI.HexagonImageView;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.util.WindowUtils;
import com.lormevan.base.widget.CommonToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.devio.takephoto.model.TResult;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The generic arguments give the base class its model and presenter types. Implementing the View
 * contract is what lets the presenter call back into the methods below.
 */
public class UserDetailActivity extends ModelTakePhotoActivity<UserDetailsPageLogic, UserDetailsPagePresenterImp> implements UserDetailsPageContract.View {

	/**
	 * ButterKnife injects each field below from the view id in its annotation.
	 */
	@BindView(R.id.user_avatar)
	CircleImageView userAvatar;
	@BindView(R.id.vipMedal)
	ImageView vipMedal;
	@BindView(R.id.headwear_svga)
	SVGAImageView headwearSvga;
	@BindView(R.id.headwear_img)
	ImageView headwearImg;
	@BindView(R.id.user_nickname)
	TextView userNickname;
	@BindView(R.id.user_no)
	TextView userNo;
	@BindView(R.id.user_info_location)
	TextView userInfoLocation;
	@BindView(R.id.user_info_hobby)
	TextView userInfoHobby;
	@BindView(R.id.user_info_tag)
	TextView userInfoTag;
	@BindView(R.id.user_info_sign)
	TextView userInfoSign;
	@BindView(R.id.recycler_medal)
	RecyclerView recyclerMedal;
	@BindView(R.id.ll_medal)
	LinearLayout llMedal;
	@BindView(R.id.recycler_mount)
	RecyclerView recyclerMount;
	@BindView(R.id.mounts_svga)
	SVGAImageView mountsSvga;
	@BindView(R.id.ll_mount)
	LinearLayout llMount;
	@BindView(R.id.user_chat_room)
	TextView userChatRoom;
	@BindView(R.id.user_follow)
	TextView userFollow;
	@BindView(R.id.recycler_gift)
	RecyclerView recyclerGift;
	/**
	 * Second avatar block for the paired user; frAvatarCp wraps it and getUserData shows it only
	 * when cp_info carries a non-empty user id.
	 */
	@BindView(R.id.vipMedalCp)
	ImageView vipMedalCp;
	@BindView(R.id.headwearSvgaCp)
	SVGAImageView headwearSvgaCp;
	@BindView(R.id.headwearCp)
	ImageView headwearCp;
	@BindView(R.id.user_avatar_cp)
	CircleImageView userAvatarCp;
	@BindView(R.id.user_nickname_Cp)
	TextView userNicknameCp;
	@BindView(R.id.user_no_Cp)
	TextView userNoCp;
	@BindView(R.id.fr_avatar_cp)
	FrameLayout frAvatarCp;
	@BindView(R.id.bottomLayout)
	LinearLayout bottomLayout;
	@BindView(R.id.ll_avatar)
	RelativeLayout llAvatar;
	@BindView(R.id.roomLayout)
	LinearLayout roomLayout;
	@BindView(R.id.layout_room)
	LinearLayout mLayoutRoom;
	@BindView(R.id.more)
	ImageView more;
	/**
	 * The digit in each field name runs opposite to its view id: the ...1 fields bind ids ending
	 * in 2 and the ...3 fields bind ids ending in 0. getUserData fills the ...1 fields from list
	 * index 0.
	 */
	@BindView(R.id.iv_supser_user2)
	CircleImageView mIvSuperFans1;
	@BindView(R.id.tv_supser_name2)
	TextView mTvSupserName1;
	@BindView(R.id.tv_supser_nouser2)
	TextView mTvSupserNo1;
	@BindView(R.id.fl_supser_user1)
	LinearLayout mFlSuperFans1;
	@BindView(R.id.iv_supser_user1)
	CircleImageView mIvSuperFans2;
	@BindView(R.id.tv_supser_name1)
	TextView mTvSupserName2;
	@BindView(R.id.tv_supser_nouser1)
	TextView mTvSupserNo2;
	@BindView(R.id.fl_supser_user2)
	LinearLayout mFlSuperFans2;
	@BindView(R.id.iv_supser_user0)
	CircleImageView mIvSuperFans3;
	@BindView(R.id.tv_supser_name0)
	TextView mTvSupserName3;
	@BindView(R.id.tv_supser_nouser0)
	TextView mTvSupserNo3;
	@BindView(R.id.fl_supser_user0)
	LinearLayout mFlSuperFans3;
	/**
	 * Family block, shown by getUserData only when the user has a family name.
	 */
	@BindView(R.id.iv_family_now)
	HexagonImageView mFamilyAvatar;
	@BindView(R.id.tv_family_name_now)
	TextView mTvFamilyName;
	@BindView(R.id.tv_online_person_number_now)
	TextView mTvFamilyOnlien;
	@BindView(R.id.tv_tips_now)
	TextView mTvFamilyTag;
	@BindView(R.id.layout_family_now)
	LinearLayout mFamilyContent;
	@BindView(R.id.tv_family)
	TextView textFamily;
	@BindView(R.id.tv_follow)
	TextView mTvFollow;
	@BindView(R.id.tv_fans)
	TextView mTvFans;
	@BindView(R.id.tv_read_me)
	TextView mTvReadMe;
	@BindView(R.id.tv_label_follow)
	TextView mTvFollowTitle;
	@BindView(R.id.tv_label_fans)
	TextView mTvFansTitle;
	@BindView(R.id.tv_label_read_me)
	TextView mTvReadMeTitle;
	/**
	 * Room card, filled by getChatRoomByType from the first room it receives.
	 */
	@BindView(R.id.iv_room_now)
	ShapeImageView mRoomAvator;
	@BindView(R.id.tv_room_name_now)
	TextView mTvRoomName;
	@BindView(R.id.tv_online_person_number_room)
	TextView mTvRoomOnlien;
	@BindView(R.id.tv_tips_now_room)
	TextView mTvRoomTag;
	@BindView(R.id.user_level)
	TextView userLevels;
	@BindView(R.id.user_levelCp)
	TextView userLevelsCp;

	/**
	 * Set from the "target_id" extra. initData closes the page when the extra is missing or empty,
	 * so later code can assume a non-empty id.
	 */
	String targetId = "";
	/**
	 * Created in initData before any presenter request, so getGiftList always has an adapter to
	 * fill.
	 */
	private GiftWallAdapter giftWallAdapter;
	/**
	 * Stays null until getChatRoomByType receives a type-4 room; the layout_room click checks it
	 * before entering.
	 */
	private ChatRoom chatRoom;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_user_data_page2;
	}

	/**
	 * Left empty; all setup runs in initData once the Intent is available.
	 */
	@Override
	protected void initView() {
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Draws the page under a translucent status bar. If switching the status bar to a light
		// theme fails, a fixed status-bar colour is set instead.
		WindowUtils.setRootViewFitsSystemWindows(this, false);
		WindowUtils.setTranslucentStatus(this);
		if (!WindowUtils.setStatusBarDarkTheme(this, false)) {
			WindowUtils.setStatusBarColor(this, 0x55000000);
		}
		UserDetailActivity.this.initData();
	}

	/**
	 * Sets up the page and issues every initial request. It must finish before any presenter
	 * callback arrives.
	 */
	private void initData() {
		targetId = getIntent().getStringExtra("target_id");
		if (null == targetId || targetId.isEmpty()) {
			finish();
			return;
		}
		// On the signed-in user's own page the follow/chat bar and the "more" menu are hidden, so
		// no follow, chat or moderation action is offered for oneself.
		if (targetId.equals(UserUtils.getUserId())) {
			bottomLayout.setVisibility(View.GONE);
			more.setVisibility(View.GONE);
		}

		// Four-column grid; nested scrolling is turned off so the grid scrolls together with its
		// parent rather than on its own.
		recyclerGift.setNestedScrollingEnabled(false);
		recyclerGift.setLayoutManager(new GridLayoutManager(this, 4));
		giftWallAdapter = new GiftWallAdapter(this);
		recyclerGift.setAdapter(giftWallAdapter);

		// Must run before the backpack request below, because onBackPacket calls
		// mountAdapter.setNewData and needs the adapter to exist.
		initMountList();

		// Each label resource is shared with a counted form; removing the exact "%s\n\n" sequence
		// leaves only the label, so "%s\n\nFans" becomes "Fans". If the sequence is absent, the
		// text is used unchanged.
		mTvFollowTitle.setText(getString(R.string.followers).replace("%s\n\n", ""));
		mTvFansTitle.setText(getString(R.string.fans).replace("%s\n\n", ""));
		mTvReadMeTitle.setText(getString(R.string.read_me).replace("%s\n\n", ""));

		// These requests run independently and their callbacks may arrive in any order, so each
		// callback fills only its own views.
		presenter.getUserData(targetId);
		presenter.getGiftWall(targetId);
		presenter.getBackPacketWithVip(targetId);

		// Requests rooms of type 4; getChatRoomByType ignores any answer whose type is not 4.
		presenter.getChatRoomByType(4, 1, targetId);
	}

	/**
	 * Maps each choice from the "more" menu to a presenter call, some after a confirming dialog.
	 * Block-list results come back through actionSuccess.
	 */
	ResultCallback<ChooserOption> actionListener = option -> {
		switch (option) {
			case RESET_AVATAR:
				if (null != presenter) {
					// Replaces the target's avatar with a fixed default image address.
					presenter.resetAvatar(targetId, "http://pic.example/default/ban.png");
				}
				break;
			case BANNED_ID:
				showBanDialog();
				break;
			case BANNED_DEVICE:
				// The message typed into the tips dialog is sent together with targetId.
				DialogUtils.showTipsDialog(this, getString(R.string.banned_device), false, message -> {
					presenter.bannedDevice(targetId, message);
				});
				break;
			case REPORT:
				DialogUtils.showConfirmDialog(this, getString(R.string.ban), getString(R.string.confirm_delete), false, null);
				break;

			case ADD_TO_BLACK:
				presenter.addToBlack(targetId);
				break;
			case REMOVE_FROM_BLACK:
				presenter.removeFromBlack(targetId);
				break;
			case RESET_ROOM_INFO:
				// Only targetId is sent to resetRoomInfo; the typed text is not passed on.
				DialogUtils.showInputDialog(this, getString(2131755963), remessage -> {
					presenter.resetRoomInfo(targetId);
				});
				break;
			default:
				break;
		}
	};

	/**
	 * confirmDialog and banAvatarImage belong to the ban dialog; takeSuccess checks both before
	 * showing a picked photo in it.
	 */
	DialogConfirmNormal confirmDialog;
	private ImageView banAvatarImage, avatarDialogImage;
	/**
	 * Set by takeSuccess and cleared each time showBanDialog opens, so a photo picked for an
	 * earlier ban is not reused.
	 */
	private String photoPath;
	private DialogConfirmNormal avatarDialog;
	/**
	 * Built once in initMountList; onBackPacket only swaps its data.
	 */
	BackPackMountAdapter mountAdapter;
	/**
	 * Created on the first medal tap and reused for later taps.
	 */
	MedalShowDialog medalDialog;

	/**
	 * Builds a ban dialog with a list of reasons and a photo slot. Both must be filled before the
	 * confirm button uploads the photo.
	 */
	private void showBanDialog() {
		photoPath = "";
		View view = View.inflate(this, R.layout.dialog_confirm_banned, null);
		RecyclerView recyclerTypes = (RecyclerView) view.findViewById(R.id.recycler_banned_type);
		banAvatarImage = view.findViewById(R.id.dialog_avatar_image);
		BannedTypeSelectAdapter adapter = new BannedTypeSelectAdapter(false);
		adapter.setNewData(ConfigLists.getBannedTypes());
		recyclerTypes.setAdapter(adapter);
		// Single selection by id; the whole list is redrawn so the highlight moves to the tapped
		// row.
		adapter.setOnItemClickListener((adapter1, view1, position) -> {
			adapter.setSelectedId(adapter.getData().get(position).getId());
			adapter.notifyDataSetChanged();
		});
		// Opens the picker on the base class's TakePhoto instance; the chosen image comes back in
		// takeSuccess.
		banAvatarImage.setOnClickListener(v -> {
			PhotoPicker photoPicker = new PhotoPicker(getTakePhoto());
			photoPicker.show();
		});
		DialogConfirmNormal.Builder builder = new DialogConfirmNormal.Builder();
		builder.setContentView(view);
		builder.setCancelVisible(true);
		confirmDialog = builder.build(this);
		// Each failed check shows a toast and returns without uploading. An empty selected id
		// means no reason has been chosen yet.
		confirmDialog.setConfirmButtonKeepOpen(R.string.ban, v1 -> {
			String typeId = adapter.getSelectedId();
			if (typeId.isEmpty()) {
				ToastUtils.show(this, R.string.select_banned_reason);
				return;
			}
			if (TextUtils.isEmpty(photoPath)) {
				ToastUtils.show(this, R.string.select_photo_tips);
				return;
			}
			// Uploads the picked photo into the "user/banned/" folder and hands the chosen reason
			// id to BannedIdCallback.
			ChatImageUploader imageUploader = new ChatImageUploader(this);
			imageUploader.uploadToDir(photoPath, "user/banned/", new BannedIdCallback(this, typeId));
		});
		confirmDialog.show();
	}

	/**
	 * Private chat is gated unless the viewer is a super admin, has the empty key flag, or the
	 * target has one fixed id. In the gated case the target must follow the viewer back or be a
	 * super user or admin. The chat id is the app key prefixed to the user id, so key "k" and user
	 * id "42" give "k42". Callers reach this only after user is loaded.
	 */
	private void openPrivateChat() {
		if (!UserUtils.isSuperAdmin() && !UserUtils.isEmptyKeyFlag() && !"10000".equals(user.getId())) {
			if (!user.getOther_follow() && !user.isSuper() && !user.isAdmin()) {
				ToastUtils.show(UserDetailActivity.this, R.string.we_are_not_followed);
				return;
			}
		}
		TuiKitHelper.startChat(this, UserUtils.getAppKey() + user.getUser_id(), user.getNickname());
	}

	/**
	 * Entry point for opening any profile, including from this page's own fan and partner avatars,
	 * which stack a new page.
	 */
	public static void start(Context context, String targetId) {
		Intent intent = new Intent(context, UserDetailActivity.class);
		intent.putExtra("target_id", targetId);
		context.startActivity(intent);
	}

	/**
	 * Following swaps the button to the "talk" text and icon. The button still toggles follow
	 * through onViewClicked, which sends the opposite of the current state.
	 */
	private void updateFollowButton(boolean isFollow) {
		if (isFollow) {
			userFollow.setText(R.string.talk);
			userFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(this, R.drawable.user_follow_action_2), null, null);
		} else {
			userFollow.setText(R.string.follow);
			userFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(null, ResourceCompat.getDrawableCompat(this, R.drawable.user_follow_action_1), null, null);
		}
	}

	/**
	 * Prepares the mount grid with an empty adapter. On another user's page a null entry is added
	 * for the prop mall.
	 */
	public void initMountList() {
		recyclerMount.setLayoutManager(new GridLayoutManager(this, 4));
		// Two transparent dividers give 15dp and 8dp gaps between grid cells.
		recyclerMount.addItemDecoration(new ColorDividerDecoration(this, R.color.transparent, ScreenUtils.dpToPx(this, 15), 0));
		recyclerMount.addItemDecoration(new ColorDividerDecoration(this, R.color.transparent, 0, ScreenUtils.dpToPx(this, 8)));
		List<BackPacket> items = new ArrayList<>();
		mountAdapter = new BackPackMountAdapter(this, items);
		// A null item is the entry to the prop mall for other users' pages
		if (!UserUtils.getUserId().equals(targetId)) {
			mountAdapter.addData((BackPacket) null);
		}
		recyclerMount.setAdapter(mountAdapter);
		// A null item opens the mall only once user is loaded, and is ignored before that. Expired
		// items (flag 1) do nothing, and so does any tap while a mount preview is still animating.
		// Otherwise the item's SVGA file is parsed from its URL and SvgaMountsListener plays it. A
		// malformed URL is only logged.
		mountAdapter.setOnItemClickListener((adapter, view, position) -> {
			BackPacket item = (BackPacket) adapter.getItem(position);
			if (item == null && user != null) {
				PropMallActivity.start(this, user);
				return;
			}
			if (item == null) {
				return;
			}
			if (item.getIs_expired() == 1) {
				return;
			}
			if (mountsSvga != null && mountsSvga.isAnimating()) {
				return;
			}
			SVGAParser parser = new SVGAParser(this);
			try {
				parser.parse(new URL(item.getSvga()), new SvgaMountsListener(this));
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
		});
	}

	/**
	 * Stores the compressed image path, then previews it in whichever photo dialog is showing. If
	 * reading the result throws, the exception is logged and photoPath keeps its earlier value.
	 */
	@Override
	public void takeSuccess(TResult result) {
		super.takeSuccess(result);
		try {
			photoPath = result.getImage().getCompressPath();
			if (banAvatarImage != null && confirmDialog != null && confirmDialog.getDialog().isShowing()) {
				ImageLoader2.with(this).load(new File(photoPath)).into(banAvatarImage);
			}
			if (avatarDialogImage != null && avatarDialog != null && avatarDialog.getDialog().isShowing()) {
				ImageLoader2.with(this).load(new File(photoPath)).into(avatarDialogImage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Codes 2 and 5 set the local block flag to 1 and 0, so the next "more" menu offers the
	 * opposite block option. Other codes, or a call before user is loaded, change nothing.
	 */
	@Override
	public void actionSuccess(int operation, String message) {
		switch (operation) {
			case 2:
				if (user == null) {
					return;
				}
				user.setIs_black(1);
				break;
			case 5:
				if (user == null) {
					return;
				}
				user.setIs_black(0);
				break;
		}
	}

	@Override
	public void getGiftList(List<GiftWall> data) {
		giftWallAdapter.setData(data);
		giftWallAdapter.notifyDataSetChanged();
	}

	@Override
	public void getRoomUserType(int data) {

	}

	/**
	 * The medal section is shown only when the list is non-empty; a null medal list would throw on
	 * size().
	 */
	@Override
	public void onBackPacket(List<BackPacket> medals, List<BackPacket> mounts, BackPacket svga) {
		if (medals.size() != 0) {
			llMedal.setVisibility(View.VISIBLE);
			recyclerMedal.setLayoutManager(new GridLayoutManager(this, 4));
			recyclerMedal.addItemDecoration(new ColorDividerDecoration(this, R.color.transparent, ScreenUtils.dpToPx(this, 15), 0));
			BackPackMedalAdapter adapter = new BackPackMedalAdapter(this, medals);
			recyclerMedal.setAdapter(adapter);
			adapter.setOnItemClickListener((adapter1, view, position) -> {
				if (adapter.getData().get(position) != null && null != user) {
					if (null == medalDialog) {
						medalDialog = new MedalShowDialog(UserDetailActivity.this);
					}
					medalDialog.showBackPacket(adapter.getData().get(position), user.getNickname());
				}
			});
		}
		// setNewData replaces the whole list, including the null entry added in initMountList, so
		// the mall entry is appended again. On another user's page [m1, m2] becomes [m1, m2,
		// null], with the mall entry last.
		if (mounts != null) {
			if (!UserUtils.getUserId().equals(targetId)) {
				mounts.add(null);
			}
			mountAdapter.setNewData(mounts);
		}
		// A worn headwear is shown when it has either an SVGA URL or a static image. The SVGA is
		// preferred, and the static image is used only when the SVGA URL is empty.
		if (svga != null && (!svga.getProp_show().isEmpty() || !svga.getSvga().isEmpty())) {
			if (!svga.getSvga().isEmpty()) {
				// Zero loops makes the SVGA animation repeat indefinitely; clearsAfterStop blanks
				// the view once it stops.
				headwearSvga.setLoops(0);
				headwearSvga.setClearsAfterStop(true);
				SVGAParser parser = new SVGAParser(this);
				try {
					parser.parse(new URL(svga.getSvga()), new SVGAParser.ParseCompletion() {
						@Override
						public void onComplete(SVGAVideoEntity videoEntity) {
							// Parsing finishes asynchronously, so the view is checked again before
							// the drawable is attached.
							if (headwearSvga != null) {
								SVGADrawable drawable = new SVGADrawable(videoEntity);
								headwearSvga.setImageDrawable(drawable);
								headwearSvga.startAnimation();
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
				ImageLoader2.with(this).load(svga.getProp_show()).into(headwearImg);
			}
		}
	}

	/**
	 * getUserData later sets its own click listener on this same view, and a View keeps only one
	 * OnClickListener, so whichever was set last handles the tap.
	 */
	@OnClick(R.id.user_chat_room)
	public void onViewClicked() {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// On the matching request code with RESULT_OK, reloads the profile and backpack so the
		// page reflects changes made elsewhere.
		if (requestCode == 4353 && resultCode == RESULT_OK) {
			presenter.getUserData(targetId);
			presenter.getBackPacket(targetId);
		}
	}

	/**
	 * Set only by getUserData; null until the profile has loaded.
	 */
	User user;
	@OnClick({R.id.more, R.id.user_chat_room, R.id.user_follow,R.id.iv_supser_user0, R.id.iv_supser_user1, R.id.iv_supser_user2, R.id.layout_room})
	public void onViewClicked(View view) {
		// Every action here needs the loaded profile, so taps before getUserData are ignored.
		if (user == null) {
			return;
		}
		User suser;
		switch (view.getId()) {
			// iv_super_fans_1 shows get(0), _2 get(1) and _3 get(2), matching getUserData. Each
			// view is shown only when its index exists.
			case R.id.iv_super_fans_1:
				 suser = user.getSuper_user().get(0);
				UserDetailActivity.start(this, suser.getUser_id());
				break;
			case R.id.iv_super_fans_2:
				 suser = user.getSuper_user().get(1);
				UserDetailActivity.start(this, suser.getUser_id());
				break;
			case R.id.iv_super_fans_3:
				 suser = user.getSuper_user().get(2);
				UserDetailActivity.start(this, suser.getUser_id());
				break;
			case R.id.user_chat_room:
				openPrivateChat();
				break;
			case R.id.layout_room:
				// Enters the room found by getChatRoomByType; the tap does nothing when no type-4
				// room was returned.
				if (null != chatRoom)
					ChatRoomEnterHelper.enterRoom(UserDetailActivity.this, chatRoom);
				break;
			case R.id.user_follow:
				// Sends the inverse of the current follow state; followResult then updates the
				// flag and the button.
				presenter.follow(user.getUser_id(), !user.getIs_follow());
				break;
			case R.id.more:
				PaymentChooser chooser = new PaymentChooser(UserDetailActivity.this);
				// The moderation options appear only for a super admin or a viewer with the empty
				// key flag, and only when the target is not otherSuper. Everyone else sees report
				// plus the block toggle. The block option follows user.isBlack, which
				// actionSuccess keeps current.
				if ((UserUtils.isSuperAdmin() || UserUtils.isEmptyKeyFlag()) && !user.otherSuper()) {
					chooser.pickOptions(
							actionListener,
							ChooserOption.RESET_AVATAR,

							ChooserOption.BANNED_ID,
							ChooserOption.RESET_ROOM_INFO,
							ChooserOption.REPORT,
							user.isBlack() ? ChooserOption.REMOVE_FROM_BLACK : ChooserOption.ADD_TO_BLACK
					);
				} else {
					chooser.pickOptions(
							actionListener,
							ChooserOption.REPORT,
							user.isBlack() ? ChooserOption.REMOVE_FROM_BLACK : ChooserOption.ADD_TO_BLACK
					);
				}

				break;
		}
	}

	@Override
	public void followResult(boolean isFollow) {
		updateFollowButton(isFollow);
		if (null != user) {
			user.setIs_follow(isFollow ? 1 : 0);
		}
		if (isFollow) {
			ToastUtils.show(UserDetailActivity.this, R.string.followed_msg);
		}
	}

	@Override
	public void getChatRoomByType(List<ChatRoom> list, int type, int active_status) {
		// Uses only the first room of a non-empty type-4 list. The online count is concatenated
		// into a String so setText treats it as text rather than as a resource id.
		if (4 == type && list.size() > 0) {
			roomLayout.setVisibility(View.VISIBLE);
			this.chatRoom = list.get(0);
			ImageLoader2.with(this).load(chatRoom.getRoom_avatar()).into(mRoomAvator);
			mTvRoomName.setText(chatRoom.getRoom_name());
			mTvRoomTag.setText(chatRoom.getRoom_report());
			mTvRoomOnlien.setText(chatRoom.getOnline_num() + "");
		}
	}

	@Override
	protected BaseView getBaseView() {
		return this;
	}

	@Override
	protected CommonToolbar getToolbar() {
		// Returns null, so the base class gets no toolbar for this page.
		return null;
	}

	@Override
	public void showErrorWithStatus(String reason) {
		ToastUtils.show(this, reason);
	}
	@Override
	public void getUserData(User cachedUserById) {
		// Stored first so click handlers and menu actions can act on the profile.
		this.user = cachedUserById;
		ImageLoader2.with(this).load(ImageUrlUtils.formatAvatarUrl(cachedUserById.getAvatar())).placeholder(R.drawable.bg_loading_user_head).error(R.drawable.bg_loading_user_head).into(userAvatar);
		userNickname.setText(cachedUserById.getNickname());
		// getSex is parsed with Integer.valueOf, so a non-numeric value throws
		// NumberFormatException.
		userNickname.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, UserUtils.getLevelBadge(Integer.valueOf(cachedUserById.getSex())), null);
		userNo.setText(StringFormatter.formatResourceWithLocale(R.string.user_id3, cachedUserById.getUser_no()));
		if (!cachedUserById.getCountry().isEmpty()) {
			userInfoLocation.setVisibility(View.VISIBLE);
			userInfoLocation.setText(cachedUserById.getCountry());
		}
		if (!cachedUserById.getLove().isEmpty()) {
			userInfoHobby.setVisibility(View.VISIBLE);
			userInfoHobby.setText(cachedUserById.getLove());
		}
		if (!cachedUserById.getTip().isEmpty()) {
			userInfoTag.setVisibility(View.VISIBLE);
			userInfoTag.setText(cachedUserById.getTip());
		}
		if (!cachedUserById.getSign().isEmpty()) {
			userInfoSign.setVisibility(View.VISIBLE);
			userInfoSign.setText(cachedUserById.getSign());
		}

		// Up to three top fans are shown and any further entries are ignored; with a size of 2,
		// only the first two rows appear.
		if (cachedUserById.getSuper_user() != null) {
			int size = cachedUserById.getSuper_user().size();
			if (size >= 1) {
				mFlSuperFans1.setVisibility(View.VISIBLE);
				mTvSupserName1.setText(cachedUserById.getSuper_user().get(0).getNickname());
				mTvSupserNo1.setText("ID:" + cachedUserById.getSuper_user().get(0).getUser_no());
				ImageLoader2.with(this).load(ImageUrlUtils.formatAvatarUrl(cachedUserById.getSuper_user().get(0).getAvatar())).placeholder(R.drawable.bg_loading_user_head).error(R.drawable.bg_loading_user_head).into(mIvSuperFans1);
			}
			if (size >= 2) {
				mFlSuperFans2.setVisibility(View.VISIBLE);
				mTvSupserName2.setText(cachedUserById.getSuper_user().get(1).getNickname());
				mTvSupserNo2.setText("ID:" + cachedUserById.getSuper_user().get(1).getUser_no());
				ImageLoader2.with(this).load(ImageUrlUtils.formatAvatarUrl(cachedUserById.getSuper_user().get(1).getAvatar())).placeholder(R.drawable.bg_loading_user_head).error(R.drawable.bg_loading_user_head).into(mIvSuperFans2);
			}
			if (size >= 3) {
				mFlSuperFans3.setVisibility(View.VISIBLE);
				mTvSupserName3.setText(cachedUserById.getSuper_user().get(2).getNickname());
				mTvSupserNo3.setText("ID:" + cachedUserById.getSuper_user().get(2).getUser_no());
				ImageLoader2.with(this).load(ImageUrlUtils.formatAvatarUrl(cachedUserById.getSuper_user().get(2).getAvatar())).placeholder(R.drawable.bg_loading_user_head).error(R.drawable.bg_loading_user_head).into(mIvSuperFans3);
			}
		}
		// With no room id the room row is hidden; it is never shown again here.
		if (TextUtils.isEmpty(cachedUserById.getRoom_id())) {
			mLayoutRoom.setVisibility(View.GONE);
		}
		mTvFollow.setText(cachedUserById.getFollowNumberText());
		mTvFans.setText(cachedUserById.getFansNumberText());
		mTvReadMe.setText(cachedUserById.getSeeNumberText());
		updateFollowButton(cachedUserById.getIs_follow());
		// Entering needs both a room id and a text room. When a room screen for a different room
		// id is open, it is finished and the room is left first, so the user is in only one room.
		// For the same id, entry goes ahead without leaving.
		userChatRoom.setOnClickListener(v -> {
			if (cachedUserById.getRoom_id().isEmpty() || cachedUserById.getText_room().isEmpty()) {
				ToastUtils.show(UserDetailActivity.this, R.string.no_room);
			} else {
				RoomListener roomListener = SalamRoomManager.getInstance().getChatRoomView();
				if (roomListener instanceof SalamRoomActivity && !SalamRoomManager.getInstance().getRoomId().equals(cachedUserById.getRoom_id())) {
					((SalamRoomActivity) roomListener).finish();
					SalamRoomManager.getInstance().leaveRoom();
				}
				ChatRoomEnterHelper.enterRoomById(UserDetailActivity.this, cachedUserById.getRoom_id(), cachedUserById.getText_room(), cachedUserById.getPassword());
			}
		});
		// The family row opens that family's detail page on tap.
		if (TextUtils.isEmpty(cachedUserById.getFamily_name())) {
			mFamilyContent.setVisibility(View.GONE);
		} else {
			mFamilyContent.setVisibility(View.VISIBLE);
			ImageLoader2.with(this).load(ImageUrlUtils.formatImageUrl(cachedUserById.getFamily_avatar())).into(mFamilyAvatar);
			mTvFamilyName.setText(cachedUserById.getFamily_name());
			mTvFamilyOnlien.setText(cachedUserById.getMember_number());
			mTvFamilyTag.setText(cachedUserById.getFamily_report());
			mFamilyContent.setOnClickListener(view -> FamilyDetailActivity.launch(UserDetailActivity.this, cachedUserById.getFamily_id()));
		}
		// This label is hidden on every load.
		textFamily.setVisibility(View.GONE);
		VipUtils.setLevelText(userLevels,"",cachedUserById.getExperience());
		// A pairing is shown only when cp_info has a non-empty user id; otherwise the block is
		// hidden.
		RankingCPBean cp_info = cachedUserById.getCp_info();
		if (cp_info != null && !cp_info.getUser_id().isEmpty()) {
			frAvatarCp.setVisibility(View.VISIBLE);
			userNoCp.setText(StringFormatter.formatResourceWithLocale(R.string.user_id3, cp_info.getCp_user_no()));
			VipUtils.setLevelText(userLevelsCp,"",cp_info.getCp_experience());
			// cp_info links the initiating user to an accepter. When the profile owner is the
			// initiator, the partner shown is the accepter; otherwise it is the initiator. With
			// targetId "7", user id "7" and accepter "9", user 9 is shown.
			if (cp_info.getUser_id().equals(targetId)) {
				com.calvira.salam.common.utils.ImageLoader2.getRequestBuilder(this).load(cp_info.getAccepter_avatar()).into(userAvatarCp);
				userAvatarCp.setOnClickListener(view -> UserDetailActivity.start(this, cp_info.getAccepter_id()));
				userNicknameCp.setText(cp_info.getAccepter_nickname());
				userNicknameCp.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, UserUtils.getLevelBadge(cp_info.getAccepter_sex()), null);
			} else {
				ImageLoader2.with(this).load(cp_info.getAvatar()).into(userAvatarCp);
				userAvatarCp.setOnClickListener(view -> UserDetailActivity.start(this, cp_info.getUser_id()));
				userNicknameCp.setText(cp_info.getNickname());
				userNicknameCp.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, UserUtils.getLevelBadge(cp_info.getSex()), null);
			}
			// Uses only the first held prop that is a headwear in use with an SVGA or image; the
			// break stops at that prop. The SVGA is preferred over the static image, as in
			// onBackPacket.
			if (cp_info.getHold_info() != null && cp_info.getHold_info().size() > 0) {
				//这里获取夫妻流光头像框svga-------------------------------
				for (BackPacket prop : cp_info.getHold_info()) {
					if (prop.isHeadwear()&& prop.isUsed() && (!prop.getProp_show().isEmpty() || !prop.getSvga().isEmpty())) {
						if (!prop.getSvga().isEmpty()) {
							headwearSvgaCp.setLoops(0);
							headwearSvgaCp.setClearsAfterStop(true);
							SVGAParser parser = new SVGAParser(UserDetailActivity.this);
							try {
								parser.parse(new URL(prop.getSvga()), new SVGAParser.ParseCompletion() {
									@Override
									public void onComplete(SVGAVideoEntity videoEntity) {
										if (headwearSvgaCp != null) {
											SVGADrawable drawable = new SVGADrawable(videoEntity);
											headwearSvgaCp.setImageDrawable(drawable);
											headwearSvgaCp.startAnimation();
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
							ImageLoader2.with(this).load(prop.getProp_show()).into(headwearCp);
						}
						break;
					}
				}
			}
		} else {
			// Hidden when there is no pairing.
			frAvatarCp.setVisibility(View.GONE);
		}
	}
}
