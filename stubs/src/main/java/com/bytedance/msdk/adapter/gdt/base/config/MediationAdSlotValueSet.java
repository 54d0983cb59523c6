/*
 * Public fields that tests set directly; each getter just returns its field, and adCount starts at
 * 1.
 */
package com.bytedance.msdk.adapter.gdt.base.config;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the GroMore adapter API's ad slot settings handed to the GDT adapter; the mediation SDK fills the fields. */
public class MediationAdSlotValueSet {
    public String adnId;
    public int adCount = 1;
    public boolean express;
    public float expressWidth;
    public int gdtMinVideoDuration;
    public int gdtMaxVideoDuration;
    public Object gdtVideoOption;
    public Map<String, Object> extraObject = new HashMap<>();

    public String getADNId() {
        return adnId;
    }

    public int getAdCount() {
        return adCount;
    }

    public boolean isExpress() {
        return express;
    }

    public float getExpressWidth() {
        return expressWidth;
    }

    public int getGdtMinVideoDuration() {
        return gdtMinVideoDuration;
    }

    public int getGdtMaxVideoDuration() {
        return gdtMaxVideoDuration;
    }

    public Object getGdtVideoOption() {
        return gdtVideoOption;
    }

    public Map<String, Object> getExtraObject() {
        return extraObject;
    }
}
