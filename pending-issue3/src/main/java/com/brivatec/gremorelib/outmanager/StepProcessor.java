// TEMPORARY (branch issue4 only): stands in for issue 3's class of this name until branch issue3
// merges; then delete the whole pending-issue3/ folder and its execution in pom.xml.
package com.brivatec.gremorelib.outmanager;

public class StepProcessor {
    public static void stepDisagreePolicy1() {
    }

    public static void stepDisagreePolicy2() {
    }
}
