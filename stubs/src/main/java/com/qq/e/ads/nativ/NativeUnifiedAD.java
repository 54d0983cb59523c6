package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT SDK's self-rendered (unified) native ad request. No ad server: a load with
 * a slot id hands the listener one ad data per requested ad; an empty slot id gets onNoAD.
 */
public class NativeUnifiedAD {
    public final String posId;
    public int minVideoDuration;
    public int maxVideoDuration;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void loadData(int count) {
        if (posId == null || posId.isEmpty() || count <= 0) {
            listener.onNoAD(new AdError(5004, "no ad for slot " + posId));
            return;
        }
        List<NativeUnifiedADData> ads = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            ads.add(new NativeUnifiedADData());
        }
        // Called before loadData returns; the SDK calls back after a network load.
        listener.onADLoaded(ads);
    }
}
