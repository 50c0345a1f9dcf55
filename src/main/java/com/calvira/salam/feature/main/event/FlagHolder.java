/*
 * Wraps one boolean whose initial true is always replaced by the constructor argument.
 */
package com.calvira.salam.feature.main.event;

public class FlagHolder {
    boolean enabled = true;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }
}
