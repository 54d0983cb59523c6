package com.bytedance.msdk.adapter.gdt.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GroMore adapter API's base of ad loaders: the bidding mode set by the mediation
 * SDK, and the results an adapter reports back (the ads in order, each with its event listener).
 */
public class MediationAdLoaderBaseFunction {
    public boolean serverBidding;
    public boolean clientBidding;
    public boolean multiBidding;
    public String adm;
    public final List<Object> loadedAds = new ArrayList<>();
    public final List<Object> listeners = new ArrayList<>();
    public int failCode;
    public String failMessage;

    public boolean isServerBidding() {
        return serverBidding;
    }

    public boolean isClientBidding() {
        return clientBidding;
    }

    public boolean isMultiBidding() {
        return multiBidding;
    }

    public String getAdm() {
        return adm;
    }

    public void notifyAdSuccess(Object ad, Object listener) {
        loadedAds.add(ad);
        listeners.add(listener);
    }

    public void notifyAdFailed(int code, String message) {
        failCode = code;
        failMessage = message;
    }
}
