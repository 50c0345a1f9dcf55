/*
 * Hosts a single user-list fragment whose kind is chosen by a type string passed in the launching
 * intent. start puts the type and a count into the intent. initData reads them back, finishes at
 * once if the type is missing, sets the toolbar title from the type and count, and adds the
 * fragment.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.calvira.salam.R;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.fragment.UserListCommonFragment;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

public class UserListCommonActivity extends ModelActivity {
    FrameLayout userListFragment;

    /**
     * The extra keys user_list_type and counts must match the ones read in initData.
     */
    public static void start(Context context, String type, int counts) {
        Intent intent = new Intent(context, UserListCommonActivity.class);
        intent.putExtra("user_list_type", type);
        intent.putExtra("counts", counts);
        context.startActivity(intent);
    }


    private void addListFragment(String type) {
        // The tag check stops a second fragment being added to the container when the activity is
        // recreated and the fragment manager has already restored the first.
        if (getSupportFragmentManager().findFragmentByTag("fragment") != null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.user_list_fragment, UserListCommonFragment.newInstance(type), "fragment");
        ft.commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra("user_list_type");
        int counts = getIntent().getIntExtra("counts", 0);
        // Without a type there is nothing to list, so the screen closes before building a title or
        // fragment.
        if (type == null || type.isEmpty()) {
            finish();
            return;
        }
        int resId = 0;
        // The known types are fanslist, followlist and visitme, and each one picks the title
        // string for its list.
        switch (type) {
            case "fanslist":
                resId = R.string.fans;
                break;
            case "followlist":
                resId = R.string.follow;
                break;
            case "visitme":
                resId = R.string.visitme;
                break;
        }
        // For type fanslist and counts 12, the title becomes the fans string followed by (12).
        toolbar.setToolbarTitle(getString(resId) + "(" + counts + ")");
        addListFragment(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_list_common;
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected CommonToolbar getToolbar() {
        // No title is set here; initData supplies it once the intent has been read.
        return new CommonToolbar.Builder()
                .build(this);
    }
}
