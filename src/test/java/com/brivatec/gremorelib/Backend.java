package com.brivatec.gremorelib;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.bean.ReportDeviceBean;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;
import com.brivatec.gremorelib.outmanager.OutNativeProcessor;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibUtils;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.brivatec.gremorelib.outmanager.StepProcessor;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import adhelper.BannerAdCache;
import adhelper.RiskFeedAdCache;
import config.ApiProvider;
import fkserver.FkBackendServer;

/** Test helper: the stand-in backend on 127.0.0.1, the library's process state reset, waiting on the main looper. */
final class Backend {
    static FkBackendServer server;

    /** Points the library at a fresh backend state and clears what a process start would not hold. */
    static FkBackendServer reset() throws Exception {
        if (server == null) {
            server = new FkBackendServer(0);
        }
        server.config = FkBackendServer.defaultConfig();
        server.clicks.clear();
        server.feedRules.clear();
        server.events.clear();
        System.setProperty("gremore.baseUrl", server.baseUrl());
        ApiProvider.services.clear();
        FkManager.mainHandler.removeCallbacksAndMessages(null);
        FkManager.sRiskConfig = null;
        FkManager.sLocalConfig = null;
        FkManager.curConfigForId = null;
        FkManager.sCurrentAdjustBean = null;
        FkManager.feedAsConfig = null;
        FkManager.finalAdjust = false;
        FkManager.adjustCancelled = false;
        FkManager.riskInitStarted = false;
        FkManager.adLevelState = 0;
        FkManager.originOaid = "";
        FkManager.convertOaid = "";
        FkManager.lastTriggerTime = 0;
        FkManager.oaidResultFlags.put(FkManager.GET_OAID_FROM_UM, false);
        FkManager.oaidResultFlags.put(FkManager.GET_OAID_FROM_HM, false);
        AdManager.adOpenLevel = AdManager.AD_CLOSE_LEVEL;
        AdManager.levelForced = false;
        AdLibUtils.channel = "";
        AdLibUtils.readyInt = null;
        AdLibHelper.rewardLoading = false;
        OutIntAdProcessor.riskShowing = false;
        OutIntAdProcessor.adState = 0;
        OutNativeProcessor.nativeRiskShowing = false;
        RiskFeedAdCache.loading = false;
        RiskFeedAdCache.cachedAds.clear();
        BannerAdCache.cachedAds.clear();
        TTAdSdk.fill = true;
        ReflectionHelpers.setStaticField(StepProcessor.class, "lastShowRiskTime", 0L);
        return server;
    }

    /** Leaves the next app start (each test's) to a closed port, as the build's setting does. */
    static void after() {
        System.setProperty("gremore.baseUrl", "http://127.0.0.1:9/");
        ApiProvider.services.clear();
    }

    /** Fetches the risk config as the app start does, with the given backend config. */
    static void fetchConfig(FkInfoConfig config) {
        server.config = config;
        FkManager.sRiskConfig = null;
        FkManager.executeGetConfigTask();
        await(FkManager::isGetRiskConfig);
    }

    static ReportDeviceBean event(String name) {
        for (ReportDeviceBean e : server.events) {
            if (name.equals(e.eventName)) {
                return e;
            }
        }
        return null;
    }

    /** Runs the main looper (advancing its clock) until the condition holds. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached");
    }
}
