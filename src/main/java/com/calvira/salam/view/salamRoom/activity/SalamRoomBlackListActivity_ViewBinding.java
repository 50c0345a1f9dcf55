/*
 * Binds the blacklist screen's single RecyclerView into its activity; unbind clears it again, and
 * a second unbind throws because the first one nulls the target.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SalamRoomBlackListActivity_ViewBinding implements Unbinder
{
    private SalamRoomBlackListActivity target;

    public SalamRoomBlackListActivity_ViewBinding(SalamRoomBlackListActivity target,View source)
    {
        this.target=target;

        // Throws if the layout has no view with this id, so a screen that gets past binding always
        // has recycler set when initData runs.
        target.recycler=Utils.findRequiredViewAsType(source,2131297402,"field 'recycler'",RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        SalamRoomBlackListActivity target=this.target;

        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target=null;
            target.recycler=null;
        }
    }
}
