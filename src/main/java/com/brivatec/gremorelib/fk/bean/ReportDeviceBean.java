package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;

/**
 * 上报给风控后端的设备信息与事件；没有事件名时为归因查询
 */
@Keep
public class ReportDeviceBean {
    public String eventName;
    public String cusType;
    public String aID;
    public String bd_did;
    public String pID;
    public String income;
    public String createTime;
    public String devType;
    public String osVer;
    public String info1;
    public String info2;
    public FkBean info3;

    public ReportDeviceBean() {
    }

    public ReportDeviceBean(String eventName) {
        this.eventName = eventName;
    }

    public ReportDeviceBean(String eventName, String cusType) {
        this.eventName = eventName;
        this.cusType = cusType;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
