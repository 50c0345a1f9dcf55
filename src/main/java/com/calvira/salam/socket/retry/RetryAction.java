/*
 * Result of MessageHandler.checkStatus for a pending message: resend it, remove it, or keep
 * waiting.
 */
package com.calvira.salam.socket.retry;

// 定义一个枚举，包含三种状态
public enum RetryAction {
    RESEND, REMOVE, WAIT;
}
