/*
 * Connects a SearchUserWithIdDialog to its inflated layout by looking up seven views by id and
 * storing them in the dialog's package-level fields. No click handlers are bound here, because the
 * dialog sets its own listeners in code. unbind nulls those fields and drops the dialog reference.
 */
package com.calvira.salam.view.mine.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;
import com.lormevan.base.widget.progressactivity.ProgressLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchUserWithIdDialog_ViewBinding implements Unbinder {
  private SearchUserWithIdDialog target;

  public SearchUserWithIdDialog_ViewBinding(SearchUserWithIdDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the layout or the view is
    // of another type, so a layout mismatch shows up at bind time.
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", AppCompatEditText.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.choseUser = Utils.findRequiredViewAsType(source, R.id.choseUser, "field 'choseUser'", AppCompatButton.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", ProgressLinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchUserWithIdDialog target = this.target;
    // Calling unbind twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEdit = null;
    target.userAvatar = null;
    target.tvName = null;
    target.tvId = null;
    target.choseUser = null;
    target.rlUserInfo = null;
    target.progressLayout = null;
  }
}
