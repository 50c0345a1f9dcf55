/*
 * Pairs a MenuItem2 role with a name; both are fixed at construction and only read afterwards.
 */
package com.calvira.salam.feature.room.event;

import com.calvira.salam.room.control.menu.MenuItem2;

public class TypedLabel {
    private String name;
    private MenuItem2 role;

    public TypedLabel(MenuItem2 role, String name) {
        this.role = role;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public MenuItem2 getRole() {
        return this.role;
    }
}
