/*
 * Loads the user's backpack, splits it into headwear and mounts for the view, and marks one item
 * as in use.
 */
package com.calvira.salam.presenter.mine.impl;

import com.calvira.salam.bean.mine.BackPacket;
import com.calvira.salam.presenter.mine.interfaces.PropOfMyContract;
import com.lormevan.base.net.callback.RxSubscriber;
import com.lormevan.base.net.exception.ResponseThrowable;

import java.util.ArrayList;
import java.util.List;

public class PropOfMyPresenterImp extends PropOfMyContract.Presenter {
    @Override
    public void getBackPacket() {
        addSubscribe(mModel.getBackPacket(mContext).subscribe(new RxSubscriber<List<BackPacket>>() {
            @Override
            protected void onError(ResponseThrowable e) {

            }

            @Override
            public void onSuccess(List<BackPacket> packets) {
                // The checks run headwear first. An item for which isHeadwear and isMounts are
                // both true lands only in headwear, and items matching neither are dropped.
                List<BackPacket> headwear = new ArrayList<>();
                List<BackPacket> mounts = new ArrayList<>();
                if (packets != null){
                    for (int i = 0; i < packets.size(); i++) {
                        BackPacket packet = packets.get(i);
                        if (packet.isHeadwear()){
                            headwear.add(packet);
                        }else if (packet.isMounts()){
                            mounts.add(packet);
                        }
                    }
                    // These calls are reached only for a non-null reply. An empty reply still
                    // calls both methods with empty lists, headwear before mounts.
                    mView.getHeadwear(headwear);
                    mView.getMounts(mounts);
                }
            }
        }));
    }

    @Override
    public void backPacketInUse(final BackPacket backPacket) {
        // Only the item id is sent. The whole BackPacket is handed back to propInUse so the view
        // knows which item changed.
        addSubscribe(mModel.backPacketInUse(mContext,backPacket.getId()).subscribe(new RxSubscriber<String>() {
            @Override
            protected void onError(ResponseThrowable e) {
                mView.showErrorWithStatus(e.message);
            }

            @Override
            public void onSuccess(String s) {
                mView.propInUse(backPacket);
            }
        }));
    }
}
