/*
 * Carries one string, readable through getText or reassignable through its public field.
 */
package com.calvira.salam.feature.room.event;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
