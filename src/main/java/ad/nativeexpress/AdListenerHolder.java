package ad.nativeexpress;

/**
 * The show-time listener of a loaded splash (made by DialogCallback for a SplashAdWrapper); DialogCallback
 * type 5 also hands the load result of a self-rendered list to its callback.
 */
public final class AdListenerHolder extends AdEventHolder {
    public final SplashAdWrapper splash;

    public AdListenerHolder(Object adSource, SplashAdWrapper splash) {
        // Kind is 2 here, while InterstitialAdWrapper creates kind 0.
        super(adSource, 2);
        this.splash = splash;
    }
}
