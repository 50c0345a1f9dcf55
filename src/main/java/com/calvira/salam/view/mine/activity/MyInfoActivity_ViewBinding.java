/*
 * Binds MyInfoActivity's view fields from the inflated layout and wires clicks to onViewClicked.
 * The constructor looks up each required id, casts it to the field's type and assigns it to the
 * target; eight of the nine views also get a DebouncingOnClickListener, which drops repeated
 * clicks in quick succession. userSuperior is only assigned, since its click is set in
 * MyInfoActivity.getUserDetail. unbind clears the fields, detaches the listeners and can run only
 * once.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.common.widget.ItemLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private MyInfoActivity target;

  /**
   * Each view field is kept only so unbind can detach its click listener.
   */
  private View view2131297257;

  private View view2131297976;

  private View view2131297985;

  private View view2131297951;

  private View view2131297953;

  private View view2131297958;

  private View view2131297966;

  private View view2131297986;

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description text goes into that
    // error message.
    view = Utils.findRequiredView(source, 2131297257, "field 'myAvatar' and method 'onViewClicked'");
    // castView throws if the found view is not a CircleImageView.
    target.myAvatar = Utils.castView(view, 2131297257, "field 'myAvatar'", CircleImageView.class);
    view2131297257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297976, "field 'userNickname' and method 'onViewClicked'");
    target.userNickname = Utils.castView(view, 2131297976, "field 'userNickname'", ItemLayout.class);
    view2131297976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297985, "field 'userSex' and method 'onViewClicked'");
    target.userSex = Utils.castView(view, 2131297985, "field 'userSex'", ItemLayout.class);
    view2131297985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297951, "field 'userBirthday' and method 'onViewClicked'");
    target.userBirthday = Utils.castView(view, 2131297951, "field 'userBirthday'", ItemLayout.class);
    view2131297951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297953, "field 'userCountry' and method 'onViewClicked'");
    target.userCountry = Utils.castView(view, 2131297953, "field 'userCountry'", ItemLayout.class);
    view2131297953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297958, "field 'userHobby' and method 'onViewClicked'");
    target.userHobby = Utils.castView(view, 2131297958, "field 'userHobby'", ItemLayout.class);
    view2131297958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297966, "field 'userLabel' and method 'onViewClicked'");
    target.userLabel = Utils.castView(view, 2131297966, "field 'userLabel'", ItemLayout.class);
    view2131297966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297986, "field 'userSign' and method 'onViewClicked'");
    target.userSign = Utils.castView(view, 2131297986, "field 'userSign'", ItemLayout.class);
    view2131297986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Find and cast in one call; no listener is set, so no view reference is kept for unbind.
    target.userSuperior = Utils.findRequiredViewAsType(source, 2131297987, "field 'userSuperior'", ItemLayout.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws here instead of touching already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines MyInfoActivity code that uses these fields, such as a late getUserDetail,
    // finds them null.
    target.myAvatar = null;
    target.userNickname = null;
    target.userSex = null;
    target.userBirthday = null;
    target.userCountry = null;
    target.userHobby = null;
    target.userLabel = null;
    target.userSign = null;
    target.userSuperior = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // target.
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
    view2131297976.setOnClickListener(null);
    view2131297976 = null;
    view2131297985.setOnClickListener(null);
    view2131297985 = null;
    view2131297951.setOnClickListener(null);
    view2131297951 = null;
    view2131297953.setOnClickListener(null);
    view2131297953 = null;
    view2131297958.setOnClickListener(null);
    view2131297958 = null;
    view2131297966.setOnClickListener(null);
    view2131297966 = null;
    view2131297986.setOnClickListener(null);
    view2131297986 = null;
  }
}
