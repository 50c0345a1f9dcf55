package com.calvira.salam.global.bus.event;

/**
 * Posted when the user has activated a medal.
 */
public class MedalActivatedEvent {
}
