/*
 * Binds the room settings screen's layout to the activity's fields and sends every tappable view
 * to one click handler. The constructor looks up each required view by id, assigns it to the
 * matching activity field as an ItemLayout, ShapeImageView or SwitchButton, and keeps the raw View
 * of each clickable one in a private field. Every click goes through a debounced listener to
 * target.onViewClicked. unbind must be called at most once: it nulls the activity's fields,
 * removes the listeners and drops the stored views, and a second call throws
 * IllegalStateException.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.baseuilib.SwitchButton;
import com.calvira.salam.R;
import com.calvira.salam.common.widget.ItemLayout;
import com.wang.ksbk.baseprojectlib.UI.ShapeImageView;

public class SalamRoomSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Once it is null, it marks the bindings as already cleared.
   */
  private SalamRoomSettingActivity target;

  /**
   * Each stored View exists only so unbind can remove its click listener. The last three, seat
   * image, seat height and close, have no field on the activity at all.
   */
  private View salamRoomAvatarView;

  private View salamRoomNameView;

  private View salamRoomNoticeView;

  private View salamRoomTypeView;

  private View seatNumberView;

  private View diceCountView;

  private View memberCostView;

  private View salamRoomBlackListView;

  private View seatImageAllView;

  private View seatHeightView;

  private View closeView;

  public SalamRoomSettingActivity_ViewBinding(final SalamRoomSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the inflated layout. The description string
    // names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.salam_room_avatar, "field 'salamRoomAvatar' and method 'onViewClicked'");
    // castView throws if the found view is not a ShapeImageView, so the layout and the field type
    // must agree.
    target.salamRoomAvatar = Utils.castView(view, R.id.salam_room_avatar, "field 'salamRoomAvatar'", ShapeImageView.class);
    salamRoomAvatarView = view;
    // Each listener forwards to the same onViewClicked, so the activity must tell the views apart
    // by v.getId(). DebouncingOnClickListener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.salam_room_name, "field 'salamRoomName' and method 'onViewClicked'");
    target.salamRoomName = Utils.castView(view, R.id.salam_room_name, "field 'salamRoomName'", ItemLayout.class);
    salamRoomNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.salam_room_notice, "field 'salamRoomNotice' and method 'onViewClicked'");
    target.salamRoomNotice = Utils.castView(view, R.id.salam_room_notice, "field 'salamRoomNotice'", ItemLayout.class);
    salamRoomNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.salam_room_type, "field 'salamRoomType' and method 'onViewClicked'");
    target.salamRoomType = Utils.castView(view, R.id.salam_room_type, "field 'salamRoomType'", ItemLayout.class);
    salamRoomTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seat_number, "field 'seatNumber' and method 'onViewClicked'");
    target.seatNumber = Utils.castView(view, R.id.seat_number, "field 'seatNumber'", ItemLayout.class);
    seatNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dice_count, "field 'diceCount' and method 'onViewClicked'");
    target.diceCount = Utils.castView(view, R.id.dice_count, "field 'diceCount'", ItemLayout.class);
    diceCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.member_cost, "field 'memberCost' and method 'onViewClicked'");
    target.memberCost = Utils.castView(view, R.id.member_cost, "field 'memberCost'", ItemLayout.class);
    memberCostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four switches get a field but no listener here, so their state is read or watched by the
    // activity itself.
    target.salamRoomTouristUpSeat = Utils.findRequiredViewAsType(source, R.id.salam_room_tourist_up_seat, "field 'salamRoomTouristUpSeat'", SwitchButton.class);
    target.salamRoomTouristSendText = Utils.findRequiredViewAsType(source, R.id.salam_room_tourist_send_text, "field 'salamRoomTouristSendText'", SwitchButton.class);
    target.salamRoomTouristSendImg = Utils.findRequiredViewAsType(source, R.id.salam_room_tourist_send_img, "field 'salamRoomTouristSendImg'", SwitchButton.class);
    target.salamRoomFistOnSeta = Utils.findRequiredViewAsType(source, R.id.salam_room_fist_on_seta, "field 'salamRoomFistOnSeta'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.salam_room_black_list, "field 'salamRoomBlackList' and method 'onViewClicked'");
    target.salamRoomBlackList = Utils.castView(view, R.id.salam_room_black_list, "field 'salamRoomBlackList'", ItemLayout.class);
    salamRoomBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views only get a click listener. The activity never holds a reference to them.
    view = Utils.findRequiredView(source, R.id.seat_image_all, "method 'onViewClicked'");
    seatImageAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.seat_height, "method 'onViewClicked'");
    seatHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before the null check, so the field can be cleared first and the
    // local still used to null the activity's fields.
    SalamRoomSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears every view field on the activity, so nothing there still points into the released
    // layout.
    target.salamRoomAvatar = null;
    target.salamRoomName = null;
    target.salamRoomNotice = null;
    target.salamRoomType = null;
    target.seatNumber = null;
    target.diceCount = null;
    target.memberCost = null;
    target.salamRoomTouristUpSeat = null;
    target.salamRoomTouristSendText = null;
    target.salamRoomTouristSendImg = null;
    target.salamRoomFistOnSeta = null;
    target.salamRoomBlackList = null;

    // Removes each listener before dropping the view, because every anonymous listener captures
    // target and would otherwise keep the activity reachable from the view.
    salamRoomAvatarView.setOnClickListener(null);
    salamRoomAvatarView = null;
    salamRoomNameView.setOnClickListener(null);
    salamRoomNameView = null;
    salamRoomNoticeView.setOnClickListener(null);
    salamRoomNoticeView = null;
    salamRoomTypeView.setOnClickListener(null);
    salamRoomTypeView = null;
    seatNumberView.setOnClickListener(null);
    seatNumberView = null;
    diceCountView.setOnClickListener(null);
    diceCountView = null;
    memberCostView.setOnClickListener(null);
    memberCostView = null;
    salamRoomBlackListView.setOnClickListener(null);
    salamRoomBlackListView = null;
    seatImageAllView.setOnClickListener(null);
    seatImageAllView = null;
    seatHeightView.setOnClickListener(null);
    seatHeightView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
