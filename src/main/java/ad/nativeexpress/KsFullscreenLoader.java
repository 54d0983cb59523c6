package ad.nativeexpress;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

/** The Kuaishou full-screen video loader, as the load task names it. */
public final class KsFullscreenLoader extends kuaishou.KsVideoAdLoader {
    /**
     * Only passes the adapter to the parent loader; it adds no behaviour.
     */
    public KsFullscreenLoader(MediationAdLoaderBaseFunction adapter) {
        super(adapter);
    }
}
