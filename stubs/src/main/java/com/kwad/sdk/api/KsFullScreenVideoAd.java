package com.kwad.sdk.api;

import android.app.Activity;

/** Stand-in for the Kuaishou SDK's full-screen video ad: showing records the activity. */
public class KsFullScreenVideoAd {
    public Activity shownIn;

    /**
     * config is ignored; the SDK applies it to playback.
     */
    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        shownIn = activity;
    }
}
