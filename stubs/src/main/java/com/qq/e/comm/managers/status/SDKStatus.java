package com.qq.e.comm.managers.status;

/** Stand-in for the GDT SDK's version info. */
public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        // A fixed string here; the SDK returns the version of the integrated library.
        return "4.0.0";
    }
}
