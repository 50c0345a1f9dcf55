/*
 * Shows the current room's blocked members in a paged list and lets each one be removed. initData
 * does nothing unless the user is in a room. Otherwise it builds the list, requests the first
 * page, and requests the adapter's stored page on each load-more. The presenter answers through
 * getBlackList, which replaces or appends rows and advances the page index. A row's child click
 * asks the presenter to remove that member, and removeBlackList then drops the row at the same
 * position and shows a toast.
 */
package com.calvira.salam.view.salamRoom.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.bean.BlackMember;
import com.calvira.salam.common.utils.LinearLayoutManagerWrapper;
import com.calvira.salam.common.widget.ColorDividerDecoration;
import com.calvira.salam.model.chatRoom.ChatRoomBlackListLogic;
import com.calvira.salam.presenter.chatRoom.impl.ChatRoomBlackListPresenterImp;
import com.calvira.salam.presenter.chatRoom.interfaces.ChatRoomBlackListContract;
import com.calvira.salam.room.control.SalamRoomManager;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.calvira.salam.view.salamRoom.adapter.ChatRoomBlackListNewAdapter;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;

import java.util.List;

public class SalamRoomBlackListActivity extends ModelActivity<ChatRoomBlackListLogic,ChatRoomBlackListPresenterImp> implements ChatRoomBlackListContract.View
{
    /**
     * Set by the view binding, which is why it is not private.
     */
    RecyclerView recycler;

    private ChatRoomBlackListNewAdapter blackListAdapter;

    /**
     * Stays empty until initData copies the room id; every presenter request passes it.
     */
    private String roomId="";

    @Override
    protected int getLayoutId()
    {
        return 2131492912;
    }

    @Override
    protected void initData(Bundle bundle)
    {
        // Outside a room it returns before the list, adapter or any request is set up.
        if(!SalamRoomManager.getInstance().isInRoom())
        {
            return;
        }

        roomId=SalamRoomManager.getInstance().getRoomId();

        recycler.setLayoutManager(new LinearLayoutManagerWrapper(this));

        recycler.addItemDecoration(new ColorDividerDecoration(this,2131100074,1,2));

        blackListAdapter=new ChatRoomBlackListNewAdapter(this);

        recycler.setAdapter(blackListAdapter);

        // Load-more requests the stored page index, which getBlackList sets to one past the last
        // page it received.
        blackListAdapter.setOnLoadMoreListener(()->presenter.getBlackList(roomId,blackListAdapter.getPageIndex()),recycler);

        blackListAdapter.setOnItemChildClickListener((adapter,view,position)->
        {
            // Ignores a position at or past the end, for example a click that lands after the list
            // has shrunk.
            if(position>=adapter.getItemCount())
            {
                return;
            }

            BlackMember blackMember=(BlackMember)adapter.getItem(position);

            if(blackMember!=null)
            {
                // The position travels with the request so the removeBlackList callback can remove
                // the same row.
                presenter.removeBlackList(position,roomId,blackMember.getUser_id());
            }
        });

        presenter.getBlackList(roomId,blackListAdapter.getFirstPage());
    }

    @Override
    public void getBlackList(int page,List<BlackMember> dateList)
    {
        // An empty page ends paging and leaves the page index unchanged; this also applies when
        // the first page comes back empty.
        if(dateList.size()==0)
        {
            blackListAdapter.loadMoreEnd(true);

            return;
        }

        // For example, page 1 replaces all rows, re-enables load-more and sets the index to 2;
        // page 2 then appends, completes the load and sets it to 3.
        if(page==1)
        {
            blackListAdapter.setNewData(dateList);

            blackListAdapter.setEnableLoadMore(true);
        }
        else
        {
            blackListAdapter.addData(dateList);

            blackListAdapter.loadMoreComplete();
        }

        blackListAdapter.setPageIndex(page+1);
    }

    @Override
    protected void initView() { }

    @Override
    protected BaseView getBaseView()
    {
        return this;
    }

    @Override
    protected CommonToolbar getToolbar()
    {
        this.floatEnabled=false;

        return new CommonToolbar.Builder()
                .setTitleTextColor(2131100025)
                .setBackgroundColor(2131099745)
                .setBackButton(2131231467)
                .isDarkTheme(false)
                .setTitle(2131756089)
                .build(this);
    }

    @Override
    public void removeBlackList(int position,String data)
    {
        ToastUtils.show(this,2131755105);

        blackListAdapter.getData().remove(position);

        blackListAdapter.notifyItemRemoved(position);

        // Rebinds the rows from the removed position to the end. For example, removing position 1
        // from 5 rows leaves 4 rows, so the range starts at 1 with a count of 3.
        blackListAdapter.notifyItemRangeChanged(position,blackListAdapter.getData().size()-position);
    }

    @Override
    public void showErrorWithStatus(String errorHint)
    {
        ToastUtils.show(this,errorHint);
    }
}
