package ad.nativeexpress;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

/** The Kuaishou splash loader, as the load task names it. */
public final class KsSplashLoader extends kuaishou.KsSplashLoader {
    /**
     * Only passes the adapter to the parent loader; it adds no behaviour.
     */
    public KsSplashLoader(MediationAdLoaderBaseFunction adapter) {
        super(adapter);
    }
}
