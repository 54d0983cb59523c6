package ad.nativeexpress;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One self-rendered ad of a list load for an AdListenerHolder, with its event listener and whether it was shown. */
public final class NativeItem {
    public NativeUnifiedADData adData;
    public NativeItemListener eventListener;
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean shown;
}
