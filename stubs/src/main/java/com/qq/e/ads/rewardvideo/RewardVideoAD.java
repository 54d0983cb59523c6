package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;

/** Stand-in for the GDT SDK's rewarded video ad; showing records the activity. */
public class RewardVideoAD extends LiteAbstractAD {
    public Activity shownIn;

    public void showAD(Activity activity) {
        shownIn = activity;
    }
}
