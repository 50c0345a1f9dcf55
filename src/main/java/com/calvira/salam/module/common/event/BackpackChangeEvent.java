package com.calvira.salam.module.common.event;

/**
 * Posted when the user's backpack (props in use) has changed, so the profile reloads it.
 */
public class BackpackChangeEvent {
}
