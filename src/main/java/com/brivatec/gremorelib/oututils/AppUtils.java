/*
 * Static lookups of the package name, version name, install state and label of this app or another
 * installed package, all made through the PackageManager of the application given to Utils.init. A
 * package that cannot be found gives an empty string or false instead of an exception.
 */
package com.brivatec.gremorelib.oututils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppVersionName() {
        try {
            // Flag 0 asks for no extra package data; versionName can be null when the manifest
            // sets none.
            return Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInstalled(String pkg) {
        try {
            // pkg is trimmed first, so surrounding spaces don't matter; a null pkg throws
            // NullPointerException instead of returning false.
            Utils.getApp().getPackageManager().getApplicationInfo(pkg.trim(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAppName() {
        return getAppName(getAppPackageName());
    }

    public static String getAppName(String pkg) {
        PackageManager pm = Utils.getApp().getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkg.trim(), 0);
            // loadLabel falls back to the package name when the app has no label; String.valueOf
            // turns the CharSequence into a String.
            return String.valueOf(info.loadLabel(pm));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
