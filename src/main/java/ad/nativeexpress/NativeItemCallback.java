package ad.nativeexpress;

/** The event listener of one NativeUnifiedWrapper. */
public final class NativeItemCallback {
    public final NativeUnifiedWrapper item;

    /**
     * Holds the wrapper as given; a null wrapper is not rejected.
     */
    public NativeItemCallback(NativeUnifiedWrapper item) {
        this.item = item;
    }
}
