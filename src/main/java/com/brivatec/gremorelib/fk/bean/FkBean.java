package com.brivatec.gremorelib.fk.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.brivatec.gremorelib.oututils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Risk items. In a config, 1 turns a device check on; in a device bean, 1 means the device hits it.
 */
@Keep
public class FkBean {
    public int adOpenFlag;
    // 开发者选项
    public int ts;
    // 模拟器
    public int xj;
    // vpn
    public int vp;
    public int ip;
    public int sb;
    // 无sim卡
    public int ns;
    // 充电
    public int cd;
    // 屏幕常亮
    public int cl;
    // root
    public int rt;
    // wifi代理
    public int py;
    // 隐私滑动比例与时长
    public int ys;
    public int yst;
    public int riskAdFlag;
    public int record;
    // 黑名单包名、白名单包名、黑名单关键词，逗号分隔
    public String bm;
    public String wbm;
    public String bmKey;

    public List<String> getBbm() {
        return split(bm);
    }

    public List<String> getWbm() {
        return split(wbm);
    }

    public List<String> getBmKeyList() {
        return split(bmKey);
    }

    /**
     * 是否安装了黑名单应用
     */
    public boolean isHitBlackApp() {
        for (String pkg : getBbm()) {
            if (AppUtils.isAppInstalled(pkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设备是否命中本配置开启的检测项
     */
    public boolean isHasRisk(FkBean device) {
        return ts == 1 && device.ts == 1 || xj == 1 && device.xj == 1 || vp == 1 && device.vp == 1
                || ns == 1 && device.ns == 1 || cd == 1 && device.cd == 1 || cl == 1 && device.cl == 1
                || rt == 1 && device.rt == 1 || py == 1 && device.py == 1;
    }

    public boolean isHighRisk(FkBean device) {
        return isHitBlackApp() || isHasRisk(device);
    }

    private static List<String> split(String s) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(s)) {
            for (String item : s.split(",")) {
                if (!item.trim().isEmpty()) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }
}
