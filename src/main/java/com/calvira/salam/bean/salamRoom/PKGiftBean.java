/*
 * Declares an empty class with no fields or methods.
 */
package com.calvira.salam.bean.salamRoom;

public class PKGiftBean {
}
