/*
 * Receives the connection-state callbacks that WebSocketManager's socket listener raises as the
 * socket opens, closes or fails.
 */
package com.calvira.salam.socket.listener;

public interface ConnectionListener {
  void onReconnect(boolean state);

  void onClosed();

  void onFailure(Throwable error);

  void onConnectError(Throwable error);
}
