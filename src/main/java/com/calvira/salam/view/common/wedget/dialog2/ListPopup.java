/*
 * Bottom list popup of payment chooser options, shown in overlay mode with PopupConfig defaults.
 * The constructor runs the BasePopup build steps, inflates pop_list_option into contentContainer
 * and binds the options RecyclerView to an OptionAdapter. Tapping an option reports its position
 * and item to the listener, and either an option or the cancel button dismisses the popup.
 */
package com.calvira.salam.view.common.wedget.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.R;
import com.calvira.salam.common.utils.ScreenUtils;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.g.a.payment.PaymentChooser;

import java.util.List;

public class ListPopup extends BasePopup implements  View.OnClickListener{
    private RecyclerView recyclerView;
    private OptionAdapter adapter;
    private OnItemClickListener<PaymentChooser.ChooserOption> itemClickListener;

    public ListPopup(Context context) {
        super(context);
        config = new PopupConfig();
        initView(context);
    }

    /**
     * createView must run before the inflate below, because that inflate needs contentContainer to
     * exist.
     */
    private void initView(Context context) {
        updateCancelable();
        createView();
        createAnimations();
        onViewReady();

        // Inflating with a root attaches the layout and returns the root, so view is
        // contentContainer and the lookups search inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_list_option, contentContainer);
        recyclerView = view.findViewById(R.id.rv_options);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);

        adapter = new OptionAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new ColorDividerDecoration(context, R.color.divider, 2, 1));
        recyclerView.setAdapter(adapter);
        // The listener is read at tap time, so setOnItemClickListener may be called after
        // construction; the popup dismisses whether or not a listener is set.
        adapter.setOnItemClickListener((itemAdapter, itemView, position, item) -> {
            OnItemClickListener listener = this.itemClickListener;
            if (null != listener) {
                listener.onItemClick(position, item);
            }
            dismiss();
        });

        // A bottom margin equal to the navigation bar height keeps the cancel button above that
        // bar; the cast expects tvCancel's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvCancel.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight(context);
        tvCancel.setLayoutParams(layoutParams);
    }

    public void setOnItemClickListener(OnItemClickListener<PaymentChooser.ChooserOption> listener) {
        this.itemClickListener = listener;
    }

    public void setItems(List<PaymentChooser.ChooserOption> chooserOptions) {
        adapter.setData(chooserOptions);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }
}
