/*
 * A Kotlin zero-argument function that builds the WebSocketManager. The manager's synchronized
 * lazy holder invokes it once, on the first getInstance call.
 */
package com.calvira.salam.socket.manage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ManagerFactory extends Lambda<WebSocketManager>
        implements Function0<WebSocketManager> {
  public static final ManagerFactory INSTANCE = new ManagerFactory();

  ManagerFactory() {
    super(0);
  }

  @Override
  public final WebSocketManager invoke() {
    return new WebSocketManager(null);
  }
}
