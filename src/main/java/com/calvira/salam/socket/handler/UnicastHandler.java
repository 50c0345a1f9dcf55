/*
 * Handles unicast frames. The data field is parsed as a UnicastBean JSON object and handed to the
 * message listener's onUnicast, and any parse or null failure is reported through onError.
 */
package com.calvira.salam.socket.handler;

import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.bean.send.UnicastBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;
import com.calvira.salam.crypto.GsonHolder;

import kotlin.jvm.internal.Intrinsics;

public final class UnicastHandler extends MessageHandler {

  public UnicastHandler() {
    // This handler uses the literal name "Unicast" instead of a bean constant, so that literal
    // must equal the message_id the server sends.
    super("Unicast");
  }

  @Override
  public RetryAction checkStatus(BaseBeanData messageBean,
                                 RoomListener roomListener,
                                 MessageListener messageListener) {
    return RetryAction.WAIT;
  }

  @Override
  public void handleMessage(MessageBean messageBean,
                            RoomListener roomListener,
                            MessageListener messageListener) {
    Intrinsics.checkParameterIsNotNull(messageBean, "message");
    try {
      // Parsing runs even when no message listener is set. Gson returns null for null data, and
      // the check below turns that null into an exception.
      UnicastBean unicast =
          GsonHolder.factory.create().fromJson(messageBean.data, UnicastBean.class);
      if (messageListener != null) {
        Intrinsics.checkExpressionValueIsNotNull(unicast, "unicast");
        messageListener.onUnicast(unicast);
      }
    } catch (Exception e) {
      if (messageListener != null) {
        String errorMessage = e.getMessage();
        if (errorMessage == null) {
          errorMessage = String.valueOf(e);
        }

        messageListener.onError(errorMessage);
      }
    }
  }
}
