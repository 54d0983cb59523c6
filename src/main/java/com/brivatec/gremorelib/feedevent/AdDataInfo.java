/*
 * Per-ad-type metrics record holding the latest ecpm, the history and running sum of ecpm values,
 * a load count and a last-cache timestamp, stored to and read from JSON with Gson.
 */
package com.brivatec.gremorelib.feedevent;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告数据信息类
 */
@Keep
public class AdDataInfo {
    // 广告类型
    public String adType = "";
    // 本次拉取的ecpm
    public float ecpm;
    // 每次拉取到广告的ecpm信息累计
    public List<Float> ecpmList = new ArrayList<>();
    // 当前ecpm的总和
    public float sumEcpm;
    // 广告加载次数
    public int ipu;
    // 上次缓存时间
    public long lastTime;

    public float getEcpm() {
        return ecpm;
    }

    public AdDataInfo() { }

    public List<Float> getEcpmList() {
        return ecpmList;
    }

    public int getIpu() {
        return ipu;
    }

    public long getLastTime() {
        return lastTime;
    }

    public float getSumEcpm() {
        return sumEcpm;
    }

    public void setEcpm(float ecpm) {
        this.ecpm = ecpm;
    }

    public void setEcpmList(List<Float> ecpmList) {
        this.ecpmList = ecpmList;
    }

    public void setIpu(int ipu) {
        this.ipu = ipu;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Independent of setEcpmList: nothing here keeps sumEcpm equal to the sum of ecpmList, so
     * callers must update both.
     */
    public void setSumEcpm(float sumEcpm) {
        this.sumEcpm = sumEcpm;
    }

    public String toJsonStr() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Gson creates the object through the no-arg constructor, so keys missing from the JSON keep
     * their field defaults, such as adType "" and an empty list.
     */
    public static AdDataInfo fromJsonStr(String jsonStr) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, AdDataInfo.class);
    }
}
