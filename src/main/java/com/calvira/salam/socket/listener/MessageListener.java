/*
 * Receives broadcast, unicast and error results from the socket message handlers, plus onDone when
 * the manager's reset clears the login.
 */
package com.calvira.salam.socket.listener;

import com.calvira.salam.socket.bean.send.UnicastBean;

public interface MessageListener {
  void onBroadcast(String data);

  void onUnicast(UnicastBean unicast);

  void onError(String message);

  void onErrorCode(int code);

  void onDone();
}
