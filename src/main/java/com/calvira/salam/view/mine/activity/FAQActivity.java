/*
 * Shows either the user's feedback list or the help-and-support FAQ screen, chosen by the "type"
 * extra: 1 puts a CustomerFeedbackFragment in the frame and adds a toolbar button, and any other
 * value shows a two-column grid of FAQ categories with one FAQTypeFragment each. Only getToolbar
 * reads the extras into mode and position, so initData depends on it having run first. Clicking a
 * category swaps the visible fragment. In feedback mode the add button opens a chooser whose pick
 * comes back through onResult. onResume toggles a badge from a cached unread list.
 */
package com.calvira.salam.view.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.calvira.salam.R;
import com.calvira.salam.bean.mine.FAQTypeBean;
import com.calvira.salam.common.utils.GsonUtils;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.g.a.payment.PaymentChooser;
import com.calvira.salam.g.a.util.ConfigLists;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.mine.adapter.FAQTypeAdapter;
import com.calvira.salam.view.mine.fragment.CustomerFeedbackFragment;
import com.calvira.salam.view.mine.fragment.FAQTypeFragment;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class FAQActivity extends ModelActivity implements ResultCallback<PaymentChooser.ChooserOption> {

    /**
     * 1 selects feedback mode; 0, the default, or any other value selects FAQ mode.
     */
    private int mode;
    TextView feedback;
    RecyclerView recycler;
    RelativeLayout rlFeedback;
    TextView notification;
    private CustomerFeedbackFragment feedbackFragment;

    private FAQTypeAdapter typeAdapter;
    /**
     * Index of the category fragment now shown; showFragment hides the fragment at this index.
     */
    private int position = 0;
    /**
     * One fragment per FAQ type in adapter order, so a grid position indexes this list directly.
     */
    private List<FAQTypeFragment> fragments = new ArrayList<>();

    private void showFeedbackOptions() {
        new PaymentChooser(this).pickOptions(this, PaymentChooser.ChooserOption.FEEDBACK_RECHARGE,
                PaymentChooser.ChooserOption.FEEDBACK_APP_PROBLEM, PaymentChooser.ChooserOption.FEEDBACK_SUGGESTIONS,
                PaymentChooser.ChooserOption.FEEDBACK_OTHER, PaymentChooser.ChooserOption.FEEDBACK_ALL_QUESTION,
                PaymentChooser.ChooserOption.FEEDBACK_MY_ANSWER_QUESTION);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, FAQActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * position must index the FAQ type list, since initData fetches that fragment directly; for
     * example startWithPosition(context, 0, 2) opens FAQ mode with the third category selected.
     */
    public static void startWithPosition(Context context, int type, int position) {
        Intent intent = new Intent(context, FAQActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    @Override
    protected CommonToolbar getToolbar() {
        if (getIntent()!=null){
            mode = getIntent().getIntExtra("type", 0);
            position = getIntent().getIntExtra("position",0);
        }
        // Only mode 1 gets the add button, so showFeedbackOptions and onResult are reached only when
        // feedbackFragment has been created.
        return (mode == 1 ? new CommonToolbar.Builder()
                .setTitle(R.string.feedback)
                .showImageRight(R.drawable.ico_add_white, v -> showFeedbackOptions()) : new CommonToolbar.Builder()
                .setTitle(R.string.helpAndSupport)).build(this);
    }

    @Override
    protected void initView() {
        feedback.setOnClickListener(v -> {
            FeedbackNewActivity.start(this, 1);
        });
    }

    private FragmentManager fragmentManager;
    @Override
    protected void initData(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mode == 1) {
            feedbackFragment = CustomerFeedbackFragment.newInstance();
            recycler.setVisibility(View.GONE);
            rlFeedback.setVisibility(View.GONE);
            transaction.add(R.id.frame, feedbackFragment);
        } else {
            List<FAQTypeBean> list = ConfigLists.getFaqTypes();
            recycler.setLayoutManager(new GridLayoutManager(this, 2));
            typeAdapter = new FAQTypeAdapter();
            recycler.setAdapter(typeAdapter);
            typeAdapter.setNewData(list);
            for(int i = 0; i < list.size(); i++) {
                fragments.add(FAQTypeFragment.newInstanceWithType(list.get(i).getTypeId()));
            }
            // Only the starting fragment is added now; with five types and position 2, fragments
            // 0, 1, 3 and 4 stay unattached until first clicked.
            transaction.add(R.id.frame, fragments.get(position));
            typeAdapter.setSelectedPosition(position);
            // This position parameter shadows the field, which is updated only after showFragment
            // because showFragment still needs the old index to know which fragment to hide.
            typeAdapter.setOnItemClickListener((adapter, view, position) -> {
                typeAdapter.setSelectedPosition(position);
                showFragment(position);

                this.position = position;
            });
        }
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq;
    }

    /**
     * With fragment 0 shown and item 2 clicked, fragment 2 is added if needed, fragment 0 is
     * hidden and fragment 2 shown in one transaction; hidden fragments stay attached and keep
     * their state.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(!fragments.get(position).isAdded()) {
            transaction.add(R.id.frame, fragments.get(position));
        }
        transaction.hide(fragments.get(this.position));
        transaction.show(fragments.get(position));
        // A click after the activity's state is saved does not throw here; the change may just be
        // missing after a restore.
        transaction.commitAllowingStateLoss();
    }

    // Maps the chosen option to the feedback type code of the feedback list
    @Override
    public void onResult(PaymentChooser.ChooserOption chooserOption) {
        // The codes do not follow the chooser order: recharge sends 3 while app problem sends 1;
        // an unlisted option changes nothing.
        switch (chooserOption) {
            case FEEDBACK_RECHARGE:
                feedbackFragment.updateFeedbackType(3, chooserOption.getLabel());
                break;
            case FEEDBACK_APP_PROBLEM:
                feedbackFragment.updateFeedbackType(1, chooserOption.getLabel());
                break;
            case FEEDBACK_SUGGESTIONS:
                feedbackFragment.updateFeedbackType(2, chooserOption.getLabel());
                break;
            case FEEDBACK_OTHER:
                feedbackFragment.updateFeedbackType(4, chooserOption.getLabel());
                break;
            case FEEDBACK_ALL_QUESTION:
                feedbackFragment.updateFeedbackType(5, chooserOption.getLabel());
                break;
            case FEEDBACK_MY_ANSWER_QUESTION:
                feedbackFragment.updateFeedbackType(6, chooserOption.getLabel());
                break;
            default:

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Show the badge while unread unicast messages are cached
        String unicastCache = SharedPrefUtils.getString("web_socket_uni_cast_unread", "[]");
        List<String> unicastList = GsonUtils.createGson().fromJson(unicastCache, new TypeToken<List<String>>() {
        }.getType());
        notification.setVisibility(unicastList.size()>0?View.VISIBLE:View.GONE);
    }
}
