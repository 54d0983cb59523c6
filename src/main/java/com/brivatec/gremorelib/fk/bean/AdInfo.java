package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

/**
 * Ad code ids of one config: two normal slots and one risk (R) slot per ad kind.
 */
@Keep
public class AdInfo {
    public String splashCodeId1;
    public String splashCodeId2;
    public String splashCodeIdR;
    public String intCodeId1;
    public String intCodeId2;
    public String intCodeIdR;
    public String rewardCodeId;
    public String rewardCodeIdR;
    public String nativeCodeId;
    public String nativeCodeIdR;
    public String greMoreId;
}
