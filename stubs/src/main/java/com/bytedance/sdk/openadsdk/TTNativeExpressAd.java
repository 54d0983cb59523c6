// Stand-in for the CSJ ad SDK's express (banner) ad (outside ad service, not rebuilt).
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.Map;

public interface TTNativeExpressAd {

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void render();

    Map<String, Object> getMediaExtraInfo();
}
