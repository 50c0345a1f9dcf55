/*
 * Binds the five FeedBackActivity views, namely the text box, the category grid, the photo view
 * and two buttons, by id on construction, and nulls them in unbind so the activity no longer holds
 * them.
 */
package com.calvira.salam.view.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvira.salam.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is missing or the view type differs, so
        // every field is non-null once construction returns.
        target.feedBackContent = Utils.findRequiredViewAsType(source, R.id.feedBackContent, "field 'feedBackContent'", AppCompatEditText.class);
        target.typeList = Utils.findRequiredViewAsType(source, R.id.typeList, "field 'typeList'", RecyclerView.class);
        target.feedBackImg = Utils.findRequiredViewAsType(source, R.id.feedBackImg, "field 'feedBackImg'", ImageView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", AppCompatButton.class);
        target.enterServiceRoom = Utils.findRequiredViewAsType(source, R.id.enterServiceRoom, "field 'enterServiceRoom'", AppCompatButton.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedBackContent = null;
        target.typeList = null;
        target.feedBackImg = null;
        target.confirm = null;
        target.enterServiceRoom = null;
    }
}
