/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.calvira.salam.bean;

public class SmsCode {
}
