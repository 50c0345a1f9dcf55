/*
 * Binds each task row: icon, name, reward, progress and a right-hand action button whose text,
 * color and background follow the task status. Glide loads the icon through one RequestManager
 * built per adapter. The button is registered for clicks only when the status is GO or GET, so the
 * owner's child-click handler hears only from those rows.
 */
package com.calvira.salam.view.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvira.salam.R;
import com.calvira.salam.bean.TaskBean;
import com.calvira.salam.common.utils.ImageLoader2;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.StringFormatter;

public class TaskItemAdapter extends BaseQuickAdapter<TaskBean,BaseViewHolder> {
    /**
     * Kept so convert can resolve color resources.
     */
    private Context context;
    private RequestManager imageLoader;
    public TaskItemAdapter(Context context) {
        super(R.layout.task_item);
        this.context = context;
        imageLoader = ImageLoader2.getRequestBuilder(context);
    }

    /**
     * The icon comes from a drawable resource id, and boxing it as Integer makes Glide load it as
     * a resource rather than as a URL or path.
     */
    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        //1去完成2去领取3已领取
        imageLoader
                .load(Integer.valueOf(item.getDrawableResource()))
                .into((ImageView) helper.getView(R.id.image_head));
        helper.setText(R.id.tv_task_item_name,item.getTask_name());
        // %1$.0f prints the reward with no decimals, so a task_gold of 50.0 shows as +50. The %f
        // conversion needs a float or double value.
        helper.setText(R.id.tv_task_item_prize, StringFormatter.formatStringWithLocale("+%1$.0f",item.getTask_gold()));
        // Progress reads finished over required with a leading space, so 2 finished of 5 gives "
        // 2/5".
        helper.setText(R.id.tv_task_item_finish, StringFormatter.formatStringWithLocale(" %s/%s",item.getFinish_number(),item.getNumber()));
        if (item.getStatus()==TaskBean.GO) {
            helper.setText(R.id.text_item_right,"GO");
            helper.setTextColor(R.id.text_item_right, ResourceCompat.getColorCompat(context,R.color.color_222222));
            helper.getView(R.id.text_item_right).setBackgroundResource(R.drawable.task_go_login_bg);
        }else if (item.getStatus()==TaskBean.GET) {
            helper.setText(R.id.text_item_right,"Get");
            helper.setTextColor(R.id.text_item_right, ResourceCompat.getColorCompat(context,R.color.white));
            helper.getView(R.id.text_item_right).setBackgroundResource(R.drawable.task_get_bg);
        }else {
            // Any status other than GO or GET returns before the click registration below. Only
            // DONE restyles the button, and other values change nothing on it.
            if (item.getStatus()==TaskBean.DONE) {
                helper.setText(R.id.text_item_right,"Done");

                helper.setTextColor(R.id.text_item_right, ResourceCompat.getColorCompat(context,R.color.color_FFCC2A));
                helper.getView(R.id.text_item_right).setBackgroundResource(R.drawable.task_finish_bg);
            }
            return;
        }
        helper.addOnClickListener(R.id.text_item_right);

    }
}
