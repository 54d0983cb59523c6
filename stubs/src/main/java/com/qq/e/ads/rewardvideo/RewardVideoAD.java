package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

/** Stand-in for the GDT SDK's rewarded video ad; showing records the activity and tells the listener. */
public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    public Activity shownIn;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        super(posId);
        this.listener = listener;
    }

    @Override
    protected void onNoAD(AdError error) {
        listener.onError(error);
    }

    @Override
    protected void onLoaded() {
        listener.onADLoad();
    }

    public void showAD(Activity activity) {
        shownIn = activity;
        // Only onADShow fires; the SDK also rewards and closes.
        listener.onADShow();
    }
}
