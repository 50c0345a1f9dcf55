/*
 * Binds the five view fields of ChatRoomFingerGeussingGameDialog and sends clicks on toPlay and
 * toFind to onViewClicked. For those two ids, one lookup serves both the field, through castView,
 * and the listener, and the view is kept so unbind can detach it. dialog_dismiss is bound as a
 * field only, with no click listener. unbind nulls every field, removes both listeners and throws
 * if called a second time.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomFingerGeussingGameDialog_ViewBinding implements Unbinder {
  private ChatRoomFingerGeussingGameDialog target;

  private View viewToPlay;

  private View viewToFind;

  public ChatRoomFingerGeussingGameDialog_ViewBinding(ChatRoomFingerGeussingGameDialog target,
                                                      View source) {
    this.target = target;

    // A required lookup throws if finger_radioGroup or gift_recycler is missing or has another
    // type.
    target.fingerRadioGroup = Utils.findRequiredViewAsType(source, R.id.finger_radioGroup, "field 'fingerRadioGroup'", RadioGroup.class);
    target.giftRecycler = Utils.findRequiredViewAsType(source, R.id.gift_recycler, "field 'giftRecycler'", RecyclerView.class);
    View view;
    // castView checks that the found view is an AppCompatButton before it is stored, and throws
    // otherwise.
    view = Utils.findRequiredView(source, R.id.toPlay, "field 'toPlay' and method 'onViewClicked'");
    target.toPlay = Utils.castView(view, R.id.toPlay, "field 'toPlay'", AppCompatButton.class);
    viewToPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toFind, "field 'toFind' and method 'onViewClicked'");
    target.toFind = Utils.castView(view, R.id.toFind, "field 'toFind'", AppCompatButton.class);
    viewToFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a click handler, so taps on this image reach nothing set up here.
    target.dialogDismiss = Utils.findRequiredViewAsType(source, R.id.dialog_dismiss, "field 'dialogDismiss'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatRoomFingerGeussingGameDialog target = this.target;
    // Repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingerRadioGroup = null;
    target.giftRecycler = null;
    target.toPlay = null;
    target.toFind = null;
    target.dialogDismiss = null;

    // Clears the debouncing listeners that were set in the constructor on the kept play and find
    // views.
    viewToPlay.setOnClickListener(null);
    viewToPlay = null;
    viewToFind.setOnClickListener(null);
    viewToFind = null;
  }
}
