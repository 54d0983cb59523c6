package com.brivatec.gremorelib.fk.manager;

import android.app.Application;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibUtils;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;
import com.google.gson.Gson;
import com.reyun.solar.engine.SolarEngineManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.feedevent.AdDataInfo;
import com.brivatec.gremorelib.feedevent.FeedAsConfig;
import com.brivatec.gremorelib.feedevent.FeedAsEvent;
import com.brivatec.gremorelib.feedevent.RuleUnit;
import com.brivatec.gremorelib.feedevent.TriggerReportEvent;
import com.brivatec.gremorelib.fk.bean.AdInfo;
import com.brivatec.gremorelib.fk.bean.AdjustBean;
import com.brivatec.gremorelib.fk.bean.FkBean;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.bean.HitAppInfoBean;
import com.brivatec.gremorelib.fk.bean.HitAppListInfo;
import com.brivatec.gremorelib.fk.bean.ReportDeviceBean;
import com.brivatec.gremorelib.fk.utils.ReasonUtils;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.AppUtils;
import com.brivatec.gremorelib.oututils.DebugPrint;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.brivatec.gremorelib.oututils.ThreadUtils;
import com.brivatec.gremorelib.oututils.Utils;
import com.brivatec.gremorelib.respository.api.FkConfigApi;

import control.AdSwitch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import push.NotifyCallback;

import task.TaskCallback;
import task.UiTask;

import query.QueryCallback;

import callback.AdjustCallback;
import callback.EventReportTask;
import callback.FeedbackCallback;
import callback.MainHandler;
import callback.OaidTask;
import callback.RuleUnitFilter;
import callback.SelfLogCallback;
import callback.TrackCallback;

import oaid.OaidUtils;

import config.ApiProvider;
import config.ResponseCallback;

import adjust.AdjustQuery;

public class FkManager {

    public static final int GET_OAID_FROM_UM = 1;
    public static final int GET_OAID_FROM_HM = 2;

    public static final SparseArray<Boolean> oaidResultFlags = new SparseArray<>();
    public static final SparseArray<String> oaidSourceNames = new SparseArray<>();
    static {
        oaidResultFlags.put(GET_OAID_FROM_UM, false);
        oaidResultFlags.put(GET_OAID_FROM_HM, false);
        oaidSourceNames.put(GET_OAID_FROM_UM, "友盟");
        oaidSourceNames.put(GET_OAID_FROM_HM, "鲸鸿");
    }

    public static final String PROMOTION = "promotion";
    public static final String ORGANIC = "organic";

    public static FkInfoConfig curConfigForId;
    public static String originOaid = "";
    public static String convertOaid = "";

    public static FkInfoConfig sLocalConfig;

    /**
     * 后端下发的风控配置
     */
    public static FkInfoConfig sRiskConfig;

    /**
     * 上次触发查询的时间 过滤连续触发
     */
    public static long lastTriggerTime = 0L;

    public static final int BC = 1;

    /**
     * 主线程hander
     */
    public static final MainHandler mainHandler = new MainHandler(Looper.getMainLooper());

    /**
     * 存储归因数据
     */
    public static AdjustBean sCurrentAdjustBean;

    /**
     * 回传事件配置
     */
    public static FeedAsConfig feedAsConfig;

    /**
     * 上次上报的自定义日志 用于过滤10毫秒内的重复上报
     */
    public static String lastEvent = "";
    public static String lastCusType = "";
    public static String lastCusValue = "";
    public static long lastReportTime = 0L;

    /**
     * 归因流程是否已启动
     */
    public static boolean riskInitStarted = false;
    /**
     * 是否已最终归因
     */
    public static boolean finalAdjust = false;
    /**
     * 是否已取消归因任务
     */
    public static boolean adjustCancelled = false;

    /**
     * 广告等级设置状态 0：未设置 1：已按本地配置设置 2：已按后端配置设置
     */
    public static int adLevelState = 0;

    /**
     * 根据后端或本地风控配置设置广告开启等级
     */
    public static void updateAdOpenLevel() {
        //已按后端配置设置过
        if (adLevelState >= 2) {
            return;
        }
        //已经是终态归因
        if (isFinalAdjust()) {
            return;
        }
        //已按本地配置设置过且还没有后端配置 不再重复设置
        if ((sRiskConfig == null || sRiskConfig.organic == null) && adLevelState > 0) {
            return;
        }
        adLevelState = 1;
        getLocalConfig();
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            adLevelState = 2;
            FkBean organic = sRiskConfig.organic;
            if (sRiskConfig.reviewMode == 1) {
                finalAdjust = true;
                if (sRiskConfig.adMode == 0) {
                    AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "后端配置审核模式指示关");
                } else {
                    AdManager.setAdOpenLevel(AdManager.AD_RISK_LEVEL, "后端配置审核模式指示开");
                }
                return;
            }

            if (organic.isHitBlackApp()) {
                finalAdjust = true;
                AdManager.forceSetOpen(AdManager.AD_CLOSE_LEVEL, "命中黑名单");
                return;
            }

            if (!isNeverCheckAdjust()) {
                return;
            }


            if (sRiskConfig.preRiskFlag == 0) {
                AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "风控1命中");
                return;
            }
            if (sRiskConfig.organic.isHighRisk(buildDeviceRiskBean())) {
                if (sRiskConfig.adMode == 0) {
                    AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "后端配置非审核模式本地有异常项指示关");
                } else {
                    AdManager.setAdOpenLevel(AdManager.AD_RISK_LEVEL, "后端配置非审核模式本地有异常项指示开");
                }
            } else {
                AdManager.setAdOpenLevel(AdManager.AD_FULL_LEVEL, "后端配置非审核模式且无异常设备项全开");
            }
        } else {
            if (sLocalConfig.reviewMode == 1) {
                if (sLocalConfig.adMode == 0) {
                    AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "本地配置审核模式指示关");
                } else {
                    AdManager.setAdOpenLevel(AdManager.AD_RISK_LEVEL, "本地配置审核模式指示开");
                }
            } else {
                if (!isNeverCheckAdjust()) {
                    return;
                }
                if (sLocalConfig.organic.isHighRisk(buildDeviceRiskBean())) {
                    if (sLocalConfig.adMode == 0) {
                        AdManager.setAdOpenLevel(AdManager.AD_CLOSE_LEVEL, "本地配置非审核模式本地有异常项指示关");
                    } else {
                        AdManager.setAdOpenLevel(AdManager.AD_RISK_LEVEL, "本地配置非审核模式本地有异常项指示开");
                    }
                } else {
                    AdManager.setAdOpenLevel(AdManager.AD_FULL_LEVEL, "本地配置非审核模式且无异常设备项全开");
                }
            }
        }
    }

    /**
     * 手动触发一次归因任务
     */
    public static void triggerSingleQueryTask() {
        AdLibUtils.log("AdjustProcess", "触发查询。。。");
        //如果是gremore渠道 不查询归因
        if (ReasonUtils.isGMore()) {
            return;
        }
        //已经拿到自然或推广归因 跳过
        if (!shouldQueryAdjust()) {
            return;
        }

        AdLibUtils.log("AdjustProcess", "开始查询。。");
        if (System.currentTimeMillis() - lastTriggerTime < 800) {
            return;
        }
        lastTriggerTime = System.currentTimeMillis();
        reportDeviceInfo(new QueryCallback(10));
    }

    /**
     * 是否还需要查询归因：没有归因数据或归因类型不是自然/推广
     */
    public static boolean shouldQueryAdjust() {
        if (sCurrentAdjustBean == null) {
            return true;
        }
        if (TextUtils.isEmpty(sCurrentAdjustBean.activation_type)) {
            return true;
        }
        return !(sCurrentAdjustBean.activation_type.toLowerCase().equalsIgnoreCase(ORGANIC)
                || sCurrentAdjustBean.activation_type.toLowerCase().equalsIgnoreCase(PROMOTION));
    }

    public static void init(Application application) {
        Utils.init(application);
        AdLibHelper.application = application;
        if (SPUtils.getInstance().getLong("start_app", 0) == 0) {
            SPUtils.getInstance().put("start_app", System.currentTimeMillis());
        }
        //添加电量变化监听
        ReasonUtils.registerBatteryChangeListener(application);

        //启动事件
        FkManager.reportTrackLog("track_app_start");

        FkManager.executeGetConfigTask();

        //UM MobClick SDK初始化
        UMConfigure.preInit(Utils.getApp(), StepProcessor.getUmAppKey(), StepProcessor.getChannel());

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

        //SE SDK初始化
        // 获取SolarEngineManager实例
        SolarEngineManager solarManager = SolarEngineManager.getInstance();
        solarManager.preInit(Utils.getApp(), StepProcessor.getSolarAppKey());


        resetRiskInit();

        AdSwitch.paused = false;

        SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false);
        //加载本地风控配置
        getLocalConfig();
    }

    /**
     * 开始归因流程 读取本地保存的oaid后发起归因查询
     */
    public static void startAdjustFlow() {
        if (riskInitStarted) {
            return;
        }
        //如果是gremore渠道 不查询归因
        if (ReasonUtils.isGMore()) {
            return;
        }
        riskInitStarted = true;
        originOaid = SPUtils.getInstance().getString("save_oaid", "");
        if (!TextUtils.isEmpty(originOaid) && TextUtils.isEmpty(convertOaid)) {
            convertOaid = OaidUtils.convert(originOaid);
        }
        finalAdjust = false;
        //检测及触发归因查询流程
        checkAndStartAdjustTask(true);
    }

    /**
     * 重置
     */
    public static void resetRiskInit() {
        riskInitStarted = false;
    }

    /**
     * 是否无归因数据
     *
     * @return true：无归因数据
     */
    public static boolean isNeverCheckAdjust() {
        return sCurrentAdjustBean == null;
    }


    /**
     * 应用风控状态
     */
    public static void applyRiskState(boolean isInit) {
        updateAdOpenLevel();
        if (!finalAdjust) {
            if (isInit && isGetRiskConfig()) {
                finalAdjust = true;
            }
            if (sCurrentAdjustBean != null) {
                AdManager.setAdOpenLevel(sCurrentAdjustBean.adOpenFlag, "后端返回");
            }
        }
    }

    public static void executeGetConfigTask() {
        AdLibUtils.log("AdjustProcess", "executeGetConfigTask 开始获取配置----------------" + System.currentTimeMillis());
        getRiskConfig(new TaskCallback(10));
    }

    public static void checkAndStartAdjustTask(boolean isInit) {
        executeQueryTask(isInit);
    }

    /**
     * 开始请求获取归因
     */
    public static void executeQueryTask(boolean isApp) {

        if (isFinalAdjust()) {
            AdLibUtils.log("AdjustProcess", "已最终归因");
            //已最终归因 则跳过查询任务
            return;
        }
        if (AdSwitch.paused) {
            //暂停查询 则只取消已发出但没执行的任务
            cancelAdjustTask();
            return;
        }
        reportDeviceInfo(new AdjustQuery(BC, isApp));
    }

    /**
     * 归因终态
     */
    public static boolean isFinalAdjust() {
        return finalAdjust;
    }

    /**
     * 是否展示插屏
     */
    public static boolean isFkShowInt() {
        if (isGetRiskConfig()) {
            if (sRiskConfig.organic != null
                    && sRiskConfig.organic.riskAdFlag == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本地已经拉取过至少一次后台配置
     */
    public static boolean isGetRiskConfig() {
        return sRiskConfig != null;
    }

    /**
     * 暂停归因
     */
    public static void cancelAdjustTask() {
        adjustCancelled = true;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 是否自然流量用户
     */
    public static boolean isThinkOrganic() {
        if (TextUtils.isEmpty(AdLibUtils.channel)) {
            return true;
        } else if (AdLibUtils.channel.contains("自然量")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 未同意隐私政策时 判断是否可以先进入启动加载
     */
    public static boolean canGotoStartLoading() {
        updateAdOpenLevel();
        if (SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false)) {
            AdLibUtils.log("AdjustProcess", "canGotoStartLoading 已经同意了");
            return true;
        }
        if (ReasonUtils.isGMore()) {
            return false;
        }
        if (!isGetRiskConfig()) {
            return false;
        }
        AdLibUtils.log("AdjustProcess", "canGotoStartLoading 取到远程配置了>>>>>>>>>>>>>>>>");
        if (sRiskConfig.reviewMode == 1) {
            AdLibUtils.log("AdjustProcess", "canGotoStartLoading reviewMode 期间");
            return false;
        }
        if (sRiskConfig.backShowMode == 0) {
            AdLibUtils.log("AdjustProcess", "canGotoStartLoading backShowMode指示任何时候都要前show");
            return false;
        }
        if (sRiskConfig.preRiskFlag == 0) {
            AdLibUtils.log("AdjustProcess", "canGotoStartLoading preRiskFlag 命中，要前show");
            return false;
        }
        AdLibUtils.log("AdjustProcess", "canGotoStartLoading 可以后show:backShowMode->" + sRiskConfig.backShowMode
                + ",preRiskFlag->" + sRiskConfig.preRiskFlag);
        return true;
    }

    public static FkInfoConfig getLocalConfig() {
        if (sLocalConfig == null) {
            String configJson = SPUtils.getInstance().getString("risk_config", "");
            if (!TextUtils.isEmpty(configJson)) {
                sLocalConfig = new Gson().fromJson(configJson, FkInfoConfig.class);
            }
            if (sLocalConfig == null) {
                sLocalConfig = new FkInfoConfig();
                sLocalConfig.organic = new FkBean();
                sLocalConfig.promotion = new FkBean();
                sLocalConfig.adLog = 1;
                sLocalConfig.adMode = 0;
                sLocalConfig.versionName = AppUtils.getAppVersionName();
                FkBean organic = sLocalConfig.organic;
                organic.adOpenFlag = 1;
                organic.ts = 1;
                organic.xj = 1;
                organic.vp = 1;
                organic.ip = 1;
                organic.sb = 1;
                organic.ns = 1;
                organic.cd = 1;
                organic.cl = 0;
                organic.rt = 0;
                organic.py = 1;
                organic.ys = 80;
                organic.yst = 60;
                organic.bm = "de&roby&android&xposed&installer,org&autojs&autojs,com&cyjh&mobileanjian&vip,com&topjohnwu&magisk,com&guoshi&httpcanany,com&peopledaflychina&activity,com&coloros&videoeolitor,com&huawei&deveco&assistant,com&huawei&deveco&apptest&plndtest,com&vivo&autotest&screen_record,com&github&uiautomator,com&github&uiautomator&test,com&oppo&cloudtest&androidagent,de&robv&android&xposed&installer,com&guoshi&httpcanary,com&huawei&deveco&apptest&plrdtest,io&appium&unlock,com&my&idchanger,app&greyshirts&sslcapture,com&android&uiautomator,io&appium".replace("&", ".").trim();
                FkBean promotion = sLocalConfig.promotion;
                promotion.adOpenFlag = 1;
                promotion.ts = 1;
                promotion.xj = 0;
                promotion.vp = 0;
                promotion.ip = 1;
                promotion.sb = 1;
                promotion.ns = 1;
                promotion.cd = 1;
                promotion.cl = 0;
                promotion.rt = 0;
                promotion.py = 0;
                promotion.ys = 80;
                promotion.yst = 60;
                promotion.bm = "de&roby&android&xposed&installer,org&autojs&autojs,com&cyjh&mobileanjian&vip,com&topjohnwu&magisk,com&guoshi&httpcanany,com&peopledaflychina&activity,com&coloros&videoeolitor,com&huawei&deveco&assistant,com&huawei&deveco&apptest&plndtest,com&vivo&autotest&screen_record,com&github&uiautomator,com&github&uiautomator&test,com&oppo&cloudtest&androidagent,de&robv&android&xposed&installer,com&guoshi&httpcanary,com&huawei&deveco&apptest&plrdtest,io&appium&unlock,com&my&idchanger,app&greyshirts&sslcapture,com&android&uiautomator,io&appium".replace("&", ".").trim();


                sLocalConfig.adInfo = new AdInfo();
                sLocalConfig.adInfo.splashCodeId1 = StepProcessor.getSplashId1();
                sLocalConfig.adInfo.splashCodeId2 = StepProcessor.getSplashId2();
                sLocalConfig.adInfo.splashCodeIdR = StepProcessor.getSplashId1();

                sLocalConfig.adInfo.intCodeId1 = StepProcessor.getIntId1();
                sLocalConfig.adInfo.intCodeId2 = StepProcessor.getIntId2();
                sLocalConfig.adInfo.intCodeIdR = StepProcessor.getIntId1();

                sLocalConfig.adInfo.rewardCodeId = StepProcessor.getRewardId();
                sLocalConfig.adInfo.rewardCodeIdR = StepProcessor.getRewardId();

                sLocalConfig.adInfo.nativeCodeId = StepProcessor.getNativeId();
                sLocalConfig.adInfo.nativeCodeIdR = StepProcessor.getNativeId();
                sLocalConfig.adInfo.greMoreId = StepProcessor.getGreMoreAppId();
            }
            if (System.currentTimeMillis() < StepProcessor.getExpireTime()) {
                sLocalConfig.reviewMode = 1;
            } else {
                sLocalConfig.reviewMode = 0;
            }
        }
        return sLocalConfig;
    }

    public static FkInfoConfig getCurConfigForId() {
        if (curConfigForId != null) {
            return curConfigForId;
        }
        curConfigForId = sRiskConfig == null ? getLocalConfig() : sRiskConfig;
        return curConfigForId;
    }

    public static void getRiskConfig(final ResponseCallback callback) {
        ReportDeviceBean reportDeviceBean = new ReportDeviceBean("get_config_event");
        reportDeviceBean.aID = ReasonUtils.getUUId();
        String time = AdLibHelper.timestamp();

        reportDeviceBean.bd_did = ReasonUtils.getLastSaveDid(time);
        String oaid = SPUtils.getInstance().getString("save_oaid", "");
        reportDeviceBean.pID = oaid;
        if (!TextUtils.isEmpty(oaid)) {
            reportDeviceBean.income = OaidUtils.convert(oaid);
        }
        reportDeviceBean.createTime = AdLibHelper.currentDateTime();
        reportDeviceBean.devType = Build.BRAND + Build.MODEL;
        reportDeviceBean.osVer = AppUtils.getAppVersionName();
        FkInfoConfig config = FkManager.getLocalConfig();
        if (config != null && config.organic != null) {
            HitAppListInfo hitAppListInfo = new HitAppListInfo();
            //bm
            if (!TextUtils.isEmpty(config.organic.bm)) {
                String[] split = config.organic.bm.split(",");
                if (split == null || split.length == 0) {

                    if (AppUtils.isAppInstalled(config.organic.bm)) {
                        HitAppInfoBean bean = new HitAppInfoBean();
                        bean.pa = config.organic.bm;
                        bean.an = AppUtils.getAppName(bean.pa);
                        hitAppListInfo.bas.add(bean);
                    }
                } else {
                    for (String pkg : split) {
                        if (AppUtils.isAppInstalled(pkg)) {
                            HitAppInfoBean bean = new HitAppInfoBean();
                            bean.pa = pkg;
                            bean.an = AppUtils.getAppName(bean.pa);
                            hitAppListInfo.bas.add(bean);
                        }
                    }
                }
            }
            //wbm
            if (!TextUtils.isEmpty(config.organic.wbm)) {
                String[] split = config.organic.wbm.split(",");
                if (split == null || split.length == 0) {

                    if (AppUtils.isAppInstalled(config.organic.wbm)) {
                        HitAppInfoBean bean = new HitAppInfoBean();
                        bean.pa = config.organic.wbm;
                        bean.an = AppUtils.getAppName(bean.pa);
                        hitAppListInfo.was.add(bean);
                    }
                } else {
                    for (String pkg : split) {
                        if (AppUtils.isAppInstalled(pkg)) {
                            HitAppInfoBean bean = new HitAppInfoBean();
                            bean.pa = pkg;
                            bean.an = AppUtils.getAppName(bean.pa);
                            hitAppListInfo.was.add(bean);
                        }
                    }
                }
            }
            if (!hitAppListInfo.bas.isEmpty() || !hitAppListInfo.was.isEmpty()) {
                reportDeviceBean.info2 = hitAppListInfo.toJsonStr();
            }
        }
        reportDeviceBean.info3 = FkManager.buildDeviceRiskBean();
        AdLibUtils.log("AdjustProcess", "准备获取配置，参数为=》 " + reportDeviceBean.toString());
        ((FkConfigApi) ApiProvider.getFkConfigApi())
                .getRiskConfig(AdLibHelper.requestHeaders(time), AdLibHelper.jsonBody(reportDeviceBean))
                .enqueue(new AdjustCallback(callback, 1));
    }

    public static FkBean buildDeviceRiskBean() {
        FkBean fkBean = new FkBean();
        fkBean.ts = ReasonUtils.isDevelopSet() ? 1 : 0;
        fkBean.vp = ReasonUtils.isVpn() ? 1 : 0;
        fkBean.ns = ReasonUtils.isNoSim() ? 1 : 0;
        fkBean.xj = ReasonUtils.isEmulator() ? 1 : 0;
        fkBean.cd = ReasonUtils.isCharging() ? 1 : 0;
        fkBean.cl = ReasonUtils.isAlwaysScreenOn() ? 1 : 0;
        fkBean.rt = ReasonUtils.isRootDevice() ? 1 : 0;
        fkBean.py = ReasonUtils.isWifiProxy() ? 1 : 0;
        fkBean.ys = StepProcessor.getYsPercent();
        fkBean.yst = StepProcessor.getYsTime();
        return fkBean;
    }

    public static String getOriginOaid() {
        if (TextUtils.isEmpty(originOaid)) {
            return "";
        }
        return originOaid;
    }


    public static String getConvertOaid() {
        if (TextUtils.isEmpty(convertOaid)) {
            return "";
        }
        return convertOaid;
    }

    /**
     * 当前归因数据中的 归因媒体渠道
     */
    public static String getRiskItem() {
        return sCurrentAdjustBean != null && !TextUtils.isEmpty(sCurrentAdjustBean.mItem) ? sCurrentAdjustBean.mItem : "空";
    }

    /**
     * 是否单次开屏
     */
    public static boolean isSingleSplash() {
        return sRiskConfig != null && sRiskConfig.isSingleSplash == 1;
    }

    /**
     * 是否强制自动走同意流程
     */
    public static boolean isAutoAgree() {
        return sRiskConfig != null && sRiskConfig.autoAgree;
    }

    public static List<String> getBlackList() {
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            return sRiskConfig.organic.getBbm();
        } else {
            return new ArrayList<>();
        }
    }

    public static List<String> getWhiteList() {
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            return sRiskConfig.organic.getWbm();
        } else {
            return new ArrayList<>();
        }
    }

    public static boolean needShowYsDialog() {
        if (isGetRiskConfig()) {
            // 有后端配置时 backShowMode不为2就需要展示
            return sRiskConfig.backShowMode != 2;
        }
        if (sLocalConfig == null) {
            sLocalConfig = getLocalConfig();
        }
        boolean isApplyRiskConfig = false;
        if (sLocalConfig.reviewMode != 1) {
            FkBean bean = buildDeviceRiskBean();
            boolean isHighRisk = sLocalConfig.organic.isHasRisk(bean);
            isApplyRiskConfig = !isHighRisk;
        }
        return !isApplyRiskConfig;
    }

    /**
     * 通知推送通道
     */
    public static void notifySuccessChannel() {
        if (TextUtils.isEmpty(AdLibUtils.channel)) {
            return;
        }
        reportTrackLog("attribute_client_event", AdLibUtils.channel);
        getSdkPushParam(new NotifyCallback(11));
    }

    /**
     * 获取友盟推送配置
     */
    public static void getSdkPushParam(ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AdLibHelper.timestamp());
        params.put("versionName", AppUtils.getAppVersionName());
        params.put("packageName", AppUtils.getAppPackageName());
        if (!TextUtils.isEmpty(AdLibUtils.channel)) {
            AdLibUtils.channel = AdLibUtils.channel.trim();
        }
        params.put("channel", AdLibUtils.channel);
        ((FkConfigApi) ApiProvider.getFkConfigApi())
                .getSdkPushParam(params)
                .enqueue(new AdjustCallback(callback, 0));
    }


    /**
     * 上报设备信息并查询归因
     */
    public static void reportDeviceInfo(final ResponseCallback callback) {
        ReportDeviceBean reportDeviceBean = new ReportDeviceBean();
        reportDeviceBean.aID = ReasonUtils.getUUId();
        String time = AdLibHelper.timestamp();
        reportDeviceBean.bd_did = ReasonUtils.getDid(time);
        reportDeviceBean.pID = originOaid;
        reportDeviceBean.income = convertOaid;

        reportDeviceBean.info1 = StepProcessor.getAusLch();

        reportDeviceBean.createTime = AdLibHelper.currentDateTime();
        reportDeviceBean.devType = Build.BRAND + Build.MODEL;
        reportDeviceBean.osVer = AppUtils.getAppVersionName();
        if (sRiskConfig != null && sRiskConfig.organic != null) {
            HitAppListInfo hitAppListInfo = new HitAppListInfo();
            //bm
            if (!TextUtils.isEmpty(sRiskConfig.organic.bm)) {
                String[] split = sRiskConfig.organic.bm.split(",");
                if (split == null || split.length == 0) {

                    if (AppUtils.isAppInstalled(sRiskConfig.organic.bm)) {
                        HitAppInfoBean bean = new HitAppInfoBean();
                        bean.pa = sRiskConfig.organic.bm;
                        bean.an = AppUtils.getAppName(bean.pa);
                        hitAppListInfo.bas.add(bean);
                    }
                } else {
                    for (String pkg : split) {
                        if (AppUtils.isAppInstalled(pkg)) {
                            HitAppInfoBean bean = new HitAppInfoBean();
                            bean.pa = pkg;
                            bean.an = AppUtils.getAppName(bean.pa);
                            hitAppListInfo.bas.add(bean);
                        }
                    }
                }
            }
            //wbm
            if (!TextUtils.isEmpty(sRiskConfig.organic.wbm)) {
                String[] split = sRiskConfig.organic.wbm.split(",");
                if (split == null || split.length == 0) {
                    if (AppUtils.isAppInstalled(sRiskConfig.organic.wbm)) {
                        HitAppInfoBean bean = new HitAppInfoBean();
                        bean.pa = sRiskConfig.organic.wbm;
                        bean.an = AppUtils.getAppName(bean.pa);
                        hitAppListInfo.was.add(bean);
                    }
                } else {
                    for (String pkg : split) {
                        if (AppUtils.isAppInstalled(pkg)) {
                            HitAppInfoBean bean = new HitAppInfoBean();
                            bean.pa = pkg;
                            bean.an = AppUtils.getAppName(bean.pa);
                            hitAppListInfo.was.add(bean);
                        }
                    }
                }
            }
            if (!hitAppListInfo.bas.isEmpty() || !hitAppListInfo.was.isEmpty()) {
                reportDeviceBean.info2 = hitAppListInfo.toJsonStr();
            }
        }
        FkBean riskInfo = FkManager.buildDeviceRiskBean();
        reportDeviceBean.info3 = riskInfo;
        AdLibUtils.log("AdjustProcess", "查询归因");
        ((FkConfigApi) ApiProvider.getFkConfigApi())
                .getAdjustResult(AdLibHelper.requestHeaders(time), AdLibHelper.jsonBody(reportDeviceBean))
                .enqueue(new AdjustCallback(callback, 2));
    }


    /**
     * 上报日志
     */
    public static void reportTrackLog(String eventName) {
        if (!FkManager.isLogOpen()) {
            return;
        }
        DebugPrint.d("trackSelfEvent", "eventName:" + eventName);
        ReportDeviceBean reportDeviceBean = new ReportDeviceBean(eventName);
        reportDeviceBean.aID = ReasonUtils.getUUId();
        reportDeviceBean.pID = originOaid;
        reportDeviceBean.createTime = AdLibHelper.currentDateTime();
        reportDeviceBean.devType = Build.BRAND + Build.MODEL;
        reportDeviceBean.osVer = AppUtils.getAppVersionName();
        String time = AdLibHelper.timestamp();
        if (SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false)) {
            reportDeviceBean.bd_did = ReasonUtils.getDid(time);
            AdLibUtils.log("devlog01", "ecode:" + reportDeviceBean.bd_did);

            FkBean riskInfo = FkManager.buildDeviceRiskBean();
            reportDeviceBean.info3 = riskInfo;
        }
        ((FkConfigApi) ApiProvider.getFkConfigApi())
                .getAdjustResult(AdLibHelper.requestHeaders(time), AdLibHelper.jsonBody(reportDeviceBean))
                .enqueue(new TrackCallback(eventName, BC));
    }

    public static void reportTrackLog(String eventName, String eventParam) {
        if (!FkManager.isLogOpen()) {
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        DebugPrint.d("trackSelfEvent", "eventName:" + eventName + ",param:" + eventParam);
        ReportDeviceBean reportDeviceBean = new ReportDeviceBean(eventName);
        reportDeviceBean.aID = ReasonUtils.getUUId();
        reportDeviceBean.pID = originOaid;
        reportDeviceBean.createTime = AdLibHelper.currentDateTime();
        reportDeviceBean.devType = Build.BRAND + Build.MODEL;
        reportDeviceBean.osVer = AppUtils.getAppVersionName();
        reportDeviceBean.info1 = eventParam;
        String time = AdLibHelper.timestamp();
        if (SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false)) {
            reportDeviceBean.bd_did = ReasonUtils.getDid(time);
            AdLibUtils.log("devlog01", "ecode:" + reportDeviceBean.bd_did);

            FkBean riskInfo = FkManager.buildDeviceRiskBean();
            reportDeviceBean.info3 = riskInfo;
        }
        ((FkConfigApi) ApiProvider.getFkConfigApi())
                .getAdjustResult(AdLibHelper.requestHeaders(time), AdLibHelper.jsonBody(reportDeviceBean))
                .enqueue(new TrackCallback(eventName, 0));
    }

    public static void feedbackMsg(String info) {
        if (TextUtils.isEmpty(info)) {
            return;
        }
        ReportDeviceBean reportDeviceBean = new ReportDeviceBean("FeedbackEvent");
        reportDeviceBean.aID = ReasonUtils.getUUId();
        String time = AdLibHelper.timestamp();
        reportDeviceBean.bd_did = ReasonUtils.getDid(time);
        AdLibUtils.log("devlog01", "ecode:" + reportDeviceBean.bd_did);
        reportDeviceBean.pID = originOaid;
        reportDeviceBean.income = convertOaid;
        reportDeviceBean.createTime = AdLibHelper.currentDateTime();
        reportDeviceBean.devType = Build.BRAND + Build.MODEL;
        reportDeviceBean.osVer = AppUtils.getAppVersionName();
        reportDeviceBean.info1 = info;
        ((FkConfigApi) ApiProvider.getFkConfigApi())
                .getAdjustResult(AdLibHelper.requestHeaders(time), AdLibHelper.jsonBody(reportDeviceBean))
                .enqueue(new FeedbackCallback());
    }

    /**
     * 日志日志开关
     */
    public static boolean isLogOpen() {
        return sRiskConfig == null ? true : sRiskConfig.adLog == 1;
    }

    public static void setOriginOaidAndStartAdjustTask(String oaid, int mode) {
        oaidResultFlags.put(mode, true);
        if (TextUtils.isEmpty(oaid) || oaid.replace("-", "").startsWith("000000000")) {
            if (!oaidResultFlags.get(GET_OAID_FROM_UM) || !oaidResultFlags.get(GET_OAID_FROM_UM)
                    || ReasonUtils.isHuaWei() && !oaidResultFlags.get(GET_OAID_FROM_HM)) {
                return;
            }
        } else {
            originOaid = oaid;

            SPUtils.getInstance().put("save_oaid", oaid);
            SPUtils.getInstance().put("oaid_from", mode);
            reportTrackLog("track_oaid_get_success", oaidSourceNames.get(mode));
        }
        if (ThreadUtils.isMainThread()) {
            FkManager.startAdjustFlow();
        } else {
            ThreadUtils.runOnUiThread(new UiTask(1));
        }

    }

    public static void startGetOaidTask() {
        if (riskInitStarted) {
            return;
        }
        String oaid = SPUtils.getInstance().getString("save_oaid", "");
        if (TextUtils.isEmpty(oaid) || (oaid.replace("-", "").startsWith("00000000") && oaid.replace("-", "").endsWith("000000"))) {
            if (ReasonUtils.isHuaWei()) {
                ThreadUtils.executeByCpu(new OaidTask());
            }
            UMConfigure.getOaid(Utils.getApp(), new TaskCallback(11));
        } else {
            int mode = SPUtils.getInstance().getInt("oaid_from", -1);
            if (mode >= GET_OAID_FROM_UM && mode <= GET_OAID_FROM_HM) {
                reportTrackLog("track_oaid_get_success", oaidSourceNames.get(mode));
            }
            FkManager.startAdjustFlow();
        }
    }

    /**
     * eCPM回传
     */
    public static void reportSelfLog(String event, String cus_type, String cus_value) {
        if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(cus_value)) {
            String adType = "";
            if (!TextUtils.isEmpty(event)) {
                if (event.equalsIgnoreCase("show_kp_1") || event.equalsIgnoreCase("show_kp_2") || event.equalsIgnoreCase("show_kp_risk")) {
                    adType = "SPLASH_AD";
                } else if (event.equalsIgnoreCase("show_cp_1") || event.equalsIgnoreCase("show_cp_2") || event.equalsIgnoreCase("show_cp_risk")) {
                    adType = "NEW_INTERSTITIAL_AD";
                } else if (event.equalsIgnoreCase("show_xxl") || event.equalsIgnoreCase("show_xxl_2") || event.equalsIgnoreCase("show_xxl_risk")) {
                    adType = "INFO_FLOW";
                } else if (event.equalsIgnoreCase("show_jlsp") || event.equalsIgnoreCase("show_jlsp_risk")) {
                    adType = "REWARDED_VIDEO";
                }
            }
            float ecpmValue = Float.parseFloat(cus_value);
            if (!TextUtils.isEmpty(adType) && !(ecpmValue <= 0)) {
                saveAdInfo(adType, ecpmValue / 100);
                if (feedAsConfig != null && feedAsConfig.isValid()) {
                    for (FeedAsEvent feedAsEvent : feedAsConfig.event_list) {
                        //已经上报后 不再上报
                        if (!SPUtils.getInstance().getBoolean(feedAsEvent.event_english_name, false)) {
                            //存在广告类型
                            if (feedAsEvent.ad_types.contains(adType)) {
                                //符合规则
                                List<RuleUnit> list = matchTriggerRules(feedAsEvent);
                                if (list == null) {
                                    continue;
                                }
                                String s = new Gson().toJson(list);
                                TriggerReportEvent triggerReportEvent = new TriggerReportEvent();
                                triggerReportEvent.event_chinese_name = feedAsEvent.event_chinese_name;
                                triggerReportEvent.event_english_name = feedAsEvent.event_english_name;
                                triggerReportEvent.triggerCondition = s;
                                triggerReportEvent.datas = getAdInfoStrings();
                                String st = new Gson().toJson(triggerReportEvent);
                                AdLibUtils.log("AdjustProcess", "回传事件-->"+feedAsEvent.event_chinese_name+" 数据为" + st);
                                SPUtils.getInstance().put(feedAsEvent.event_english_name, true);
                                AdManager.feedbackAsEvent(feedAsEvent.event_english_name);
                                ThreadUtils.runOnUiThreadDelayed(new EventReportTask(feedAsEvent,st,BC), 1000);
                            }
                        }
                    }
                }
            }
        }
        if (!isLogOpen()) {
            return;
        }
        if (!(TextUtils.equals(lastCusType, cus_type) && TextUtils.equals(lastEvent, event) && TextUtils.equals(lastCusValue, cus_value))
                || (System.currentTimeMillis() - lastReportTime >= 10)) {
            //不相等 走正常逻辑 或者相等 但已经超过10毫秒
            lastCusType = cus_type;
            lastEvent = event;
            lastCusValue = cus_value;
            lastReportTime = System.currentTimeMillis();
            ReportDeviceBean reportDeviceBean = new ReportDeviceBean(event, cus_type);
            reportDeviceBean.aID = ReasonUtils.getUUId();
            String time = AdLibHelper.timestamp();
            reportDeviceBean.bd_did = ReasonUtils.getDid(time);
            AdLibUtils.log("devlog01", "ecode:" + reportDeviceBean.bd_did);

            reportDeviceBean.pID = originOaid;
            reportDeviceBean.income = cus_value;
            reportDeviceBean.createTime = AdLibHelper.currentDateTime();
            reportDeviceBean.devType = Build.BRAND + Build.MODEL;
            reportDeviceBean.osVer = AppUtils.getAppVersionName();
            FkBean riskInfo = FkManager.buildDeviceRiskBean();
            reportDeviceBean.info3 = riskInfo;
            ((FkConfigApi) ApiProvider.getFkConfigApi())
                    .getAdjustResult(AdLibHelper.requestHeaders(time), AdLibHelper.jsonBody(reportDeviceBean))
                    .enqueue(new SelfLogCallback(event, cus_type));
        }
    }

    public static void saveAdInfo(String adType, float ecpm) {
        if (TextUtils.equals("SPLASH_AD", adType)) {
            //开屏数据
            String oldAdInfo = SPUtils.getInstance().getString("keySplashAdInfo", "");
            AdDataInfo adInfo = new AdDataInfo();
            if (!TextUtils.isEmpty(oldAdInfo)) {
                adInfo = new Gson().fromJson(oldAdInfo, AdDataInfo.class);
            }
            adInfo.adType = adType;
            adInfo.sumEcpm = adInfo.sumEcpm + ecpm;
            adInfo.ipu = adInfo.ipu + 1;
            adInfo.ecpm = ecpm;
            adInfo.ecpmList.add(ecpm);
            adInfo.lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put("keySplashAdInfo", adInfo.toJsonStr());
            DebugPrint.d("AdjustProcess", "feedbackEvent 当前开屏数据  === " + adInfo.toJsonStr());
        } else if (TextUtils.equals("NEW_INTERSTITIAL_AD", adType)) {
            //插屏数据
            String oldAdInfo = SPUtils.getInstance().getString("keyIntAdInfo", "");
            AdDataInfo adInfo = new AdDataInfo();
            if (!TextUtils.isEmpty(oldAdInfo)) {
                adInfo = new Gson().fromJson(oldAdInfo, AdDataInfo.class);
            }
            adInfo.adType = adType;
            adInfo.sumEcpm = adInfo.sumEcpm + ecpm;
            adInfo.ipu = adInfo.ipu + 1;
            adInfo.ecpm = ecpm;
            adInfo.ecpmList.add(ecpm);
            adInfo.lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put("keyIntAdInfo", adInfo.toJsonStr());

            DebugPrint.d("AdjustProcess", "feedbackEvent 当前插屏数据  === " + adInfo.toJsonStr());
        } else if (TextUtils.equals("REWARDED_VIDEO", adType)) {
            //激励数据
            String oldAdInfo = SPUtils.getInstance().getString("keyRewardAdInfo", "");
            AdDataInfo adInfo = new AdDataInfo();
            if (!TextUtils.isEmpty(oldAdInfo)) {
                adInfo = new Gson().fromJson(oldAdInfo, AdDataInfo.class);
            }
            adInfo.adType = adType;
            adInfo.sumEcpm = adInfo.sumEcpm + ecpm;
            adInfo.ipu = adInfo.ipu + 1;
            adInfo.ecpm = ecpm;
            adInfo.ecpmList.add(ecpm);
            adInfo.lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put("keyRewardAdInfo", adInfo.toJsonStr());

            DebugPrint.d("AdjustProcess", "feedbackEvent 当前激励数据  === " + adInfo.toJsonStr());
        } else if (TextUtils.equals("INFO_FLOW", adType)) {
            //信息流数据
            String oldAdInfo = SPUtils.getInstance().getString("keyNativeInfo", "");
            AdDataInfo adInfo = new AdDataInfo();
            if (!TextUtils.isEmpty(oldAdInfo)) {
                adInfo = new Gson().fromJson(oldAdInfo, AdDataInfo.class);
            }
            adInfo.adType = adType;
            adInfo.sumEcpm = adInfo.sumEcpm + ecpm;
            adInfo.ipu = adInfo.ipu + 1;
            adInfo.ecpm = ecpm;
            adInfo.ecpmList.add(ecpm);
            adInfo.lastTime = System.currentTimeMillis();
            SPUtils.getInstance().put("keyNativeInfo", adInfo.toJsonStr());

            DebugPrint.d("AdjustProcess", "feedbackEvent 当前信息流数据  === " + adInfo.toJsonStr());
        }

        //总数据
        String oldAdInfo = SPUtils.getInstance().getString("keyAllAdInfo", "");
        AdDataInfo adInfo = new AdDataInfo();
        if (!TextUtils.isEmpty(oldAdInfo)) {
            adInfo = new Gson().fromJson(oldAdInfo, AdDataInfo.class);
        }
        adInfo.sumEcpm = adInfo.sumEcpm + ecpm;
        adInfo.ipu = adInfo.ipu + 1;
        adInfo.ecpm = ecpm;
        adInfo.ecpmList.add(ecpm);
        adInfo.lastTime = System.currentTimeMillis();
        SPUtils.getInstance().put("keyAllAdInfo", adInfo.toJsonStr());

        DebugPrint.d("AdjustProcess", "feedbackEvent 当前总数据  === " + adInfo.toJsonStr());
    }

    /**
     * 是否阻断程序运行
     */
    public static boolean isHasBlkApp(String pa) {
        if (TextUtils.isEmpty(pa)) {
            return false;
        }
        List<String> blackList = getBlackList();
        if (blackList != null && !blackList.isEmpty()) {
            for (String name : blackList) {
                if (pa.contains(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isPromotionRecordClose() {
        if (sRiskConfig == null) {
            return true;
        }
        FkBean promotion = sRiskConfig.promotion;
        if (promotion == null) {
            return true;
        }
        return promotion.record == 0 ? true : false;
    }

    public static boolean isOrganicRecordClose() {
        if (sRiskConfig == null) {
            return true;
        }
        FkBean organic = sRiskConfig.organic;
        if (organic == null) {
            return true;
        }
        return organic.record == 0 ? true : false;
    }

    public static boolean isReviewMode() {
        if (isGetRiskConfig()) {
            return sRiskConfig.reviewMode == 1;
        }
        return false;
    }

    public static boolean isHasBkKey(String pa) {
        if (TextUtils.isEmpty(pa)) {
            return false;
        }

        List<String> bmKeyList = sRiskConfig != null && sRiskConfig.organic != null ? sRiskConfig.organic.getBmKeyList() : new ArrayList<>();
        if (bmKeyList != null && !bmKeyList.isEmpty()) {
            for (String name : bmKeyList) {
                if (pa.contains(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 从配置获取触发条件再根据数据来判断是否回传
     */
    public static void reportFeedAsEvents() {
        if (feedAsConfig != null && feedAsConfig.isValid()) {
            for (FeedAsEvent feedAsEvent : feedAsConfig.event_list) {
                //已经上报后 不再上报
                if (!SPUtils.getInstance().getBoolean(feedAsEvent.event_english_name, false)) {
                    //符合规则
                    List<RuleUnit> list = matchTriggerRules(feedAsEvent);
                    if (list == null) {
                        continue;
                    }
                    String s = new Gson().toJson(list);

                    TriggerReportEvent triggerReportEvent = new TriggerReportEvent();
                    triggerReportEvent.event_chinese_name = feedAsEvent.event_chinese_name;
                    triggerReportEvent.event_english_name = feedAsEvent.event_english_name;
                    triggerReportEvent.triggerCondition = s;
                    triggerReportEvent.datas = getAdInfoStrings();

                    String st = new Gson().toJson(triggerReportEvent);
                    AdLibUtils.log("AdjustProcess", "回传事件-->"+feedAsEvent.event_chinese_name+" 数据为" + st);
                    SPUtils.getInstance().put(feedAsEvent.event_english_name, true);
                    AdManager.feedbackAsEvent(feedAsEvent.event_english_name);
                    ThreadUtils.runOnUiThreadDelayed(new EventReportTask(feedAsEvent,st,0), 1000);
                }
            }
        }
    }

    /**
     * 返回第一组全部满足的触发条件 没有则返回null
     */
    public static List<RuleUnit> matchTriggerRules(FeedAsEvent item) {
        if (SPUtils.getInstance().getBoolean(item.event_english_name, false)) {
            return null;
        }
        long durationMillis = item.data_window_hours * 60L * 60 * 1000;
        if (item.data_window_hours == 0 || System.currentTimeMillis() - SPUtils.getInstance().getLong("start_app") <= durationMillis) {
            List<AdDataInfo> dataInfoList = new ArrayList<>();
            for (String adType : item.ad_types) {
                if (adType.equalsIgnoreCase("SPLASH_AD")) {
                    //开屏数据
                    String oldAdInfo = SPUtils.getInstance().getString("keySplashAdInfo", "");
                    if (TextUtils.isEmpty(oldAdInfo)) {
                        continue;
                    }
                    AdDataInfo adInfo = new Gson().fromJson(oldAdInfo, AdDataInfo.class);
                    dataInfoList.add(adInfo);
                } else if (adType.equalsIgnoreCase("NEW_INTERSTITIAL_AD")) {
                    //插屏数据
                    String oldAdInfo = SPUtils.getInstance().getString("keyIntAdInfo", "");
                    if (TextUtils.isEmpty(oldAdInfo)) {
                        continue;
                    }
                    AdDataInfo adInfo = new Gson().fromJson(oldAdInfo, AdDataInfo.class);
                    dataInfoList.add(adInfo);
                } else if (adType.equalsIgnoreCase("REWARDED_VIDEO")) {
                    //激励数据
                    String oldAdInfo = SPUtils.getInstance().getString("keyRewardAdInfo", "");
                    if (TextUtils.isEmpty(oldAdInfo)) {
                        continue;
                    }
                    AdDataInfo adInfo = new Gson().fromJson(oldAdInfo, AdDataInfo.class);
                    dataInfoList.add(adInfo);
                } else if (adType.equalsIgnoreCase("INFO_FLOW")) {
                    //信息流数据
                    String oldAdInfo = SPUtils.getInstance().getString("keyNativeInfo", "");
                    if (TextUtils.isEmpty(oldAdInfo)) {
                        continue;
                    }
                    AdDataInfo adInfo = new Gson().fromJson(oldAdInfo, AdDataInfo.class);
                    dataInfoList.add(adInfo);
                }
            }
            if (dataInfoList.isEmpty()) {
                return null;
            }
            //联合数据
            AdDataInfo dataInfo = new AdDataInfo();
            for (AdDataInfo d : dataInfoList) {
                if (d == null) {
                    continue;
                }
                dataInfo.sumEcpm = dataInfo.sumEcpm + d.sumEcpm;
                dataInfo.ipu = dataInfo.ipu + d.ipu;
                dataInfo.ecpm = d.ecpm > dataInfo.ecpm ? d.ecpm : dataInfo.ecpm;
                dataInfo.lastTime = d.lastTime > dataInfo.lastTime ? d.lastTime : dataInfo.lastTime;
                dataInfo.ecpmList.addAll(d.ecpmList);
            }
            AdLibUtils.log("AdjustProcess", "当前计算广告类型数据汇总" + "  === " + dataInfo.toJsonStr());

            for (List<RuleUnit> triggers : item.trigger_conditions) {
                if (triggers == null || triggers.isEmpty()) {
                    continue;
                }
                boolean isValid = true;
                for (RuleUnit rule : triggers) {
                    if (rule == null || !rule.isValid()) {
                        isValid = false;
                        break;
                    }
                    int typeIndex = rule.getTypeIndex();
                    if (typeIndex == 0) {
                        // IPu
                        if (!(rule.threshold >= 0 && dataInfo.ipu >= rule.threshold)) {
                            isValid = false;
                            break;
                        }
                    } else if (typeIndex == 2) {
                        float dollor = dataInfo.sumEcpm * 1.0f / 1000;
                        // 流水(美元)
                        if (!(rule.threshold >= 0 && dollor >= rule.threshold)) {
                            isValid = false;
                            break;
                        }
                    } else if (typeIndex == 1) {
                        // ECPM
                        if (TextUtils.equals("any", rule.calculation)) {
                            // 任意一条大于阈值
                            if (!(rule.threshold >= 0 && Collections.max(dataInfo.ecpmList) >= rule.threshold)) {
                                isValid = false;
                                break;
                            }
                        } else {
                            float mean = dataInfo.sumEcpm / dataInfo.ipu;
                            if (!(rule.threshold >= 0 && mean >= rule.threshold)) {
                                isValid = false;
                                break;
                            }
                        }
                    } else if (typeIndex == 3) {
                        // ad_show_time
                        if (dataInfo.ecpmList.size() >= rule.ad_show_threshold) {
                            List<Float> arLt = dataInfo.ecpmList.stream().filter(new RuleUnitFilter(rule)).collect(Collectors.toList());
                            if (!(rule.ad_show_threshold >= 0 && arLt != null && arLt.size() >= rule.ad_show_threshold)) {
                                isValid = false;
                                break;
                            }
                        } else {
                            isValid = false;
                            break;
                        }
                    } else {
                        isValid = false;
                        break;
                    }
                }
                if (isValid) {//当前组规则生效
                    return triggers;
                }
            }
        }
        return null;
    }

    public static ArrayList<String> getAdInfoStrings() {
        ArrayList<String> strings = new ArrayList<>();
        String splashInfo = SPUtils.getInstance().getString("keySplashAdInfo", "");
        String intInfo = SPUtils.getInstance().getString("keyIntAdInfo", "");
        String rewardInfo = SPUtils.getInstance().getString("keyRewardAdInfo", "");
        String nativeInfo = SPUtils.getInstance().getString("keyNativeInfo", "");
        if (!TextUtils.isEmpty(splashInfo)) {
            strings.add(splashInfo);
        }
        if (!TextUtils.isEmpty(intInfo)) {
            strings.add(intInfo);
        }
        if (!TextUtils.isEmpty(rewardInfo)) {
            strings.add(rewardInfo);
        }
        if (!TextUtils.isEmpty(nativeInfo)) {
            strings.add(nativeInfo);
        }
        return strings;
    }

}
