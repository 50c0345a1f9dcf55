/*
 * Collects analytics parameters through chainable put methods, one map per value type (String,
 * Integer, Double), then flattens all three maps into an Android Bundle with toBundle. Because the
 * maps are separate, one key can be stored in several of them at once.
 */
package com.calvira.salam.analytics;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class EventParams {
    private HashMap<String, String> stringParams = new HashMap<>();
    private HashMap<String, Integer> intParams = new HashMap<>();
    private HashMap<String, Double> doubleParams = new HashMap<>();

    public EventParams() {
    }

    public Bundle toBundle() {
        // Strings are written first, then ints, then doubles, so on a shared key the later type
        // replaces the earlier one. For example, putString("a","x") plus putInt("a",1) leaves int
        // 1 under "a".
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> param : stringParams.entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }

        for (Map.Entry<String, Integer> param : intParams.entrySet()) {
            bundle.putInt(param.getKey(), param.getValue());
        }

        for (Map.Entry<String, Double> param : doubleParams.entrySet()) {
            bundle.putDouble(param.getKey(), param.getValue());
        }
        return bundle;
    }


    public EventParams putDouble(String key, double value) {
        // Putting the same key again within one type replaces the earlier value in that map.
        doubleParams.put(key, value);
        return this;
    }

    public EventParams putInt(String key, int value) {
        intParams.put(key, value);
        return this;
    }

    public EventParams putString(String key, String value) {
        stringParams.put(key, value);
        return this;
    }
}
