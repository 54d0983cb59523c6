package kuaishou;

import com.kwad.sdk.api.KsSplashScreenAd;

/** Counts the shows and clicks of a Kuaishou splash ad on its loader. */
public final class KsSplashListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    public final KsSplashLoader loader;

    public KsSplashListener(KsSplashLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShowStart() {
        // The counts live on the loader, so every listener of one loader adds to them.
        loader.shows++;
    }

    @Override
    public void onAdClicked() {
        loader.clicks++;
    }

    /**
     * Skips are not counted.
     */
    @Override
    public void onSkippedAd() {
    }
}
