/*
 * ButterKnife binding for ChatRoomDiceCountSetDialog. It finds the radio group, the cancel and
 * submit labels and the three count buttons by id when initViews binds the layout. unbind sets
 * them back to null, and a second unbind throws.
 */
package com.calvira.salam.view.salamRoom.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class ChatRoomDiceCountSetDialog_ViewBinding implements Unbinder {
    private ChatRoomDiceCountSetDialog target;

    /**
     * Each lookup throws if the id is missing from the layout or the view has another class.
     */
    public ChatRoomDiceCountSetDialog_ViewBinding(ChatRoomDiceCountSetDialog target, View source) {
        this.target = target;

        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", TextView.class);
        target.count1 = Utils.findRequiredViewAsType(source, R.id.count_1, "field 'count1'", RadioButton.class);
        target.count3 = Utils.findRequiredViewAsType(source, R.id.count_3, "field 'count3'", RadioButton.class);
        target.count5 = Utils.findRequiredViewAsType(source, R.id.count_5, "field 'count5'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a repeated unbind fails immediately.
        ChatRoomDiceCountSetDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.radioGroup = null;
        target.cancel = null;
        target.submit = null;
        target.count1 = null;
        target.count3 = null;
        target.count5 = null;
    }
}
