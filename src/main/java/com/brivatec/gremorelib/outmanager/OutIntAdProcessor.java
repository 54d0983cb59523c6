package com.brivatec.gremorelib.outmanager;

import android.app.Activity;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibUtils;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.manager.FkManager;

public class OutIntAdProcessor {

    public static boolean riskShowing = false;
    public static int adState = 0;

    public static void showCp2Ad(final Activity activity, final String tag) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adState = 0;
        IShowListener listener = new IShowListener() {
            @Override
            public void onAdShow(String reportInfo) {
                FkManager.reportSelfLog("show_cp_2", tag, reportInfo);
            }
        };
        AdLibHelper.showInterstitial2(activity, listener);
    }

    public static void showCp1Ad(final Activity activity, final String tag) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adState = 1;
        IShowListener listener = new IShowListener() {
            @Override
            public void onAdShow(String reportInfo) {
                FkManager.reportSelfLog("show_cp_1", tag, reportInfo);
            }
        };
        AdLibUtils.showInterstitial1(activity, listener);
    }

    //弹出单插屏，并不会强制两个同时弹出
    public static void showSingleIntAd(final Activity activity, final String position) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        FkManager.triggerSingleQueryTask();
        if (!AdManager.isHasAdOpen()) {
            if (FkManager.isReviewMode()) {
                return;
            }
            if (!FkManager.isFkShowInt()) {
                return;
            }
            if (riskShowing) {
                return;
            }
        }
        if (!AdManager.checkInitSdk()) {
            return;
        }

        if (AdManager.isFkAdOpen()) {
            if (riskShowing) {
                return;
            }
            if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10 * 1000) {
                return;
            }
            StepProcessor.setLastShowRiskTime();
            riskShowing = true;
            if (!activity.isDestroyed()) {
                IShowListener listener = new IShowListener() {
                    @Override
                    public void onAdShow(String reportInfo) {
                        FkManager.reportSelfLog("show_cp_risk", position, reportInfo);
                    }
                };
                AdLibHelper.showRiskInterstitial(activity, listener);
            }
            return;
        }
        riskShowing = true;
        if (adState == 0) {
            adState = 1;
            IShowListener listener = new IShowListener() {
                @Override
                public void onEndNextStep(boolean forceEnd) {
                    if (!forceEnd) {
                        showCp2Ad(activity, position);
                    }
                }

                @Override
                public void onAdShow(String reportInfo) {
                    FkManager.reportSelfLog("show_cp_1", position, reportInfo);
                }
            };
            AdLibUtils.showInterstitial1(activity, listener);
        } else {
            adState = 0;
            IShowListener listener = new IShowListener() {
                @Override
                public void onEndNextStep(boolean forceEnd) {
                    if (!forceEnd) {
                        showCp1Ad(activity, position);
                    }
                }

                @Override
                public void onAdShow(String reportInfo) {
                    FkManager.reportSelfLog("show_cp_2", position, reportInfo);
                }
            };
            AdLibHelper.showInterstitial2(activity, listener);
        }
    }

    //先弹出一个插屏，结束后再弹出另一个
    public static void showTwoIntAd(final Activity activity, final String position) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        FkManager.triggerSingleQueryTask();
        if (!AdManager.isHasAdOpen()) {
            return;
        }
        if (!AdManager.checkInitSdk()) {
            return;
        }
        if (AdManager.isFkAdOpen()) {
            if (riskShowing) {
                return;
            }
            if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10 * 1000) {
                return;
            }
            StepProcessor.setLastShowRiskTime();
            riskShowing = true;
            if (!activity.isDestroyed()) {
                IShowListener listener = new IShowListener() {
                    @Override
                    public void onAdShow(String reportInfo) {
                        FkManager.reportSelfLog("show_cp_risk", position, reportInfo);
                    }
                };
                AdLibHelper.showRiskInterstitial(activity, listener);
            }
            return;
        }
        boolean isReady = AdLibUtils.hasReadyInterstitial();
        if (isReady) {
            adState = 1;
            IShowListener listener = new IShowListener() {
                @Override
                public void onEndNextStep(boolean forceEnd) {
                    showCp2Ad(activity, position);
                }

                @Override
                public void onAdShow(String reportInfo) {
                    FkManager.reportSelfLog("show_cp_1", position, reportInfo);
                }
            };
            AdLibUtils.showInterstitial1(activity, listener);
        } else {
            IShowListener listener = new IShowListener() {
                @Override
                public void onEndNextStep(boolean forceEnd) {
                    showCp1Ad(activity, position);
                }

                @Override
                public void onAdShow(String reportInfo) {
                    FkManager.reportSelfLog("show_cp_2", position, reportInfo);
                }
            };
            AdLibHelper.showInterstitial2(activity, listener);
        }
    }

    public static void showCp2AdWithListener(final Activity activity, final String position, final IShowListener callback) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adState = 0;
        IShowListener listener = new IShowListener() {
            @Override
            public void onAdShow(String reportInfo) {
                if (callback != null) callback.onAdShow(reportInfo);
                FkManager.reportSelfLog("show_cp_2", position, reportInfo);
            }

            @Override
            public void onEndNextStep(boolean forceEnd) {
                if (callback != null) callback.onEndNextStep(forceEnd);
            }

            @Override
            public void onForceEnd(boolean isSuccess) {
                if (callback != null) callback.onForceEnd(isSuccess);
            }
        };
        AdLibHelper.showInterstitial2(activity, listener);
    }

    public static void showCp1AdWithListener(final Activity activity, final String position, final IShowListener callback) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        adState = 1;
        IShowListener listener = new IShowListener() {
            @Override
            public void onAdShow(String reportInfo) {
                if (callback != null) callback.onAdShow(reportInfo);
                FkManager.reportSelfLog("show_cp_1", position, reportInfo);
            }

            @Override
            public void onEndNextStep(boolean forceEnd) {
                if (callback != null) callback.onEndNextStep(forceEnd);
            }

            @Override
            public void onForceEnd(boolean isSuccess) {
                if (callback != null) callback.onForceEnd(isSuccess);
            }
        };
        AdLibUtils.showInterstitial1(activity, listener);
    }

    public static void showSingleIntAd(final Activity activity, final String position, final IShowListener callback) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        FkManager.triggerSingleQueryTask();
        if (!AdManager.isHasAdOpen()) {
            if (FkManager.isReviewMode()) {
                if (null != callback)
                    callback.onEndNextStep(false);
                return;
            }
            if (!FkManager.isFkShowInt()) {
                if (null != callback)
                    callback.onEndNextStep(false);
                return;
            }
            if (riskShowing) {
                if (null != callback)
                    callback.onEndNextStep(false);
                return;
            }
        }
        if (!AdManager.checkInitSdk()) {
            if (null != callback)
                callback.onEndNextStep(false);
            return;
        }

        if (AdManager.isFkAdOpen()) {
            if (riskShowing) {
                if (null != callback)
                    callback.onEndNextStep(false);
                return;
            }
            if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10 * 1000) {
                if (null != callback)
                    callback.onEndNextStep(false);
                return;
            }
            StepProcessor.setLastShowRiskTime();
            riskShowing = true;
            if (!activity.isDestroyed()) {
                IShowListener listener = new IShowListener() {
                    @Override
                    public void onAdShow(String reportInfo) {
                        if (callback != null) callback.onAdShow(reportInfo);
                        FkManager.reportSelfLog("show_cp_risk", position, reportInfo);
                    }

                    @Override
                    public void onEndNextStep(boolean forceEnd) {
                        if (callback != null) callback.onEndNextStep(forceEnd);
                    }

                    @Override
                    public void onForceEnd(boolean isSuccess) {
                        if (callback != null) callback.onForceEnd(isSuccess);
                    }
                };
                AdLibHelper.showRiskInterstitial(activity, listener);
            }
            return;
        }
        if (adState == 0) {
            adState = 1;
            IShowListener listener = new IShowListener() {
                @Override
                public void onEndNextStep(boolean forceEnd) {
                    if (!forceEnd) {
                        showCp2AdWithListener(activity, position, callback);
                    } else if (null != callback) {
                        callback.onEndNextStep(forceEnd);
                    }
                }

                @Override
                public void onAdShow(String reportInfo) {
                    if (null != callback)
                        callback.onAdShow(reportInfo);
                    FkManager.reportSelfLog("show_cp_1", position, reportInfo);
                }
            };
            AdLibUtils.showInterstitial1(activity, listener);
        } else {
            adState = 0;
            IShowListener listener = new IShowListener() {
                @Override
                public void onEndNextStep(boolean forceEnd) {
                    if (!forceEnd) {
                        showCp1AdWithListener(activity, position, callback);
                    } else if (null != callback) {
                        callback.onEndNextStep(forceEnd);
                    }
                }

                @Override
                public void onAdShow(String reportInfo) {
                    if (null != callback)
                        callback.onAdShow(reportInfo);
                    FkManager.reportSelfLog("show_cp_2", position, reportInfo);
                }
            };
            AdLibHelper.showInterstitial2(activity, listener);
        }
    }

    public static void showTwoIntAd(final Activity activity, final String position, final IShowListener callback) {
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        FkManager.triggerSingleQueryTask();
        if (!AdManager.isHasAdOpen()) {
            if (null != callback)
                callback.onEndNextStep(false);
            return;
        }
        if (!AdManager.checkInitSdk()) {
            if (null != callback)
                callback.onEndNextStep(false);
            return;
        }
        if (AdManager.isFkAdOpen()) {
            if (riskShowing) {
                if (null != callback)
                    callback.onEndNextStep(false);
                return;
            }
            if (System.currentTimeMillis() - StepProcessor.getLastShowRiskTime() < 10 * 1000) {
                if (null != callback)
                    callback.onEndNextStep(false);
                return;
            }
            StepProcessor.setLastShowRiskTime();
            riskShowing = true;
            if (!activity.isDestroyed()) {
                IShowListener listener = new IShowListener() {
                    @Override
                    public void onAdShow(String reportInfo) {
                        if (callback != null) callback.onAdShow(reportInfo);
                        FkManager.reportSelfLog("show_cp_risk", position, reportInfo);
                    }

                    @Override
                    public void onEndNextStep(boolean forceEnd) {
                        if (callback != null) callback.onEndNextStep(forceEnd);
                    }

                    @Override
                    public void onForceEnd(boolean isSuccess) {
                        if (callback != null) callback.onForceEnd(isSuccess);
                    }
                };
                AdLibHelper.showRiskInterstitial(activity, listener);
            }
            return;
        }
        boolean isReady = AdLibUtils.hasReadyInterstitial();
        if (isReady) {
            adState = 1;
            IShowListener listener = new IShowListener() {
                @Override
                public void onEndNextStep(boolean forceEnd) {
                    showCp2AdWithListener(activity, position, callback);
                }

                @Override
                public void onAdShow(String reportInfo) {
                    FkManager.reportSelfLog("show_cp_1", position, reportInfo);
                }
            };
            AdLibUtils.showInterstitial1(activity, listener);
        } else {
            IShowListener listener = new IShowListener() {
                @Override
                public void onEndNextStep(boolean forceEnd) {
                    showCp1AdWithListener(activity, position, callback);
                }

                @Override
                public void onAdShow(String reportInfo) {
                    FkManager.reportSelfLog("show_cp_2", position, reportInfo);
                }
            };
            AdLibHelper.showInterstitial2(activity, listener);
        }
    }
}
