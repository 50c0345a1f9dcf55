package com.calvira.salam.ui.event.refresh;

/**
 * Posted when a page has finished loading; enabled true lets the host end its pull-to-refresh.
 */
public class RefreshStateEvent {
    private final boolean enabled;

    public RefreshStateEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
