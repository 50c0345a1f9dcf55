/*
 * Holds two read-only booleans set once by the constructor, which takes first before second.
 */
package com.calvira.salam.feature.room.event;

public class PairFlags {
    private boolean second;
    private boolean first;

    public PairFlags(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public boolean getSecond() {
        return this.second;
    }

    public boolean getFirst() {
        return this.first;
    }
}
