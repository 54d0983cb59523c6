package ad.nativeexpress;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One self-rendered ad of a list load, with its event listener and whether it was shown. */
public final class NativeUnifiedWrapper {
    public NativeUnifiedADData adData;
    public NativeItemCallback eventListener;
    public boolean shown;
}
