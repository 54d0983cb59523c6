package com.bytedance.msdk.adapter.ks.base.config;

/** Stand-in for the GroMore adapter API's ad slot settings handed to the Kuaishou adapter; the mediation SDK fills the fields. */
public class MediationAdSlotValueSet {
    public String adnId;
    public int adCount = 1;

    public String getADNId() {
        return adnId;
    }

    public int getAdCount() {
        return adCount;
    }
}
