/*
 * Declares a type with no members, so instances carry nothing beyond their class.
 */
package com.calvira.salam.feature.room.event;

public class EmptyModel {
}
