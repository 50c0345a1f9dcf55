/*
 * Declares an empty class with no fields or methods.
 */
package com.calvira.salam.broadcast;

public class BroadcastPlaceholder {

}
