/*
 * Static wrappers that keep calls to Android 10 (API 29) platform classes in one place: checking
 * for the browser role and building the intent that requests it, plus two view-inspector helpers.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.app.role.RoleManager;
import android.content.Intent;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public abstract class BrowserRoleHelper {
    /**
     * Returns the id that PropertyMapper assigns to the "iconPadding" int property.
     */
    public static int mapIconPadding(PropertyMapper propertyMapper, int value) {
        return propertyMapper.mapInt("iconPadding", value);
    }

    public static Intent createBrowserRoleIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent(RoleManager.ROLE_BROWSER);
    }

    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static boolean isBrowserRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER);
    }
}
