package com.kwad.sdk.api;

import android.app.Activity;

/** Stand-in for the Kuaishou SDK's rewarded video ad: showing records the activity. */
public class KsRewardVideoAd {
    public Activity shownIn;

    /**
     * config is ignored; the SDK applies it to playback.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        shownIn = activity;
    }
}
