/*
 * Abstract base for room message listeners; it adds no behaviour.
 */
package com.calvira.salam.view.salamRoom.helper;

public abstract class RoomMessageAdapter implements RoomMessageDispatcher.RoomMessageListener {
}
