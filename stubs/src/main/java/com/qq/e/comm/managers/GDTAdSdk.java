package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

/** Stand-in for the GDT SDK entry: start succeeds at once; its ad manager shows no app dialog (result 0). */
public class GDTAdSdk {
    private static final GDTAdSdk MANAGER = new GDTAdSdk();

    public static GDTAdSdk getGDTAdManger() {
        return MANAGER;
    }

    public static void start(OnStartListener listener) {
        listener.onStartSuccess();
    }

    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }

    /** The SDK's start listener. */
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
