/*
 * Callbacks that a splash screen implements so that other code can end, pause or resume its
 * loading progress, or ask again for privacy consent.
 */
package com.brivatec.gremorelib.outmanager.listener;

/**
 * 启动页加载进度的控制
 */
public interface ISplashListener {
    // 结束加载进度，进入下一页
    void cancelProgressLoading();

    // 暂停加载进度（开屏广告或隐私弹窗展示中）
    void pauseProgressLoading();

    void resumeProgressLoading();

    // 加载中再次请求同意隐私政策
    void showRisk2PrivacyDialog();
}
