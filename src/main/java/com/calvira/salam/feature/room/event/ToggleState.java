/*
 * Carries one public mutable flag; the no-argument constructor leaves it false.
 */
package com.calvira.salam.feature.room.event;

public class ToggleState {
    public boolean enabled = false;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }

    public ToggleState() {

    }
}
