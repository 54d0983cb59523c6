// TEMPORARY (branch issue4 only): stands in for issue 3's class of this name until branch issue3
// merges; then delete the whole pending-issue3/ folder and its execution in pom.xml.
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;

public class OutIntAdProcessor {
    public static void showSingleIntAd(final Activity activity, final String position) {
    }
}
