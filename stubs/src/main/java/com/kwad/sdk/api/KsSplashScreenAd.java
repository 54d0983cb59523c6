package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** Stand-in for the Kuaishou SDK's splash ad: its view is an empty view that reports it was shown. */
public class KsSplashScreenAd {
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        View view = new View(context);
        // Fires here at once; the SDK waits for the ad to be displayed.
        listener.onAdShowStart();
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdShowStart();

        void onAdClicked();

        void onSkippedAd();
    }
}
