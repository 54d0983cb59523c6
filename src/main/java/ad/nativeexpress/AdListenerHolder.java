package ad.nativeexpress;

/**
 * The show-time listener of a loaded splash (made by DialogCallback for a BannerAdWrapper); DialogCallback
 * type 5 also hands the load result of a self-rendered list to its callback.
 */
public final class AdListenerHolder extends AdEventHolder {
    public final BannerAdWrapper banner;

    public AdListenerHolder(Object adSource, BannerAdWrapper banner) {
        super(adSource, 2);
        this.banner = banner;
    }
}
