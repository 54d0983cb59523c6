package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT SDK's express (template) native ad request. No ad server: a load with a
 * slot id hands the listener one rendered view per requested ad; an empty slot id gets onNoAD.
 */
public class NativeExpressAD {
    public final ADSize adSize;
    public final String posId;
    public final String adm;
    /**
     * The video durations, video option and adm are only stored and no load reads them, while the
     * real SDK uses such settings to shape its ad request.
     */
    public int minVideoDuration;
    public int maxVideoDuration;
    public VideoOption videoOption;
    private final Context context;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this(context, adSize, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener, String adm) {
        this.context = context;
        this.adSize = adSize;
        this.posId = posId;
        this.listener = listener;
        this.adm = adm;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    /**
     * The listener hears onNoAD or onADLoaded before this method returns, unlike the real SDK,
     * which answers after a round trip to its server.
     */
    public void loadAD(int count) {
        if (posId == null || posId.isEmpty() || count <= 0) {
            listener.onNoAD(new AdError(5004, "no ad for slot " + posId));
            return;
        }
        List<NativeExpressADView> views = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            views.add(new NativeExpressADView(context, adSize));
        }
        listener.onADLoaded(views);
    }

    /** The SDK's events of express ads. */
    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }
}
