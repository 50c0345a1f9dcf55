/*
 * Handles the server's reply to a room message. The reply's error_code goes to the room listener's
 * onJoinResult, and any failure along the way is reported as text through onRoomMessage. When no
 * room listener is set, the reply is dropped.
 */
package com.calvira.salam.socket.handler;

import com.calvira.salam.socket.bean.BaseBeanData;
import com.calvira.salam.socket.bean.receive.MessageBean;
import com.calvira.salam.socket.bean.receive.SendToChatRoomRetBean;
import com.calvira.salam.socket.listener.MessageListener;
import com.calvira.salam.socket.listener.RoomListener;
import com.calvira.salam.socket.message.MessageHandler;
import com.calvira.salam.socket.retry.RetryAction;

import kotlin.jvm.internal.Intrinsics;

/**
 * 房间消息返回
 */
public final class SendToChatRoomRetHandler extends MessageHandler {

  public SendToChatRoomRetHandler() {
    super(SendToChatRoomRetBean.MessageName);
  }

  @Override
  public RetryAction checkStatus(BaseBeanData messageBean,
                                 RoomListener roomListener,
                                 MessageListener messageListener) {
    // Pending entries under this message name get WAIT on every pass, so PendingResender neither
    // resends nor removes them.
    return RetryAction.WAIT;
  }

  @Override public void handleMessage(MessageBean messageBean,
                                        RoomListener roomListener,
                                        MessageListener messageListener) {
    // This check sits before the try, so a null message is not caught here and goes up to the
    // dispatcher's own catch.
    Intrinsics.checkParameterIsNotNull(messageBean, "message");
    try {
      if (roomListener != null) {
        Integer errorCode = messageBean.error_code;
        // A null error_code fails this check, and the catch below reports it through
        // onRoomMessage, so null is never unboxed into onJoinResult.
        Intrinsics.checkExpressionValueIsNotNull(errorCode, "message.error_code");
        roomListener.onJoinResult(errorCode.intValue());
      }
    } catch (Exception e) {
      if (roomListener != null) {
        String errorMessage = e.getMessage();
        if (errorMessage == null) {
          // When the exception has no message, toString is used, which for a bare
          // NullPointerException is just its class name.
          errorMessage = String.valueOf(e);
        }

        roomListener.onRoomMessage(errorMessage);
      }
    }

  }
}
