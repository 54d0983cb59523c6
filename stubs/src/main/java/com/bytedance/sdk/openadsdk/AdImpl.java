// Stand-in for the CSJ ad SDK's ad objects: a coloured view or a full-screen dialog that calls the listeners as the SDK does.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

final class AdImpl implements TTFeedAd, TTRewardVideoAd, TTFullScreenVideoAd, CSJSplashAd {
    /** Length of the rewarded video and of the splash count-down. */
    static final long VIDEO_MS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final AdSlot slot;
    private final Map<String, Object> extra = new HashMap<>();
    private ExpressAdInteractionListener expressListener;
    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullListener;
    private SplashAdListener splashListener;
    private View view;

    AdImpl(Context context, AdSlot slot, int price) {
        this.context = context;
        this.slot = slot;
        extra.put("price", price);
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return extra;
    }

    private TextView label(Context c, String text, int color) {
        TextView tv = new TextView(c);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setBackgroundColor(color);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight(slot.height > 0 ? slot.height : 160);
        return tv;
    }

    // express / feed

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        expressListener = listener;
    }

    @Override
    public void render() {
        view = label(context, "广告 " + slot.codeId, Color.rgb(0x1e, 0x6f, 0xd9));
        view.setOnClickListener(v -> expressListener.onAdClicked(v, 1));
        expressListener.onRenderSuccess(view, slot.width, slot.height);
        // onAdShow fires only when the listener has attached the new view to a parent inside
        // onRenderSuccess, unlike the SDK, which reports the show once the view is displayed.
        if (view.getParent() != null) {
            expressListener.onAdShow(view, 1);
        }
    }

    // full screen: a dialog over the activity, closed by its button or back

    private void showDialog(Activity activity, String text, long closableAfter, Runnable onShow, Runnable onDone, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(label(activity, text, Color.rgb(0xc6, 0x28, 0x28)));
        Button close = new Button(activity);
        close.setText("关闭");
        close.setEnabled(closableAfter == 0);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        onShow.run();
        MAIN.postDelayed(() -> {
            close.setEnabled(true);
            if (dialog.isShowing()) {
                onDone.run();
            }
        }, closableAfter);
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        showDialog(activity, "激励视频 " + slot.codeId, VIDEO_MS, rewardListener::onAdShow, () -> {
            rewardListener.onVideoComplete();
            rewardListener.onRewardArrived(true, 0, null);
        }, rewardListener::onAdClose);
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        // No video end is simulated, so onVideoComplete is never called, unlike the SDK, which
        // reports it when the full-screen video finishes.
        showDialog(activity, "插屏广告 " + slot.codeId, 0, fullListener::onAdShow, () -> {
        }, fullListener::onAdClose);
    }

    // splash: a view in the container that closes itself after the count-down or on a tap (skip)

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        splashListener = listener;
    }

    @Override
    public void showSplashView(ViewGroup container) {
        view = label(container.getContext(), "开屏广告 " + slot.codeId + "  跳过", Color.rgb(0x2e, 0x7d, 0x32));
        view.setOnClickListener(v -> closeSplash(container, 1));
        container.addView(view);
        splashListener.onSplashAdShow(this);
        MAIN.postDelayed(() -> closeSplash(container, 2), VIDEO_MS);
    }

    private void closeSplash(ViewGroup container, int type) {
        if (view != null && view.getParent() == container) {
            container.removeView(view);
            splashListener.onSplashAdClose(this, type);
        }
    }
}
