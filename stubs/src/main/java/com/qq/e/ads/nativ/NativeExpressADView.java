package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the GDT SDK's rendered express ad view: an empty frame until destroyed. */
public class NativeExpressADView extends FrameLayout {
    public final ADSize adSize;
    public boolean destroyed;

    public NativeExpressADView(Context context, ADSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
