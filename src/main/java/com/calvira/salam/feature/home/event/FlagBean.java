/*
 * Carries one public boolean, set by the constructor and freely reassignable afterwards.
 */
package com.calvira.salam.feature.home.event;

public class FlagBean {
    public boolean enabled;

    public FlagBean(boolean enabled) {
        this.enabled = enabled;
    }
}
