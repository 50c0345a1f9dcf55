/*
 * Handles single-broadcast frames by passing their data string, unparsed, to the message
 * listener's onBroadcast. Errors go to onError on the same listener, and nothing happens when no
 * listener is set.
 */
package com.calvira.salam.socket.handler;

import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.bean.send.SingleBroadcastBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;

import kotlin.jvm.internal.Intrinsics;

public final class SingleBroadcastHandler extends MessageHandler {

  public SingleBroadcastHandler() {
    super(SingleBroadcastBean.MessageName);
  }

  @Override
  public RetryAction checkStatus(BaseBeanData messageBean, RoomListener roomListener, MessageListener messageListener) {
    // WAIT leaves matching pending entries in place on every resend pass.
    return RetryAction.WAIT;
  }

  @Override
  public void handleMessage(MessageBean messageBean, RoomListener roomListener, MessageListener messageListener) {
    Intrinsics.checkParameterIsNotNull(messageBean, "message");
    try {
      if (messageListener != null) {
        String data = messageBean.data;
        // A null data field throws here and is reported through onError, so it never reaches
        // onBroadcast.
        Intrinsics.checkExpressionValueIsNotNull(data, "message.data");
        messageListener.onBroadcast(data);
      }
    } catch (Exception e) {
      if (messageListener != null) {
        String errorMessage = e.getMessage();
        if (errorMessage == null) {
          // Without an exception message the text falls back to toString, for example just the
          // class name of a NullPointerException.
          errorMessage = String.valueOf(e);
        }

        messageListener.onError(errorMessage);
      }
    }

  }
}
