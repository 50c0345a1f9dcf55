/*
 * Holds two fixed lists of preset values as strings, four code values and four amount values, each
 * in ascending order.
 */
package com.calvira.salam.common.utils;

public class OptionValues {

    public static final String[] codeValues = new String[]{
            "6666",
            "9999",
            "18888",
            "29999"
    };

    public static final String[] amountValues = new String[]{
            "300",
            "1000",
            "3000",
            "20000"
    };

}
