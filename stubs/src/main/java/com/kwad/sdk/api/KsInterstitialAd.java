package com.kwad.sdk.api;

import android.app.Activity;

/** Stand-in for the Kuaishou SDK's interstitial ad: showing records the activity and the play options. */
public class KsInterstitialAd {
    public Activity shownIn;
    public KsVideoPlayConfig shownWith;

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        shownIn = activity;
        shownWith = config;
    }
}
