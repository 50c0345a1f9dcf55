/*
 * Binds the profile screen's eight views to the activity through ButterKnife. The two radio ids
 * fill the boy and girl fields, and the sex listener in the activity tests those same ids. unbind
 * clears every field and throws on a second call.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PerfectUserDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind.
     */
    private PerfectUserDetailsActivity target;

    public PerfectUserDetailsActivity_ViewBinding(PerfectUserDetailsActivity target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", EditText.class);
        target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", AppCompatTextView.class);
        // radio_male and radio_female are the ids the activity's sex listener switches on to set 1
        // and 2.
        target.boy = Utils.findRequiredViewAsType(source, R.id.radio_male, "field 'boy'", RadioButton.class);
        target.girl = Utils.findRequiredViewAsType(source, R.id.radio_female, "field 'girl'", RadioButton.class);
        target.finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finish'", AppCompatButton.class);
        target.sexRadioGroup = Utils.findRequiredViewAsType(source, R.id.sex_group, "field 'sexRadioGroup'", RadioGroup.class);
        // This field is the one initData fills and locks when a stored super id exists.
        target.mEditext = Utils.findRequiredViewAsType(source, R.id.edittext_yiroom, "field 'mEditext'", EditText.class);
    }

    @Override
    public void unbind() {
        PerfectUserDetailsActivity target = this.target;
        // Throws when the bindings have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.avatar = null;
        target.nickname = null;
        target.country = null;
        target.boy = null;
        target.girl = null;
        target.finish = null;
        target.sexRadioGroup = null;
        target.mEditext = null;
    }
}
