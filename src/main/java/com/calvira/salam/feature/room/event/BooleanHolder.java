/*
 * Wraps one boolean set once at construction and exposed only through getEnabled.
 */
package com.calvira.salam.feature.room.event;

public class BooleanHolder {
    private boolean enabled;

    public BooleanHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}
