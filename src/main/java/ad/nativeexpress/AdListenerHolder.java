package ad.nativeexpress;

/** The show-time listener of a loaded banner (or the load callback holder of a native list). */
public final class AdListenerHolder extends AdEventHolder {
    public final BannerAdWrapper banner;

    public AdListenerHolder(Object adSource, BannerAdWrapper banner) {
        super(adSource, 2);
        this.banner = banner;
    }
}
