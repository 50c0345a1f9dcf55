package com.calvira.salam.common.utils;

/**
 * Display labels of coded user fields.
 */
public class TypeLabels {

    /**
     * The label of a sex code: "1" is the first and "2" the second entry of the sex picker
     * (DatePickerHelper.showSexPicker); any other code, null included, gives "".
     */
    public static String getTypeLabel(String sex) {
        if ("1".equals(sex)) {
            return UserUtils.getStringById(2131756103);
        }
        if ("2".equals(sex)) {
            return UserUtils.getStringById(2131756104);
        }
        return "";
    }
}
