package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

/**
 * Stand-in for the GDT SDK entry: start succeeds at once; its ad manager's open-or-install app
 * dialog is shown (result 1) and answered at once with the button the stand-in's user presses.
 */
public class GDTAdSdk {
    /** What the stand-in network bids for every ad it fills (eCPM in fen). */
    public static int bidPrice = 1200;
    /** The button the stand-in's user presses in the app dialog. */
    public static int dialogButton = 1;

    private static final GDTAdSdk MANAGER = new GDTAdSdk();

    public static GDTAdSdk getGDTAdManger() {
        return MANAGER;
    }

    public static void start(OnStartListener listener) {
        listener.onStartSuccess();
    }

    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        listener.onButtonClick(dialogButton);
        return 1;
    }

    /** The SDK's start listener. */
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }
}
