/*
 * One shared instance records, per permission name, whether the user granted it; activities pass
 * in the arrays from their permission-result callbacks.
 */
package com.calvira.salam.permission;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the answers the user gave to runtime permission requests, as the activities hand them on.
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    /**
     * A later answer for the same permission overwrites the earlier one.
     */
    private final Map<String, Boolean> granted = new HashMap<>();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }
        // Stops at the shorter array, so entries without a match are dropped.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            granted.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
