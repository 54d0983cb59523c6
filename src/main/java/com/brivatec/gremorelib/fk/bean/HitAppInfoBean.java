package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

@Keep
public class HitAppInfoBean {
    // 包名
    public String pa;
    // 应用名
    public String an;
}
