package com.calvira.salam.common.utils;

/**
 * Holds no state, and the type parameter T is used by no member.
 */
public class StubHolder<T> {
    // Always throws a NullPointerException.
    public void execute() {
        throw null;
    }
}
