/*
 * Shows a grid of local image files, one per string path, each with a visible delete button whose
 * clicks go to the adapter's child-click listener. Both addData overloads remove every footer view
 * once the item count passes three.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.common.utils.ImageLoader2;

import java.io.File;
import java.util.Collection;

public class GridImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    RequestManager imageLoader;


    public GridImageAdapter(Context context) {
        super(2131493200);
        this.imageLoader = ImageLoader2.getRequestBuilder(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each item is a filesystem path, so it is wrapped in a File before the shared Glide
        // request manager loads it.
        imageLoader.load(new File(item)).into((ImageView) helper.getView(2131296767));
        helper.setVisible(R.id.delete, true);
        helper.addOnClickListener(R.id.delete);
    }

    @Override
    public void addData(String newData) {
        super.addData(newData);
        // getItemCount is read after super.addData, so the newly added item is already counted;
        // going from three items to four removes the footers.
        if (getItemCount() > 3) {
            removeAllFooterView();
        }
    }

    @Override
    public void addData(Collection<? extends String> newData) {
        super.addData(newData);
        if (getItemCount() > 3) {
            removeAllFooterView();
        }
    }


}
