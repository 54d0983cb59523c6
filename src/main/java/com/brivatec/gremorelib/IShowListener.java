/*
 * Base listener for an ad's show lifecycle. Subclasses override only the hooks they need, and both
 * the failed-load and forced-end paths end in onEndNextStep.
 */
package com.brivatec.gremorelib;

import androidx.annotation.Keep;

@Keep
public abstract class IShowListener {
    public void onAdLoadEnd(boolean isSuccess) {
        if (!isSuccess) { // 当前加载广告失败
            onEndNextStep(false);
        }
    }

    public void onAdShow(String adType) {
        // 广告展示回调
    }

    public void onAdReward() {
        // 广告激励回调
    }

    public void onEndNextStep(boolean isAdShow) {
        // 广告结束的下一步行动
        // 广告是否展示 isAdShow
    }

    /**
     * Passes isSuccess on as isAdShow.
     */
    public void onForceEnd(boolean isSuccess) {
        // 强制跳转下一步，比如超时
        onEndNextStep(isSuccess);
    }
}
