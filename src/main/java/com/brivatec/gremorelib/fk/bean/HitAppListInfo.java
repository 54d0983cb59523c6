package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 已安装的黑名单(bas)与白名单(was)应用
 */
@Keep
public class HitAppListInfo {
    public List<HitAppInfoBean> bas = new ArrayList<>();
    public List<HitAppInfoBean> was = new ArrayList<>();

    public String toJsonStr() {
        return new Gson().toJson(this);
    }
}
