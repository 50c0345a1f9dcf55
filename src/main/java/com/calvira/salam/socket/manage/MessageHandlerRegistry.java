/*
 * A process-wide map from message_id to the handler that processes it. getInstance creates the
 * single registry on its first call, under the class lock. registerHandler adds a handler or
 * replaces the one already stored for that id. getHandler falls back to the handler stored under
 * "error" for unknown ids, and returns null when no "error" handler is stored either.
 */
package com.calvira.salam.socket.manage;

import com.calvira.salam.socket.message.MessageHandler;

import java.util.HashMap;

public class MessageHandlerRegistry {
  private static MessageHandlerRegistry instance;
  private HashMap<String, MessageHandler> handlers = new HashMap<>();

  private MessageHandlerRegistry() {
  }

  public static synchronized MessageHandlerRegistry getInstance() {
    if (instance == null) {
      instance = new MessageHandlerRegistry();
    }

    return instance;
  }

  public MessageHandler getHandler(String messageId) {
    return this.hasHandler(messageId)
            ? (MessageHandler)this.handlers.get(messageId)
            : (MessageHandler)this.handlers.get("error");
  }

  public void registerHandler(String messageId, MessageHandler handler) {
    this.handlers.put(messageId, handler);
  }

  public Boolean hasHandler(String messageId) {
    return this.handlers.containsKey(messageId);
  }
}
