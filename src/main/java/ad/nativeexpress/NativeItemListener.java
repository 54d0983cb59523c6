package ad.nativeexpress;

/** The event listener of one NativeItem. */
public final class NativeItemListener {
    public final NativeItem item;

    /**
     * Holds the item as given; a null item is not rejected.
     */
    public NativeItemListener(NativeItem item) {
        this.item = item;
    }
}
