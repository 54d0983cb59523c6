package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

/**
 * 风控配置：本地默认或后端下发
 */
@Keep
public class FkInfoConfig {
    public FkBean organic;
    public FkBean promotion;
    public AdInfo adInfo;
    public String versionName;
    // 日志开关 1：开
    public int adLog;
    // 0：风险时关广告 1：风险时开风控广告
    public int adMode;
    // 审核模式 1：是
    public int reviewMode;
    // 风控1 0：命中
    public int preRiskFlag = 1;
    // 隐私弹窗时机 0：启动前 1：加载中 2：首页
    public int backShowMode;
    // 单次开屏 1：是
    public int isSingleSplash;
    public boolean autoAgree;
}
