package com.calvira.salam.bean.salamRoom;

/**
 * A preset gift count of the gift dialog, with an optional name shown beside it.
 */
public class GiftNum {
    private int number;
    private String name;

    public GiftNum(int number, String name) {
        this.number = number;
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}
