/*
 * Connects ChatRoomShareDialog's layout to its fields and click handler. The constructor looks up
 * each view by id, casts it into the dialog's fields and routes five share buttons to
 * onViewClicked; unbind undoes all of that. The share_other, share_remote and share_qq views only
 * get clicks and have no field in the dialog, so their references are kept here just to detach
 * listeners later.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomShareDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks this binding as already cleared.
   */
  private ChatRoomShareDialog target;

  /**
   * Each of these view references exists only so unbind can remove its click listener.
   */
  private View viewShareFacebook;

  private View viewShareWhatsapp;

  private View viewShareOther;

  private View viewShareRemote;

  private View viewShareQq;

  @UiThread
  public ChatRoomShareDialog_ViewBinding(ChatRoomShareDialog target, View source) {
    this.target = target;

    View view;
    // Every findRequired lookup throws IllegalStateException naming the field or method if the id
    // is absent or the view has another type.
    target.shareDefalut = Utils.findRequiredViewAsType(source, R.id.share_defalut, "field 'shareDefalut'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.share_facebook, "field 'shareFaceBook' and method 'onViewClicked'");
    target.shareFaceBook = Utils.castView(view, R.id.share_facebook, "field 'shareFaceBook'", TextView.class);
    viewShareFacebook = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its re-enable,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_whatsapp, "field 'shareWhatsapp' and method 'onViewClicked'");
    target.shareWhatsapp = Utils.castView(view, R.id.share_whatsapp, "field 'shareWhatsapp'", TextView.class);
    viewShareWhatsapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gatherMember = Utils.findRequiredViewAsType(source, R.id.gather_member, "field 'gatherMember'", TextView.class);
    target.gatherFans = Utils.findRequiredViewAsType(source, R.id.gather_fans, "field 'gatherFans'", TextView.class);
    target.gatherBroadcast = Utils.findRequiredViewAsType(source, R.id.gather_broadcast, "field 'gatherBroadcast'", TextView.class);
    target.roomGather = Utils.findRequiredViewAsType(source, R.id.room_gather, "field 'roomGather'", LinearLayout.class);
    // Only a click route: the dialog has no field for share_other, so the view is stored here
    // alone.
    view = Utils.findRequiredView(source, R.id.share_other, "method 'onViewClicked'");
    viewShareOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_remote, "method 'onViewClicked'");
    viewShareRemote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before target is cleared, so the fields below can still be reached.
    ChatRoomShareDialog target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareDefalut = null;
    target.shareFaceBook = null;
    target.shareWhatsapp = null;
    target.gatherMember = null;
    target.gatherFans = null;
    target.gatherBroadcast = null;
    target.roomGather = null;

    // Removing the listeners means these views no longer hold a reference back to the dialog.
    viewShareFacebook.setOnClickListener(null);
    viewShareFacebook = null;
    viewShareWhatsapp.setOnClickListener(null);
    viewShareWhatsapp = null;
    viewShareOther.setOnClickListener(null);
    viewShareOther = null;
    viewShareRemote.setOnClickListener(null);
    viewShareRemote = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
  }
}
