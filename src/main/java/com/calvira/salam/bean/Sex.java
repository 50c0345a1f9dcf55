package com.calvira.salam.bean;

/**
 * A choice of the sex picker: the code sent to the server ("1", "2") and the label shown.
 */
public class Sex {
    private String id;
    private String name;

    public Sex(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
