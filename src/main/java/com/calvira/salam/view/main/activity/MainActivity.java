package com.calvira.salam.view.main.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calvira.salam.R;
import com.calvira.salam.bean.UpdataApk;
import com.calvira.salam.chat.TuiKitHelper;
import com.calvira.salam.common.utils.GsonUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.model.main.MainLogic;
import com.calvira.salam.presenter.main.impl.MainImp;
import com.calvira.salam.presenter.main.interfaces.MainContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.find.fragment.FindFragment;
import com.calvira.salam.view.main.adapter.FragmentListPagerAdapter;
import com.calvira.salam.view.main.fragment.MineFragment;
import com.calvira.salam.view.main.fragment_new.HomeMainFragment;
import com.calvira.salam.view.main.wedget.HomeViewPager;
import com.calvira.salam.view.main.wedget.MyRadioButton;
import com.calvira.salam.view.mine.activity.PerfectUserDetailsActivity;
import com.calvira.salam.view.salamRoom.view.SalamUpdataDialog;
import com.google.gson.reflect.TypeToken;
import com.lormevan.base.base.BaseView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen after login: a bottom tab bar (home, discover, messages, mine) over a pager
 * that does not swipe. On start it asks the server for unread notifications and for a newer
 * version. A dot on the mine tab shows while unread feedback replies are cached
 * ("web_socket_uni_cast_unread"); a dot on the messages tab shows while chats are unread.
 * A new user is first sent to complete the profile (PerfectUserDetailsActivity, "is_main").
 */
public class MainActivity extends ModelActivity<MainLogic, MainImp> implements MainContract.View {

    private static final int REQUEST_PERFECT_USER = 1001;
    private static final String UNREAD_KEY = "web_socket_uni_cast_unread";

    private HomeViewPager content;
    private RadioGroup tabGroup;
    private MyRadioButton msgTab;
    private MyRadioButton mineTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        content = findViewById(R.id.activity_main_content);
        tabGroup = findViewById(R.id.activity_main_group);
        msgTab = findViewById(R.id.activity_main_msg);
        mineTab = findViewById(R.id.activity_main_mine);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeMainFragment());
        fragments.add(new FindFragment());
        fragments.add(new MessageFragment());
        fragments.add(MineFragment.newInstance());
        content.setOffscreenPageLimit(fragments.size());
        content.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));

        tabGroup.setOnCheckedChangeListener((group, checkedId) -> content.setCurrentItem(tabIndex(checkedId)));
        tabGroup.check(R.id.activity_main_home);

        TuiKitHelper.addUnreadWatcher(count -> msgTab.setIsRead(count > 0));
        TuiKitHelper.login(false);

        if (presenter != null) {
            presenter.checkUnReadNotification();
            presenter.checkVersion();
        }

        if (SharedPrefUtils.getBoolean("is_new_user", false)) {
            Intent intent = new Intent(this, PerfectUserDetailsActivity.class);
            intent.putExtra("is_main", true);
            startActivityForResult(intent, REQUEST_PERFECT_USER);
        }
    }

    /** The completed profile reaches the mine tab at once: it reloads the user's data as its own load does. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERFECT_USER && resultCode == RESULT_OK) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MineFragment) {
                    ((MineFragment) fragment).refreshUserData();
                }
            }
        }
    }

    private int tabIndex(int checkedId) {
        if (checkedId == R.id.activity_main_discover) {
            return 1;
        } else if (checkedId == R.id.activity_main_msg) {
            return 2;
        } else if (checkedId == R.id.activity_main_mine) {
            return 3;
        }
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replies opened elsewhere are removed from the cached list, so the dot follows it.
        setMineReadState(!readUnread().isEmpty());
    }

    /**
     * Shows (true) or hides (false) the unread dot on the mine tab. Safe from any thread.
     */
    public void setMineReadState(boolean unread) {
        if (mineTab != null) {
            mineTab.setIsRead(unread);
        }
    }

    private List<String> readUnread() {
        List<String> list = GsonUtils.createGson().fromJson(SharedPrefUtils.getString(UNREAD_KEY, "[]"),
                new TypeToken<List<String>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * The server's unread notification ids join the cached ones; the mine tab shows a dot while
     * any is left.
     */
    @Override
    public void checkUnReadNotification(List<String> list) {
        List<String> unread = readUnread();
        if (list != null) {
            for (String id : list) {
                if (!unread.contains(id)) {
                    unread.add(id);
                }
            }
        }
        SharedPrefUtils.putString(UNREAD_KEY, GsonUtils.createGson().toJson(unread));
        setMineReadState(!unread.isEmpty());
    }

    /**
     * Prompts for an update when the server's version is newer than the installed one; a forced
     * update (is_update "1") hides the cancel button.
     */
    @Override
    public void checkVersion(UpdataApk updataApk) {
        String current = currentVersion();
        if (updataApk == null || TextUtils.isEmpty(current) || TextUtils.isEmpty(updataApk.getVersion())
                || updataApk.compareVersion(current, updataApk.getVersion()) >= 0) {
            return;
        }
        String language = UserUtils.getCurrentLocale().getLanguage();
        String text = "ar".equals(language) ? updataApk.getContent_ar()
                : "en".equals(language) ? updataApk.getContent_en() : updataApk.getContent();
        if (TextUtils.isEmpty(text)) {
            text = updataApk.getContent();
        }
        new SalamUpdataDialog(this).showContent(text, !updataApk.getIs_update());
    }

    /** The startup checks fail silently (MainImp drops their errors). */
    @Override
    public void showErrorWithStatus(String msg) {
    }

    private String currentVersion() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The messages tab: the IM conversation list; a tap on a conversation opens its chat.
     */
    public static class MessageFragment extends Fragment {
        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_main_msg, container, false);
            ConversationLayout conversations = view.findViewById(R.id.conversation_layout);
            TuiKitHelper.configureConversationLayout(conversations);
            conversations.getConversationList().setOnItemClickListener((row, position, info) ->
                    TuiKitHelper.startChatWithConversation(getContext(), info));
            return view;
        }
    }
}
