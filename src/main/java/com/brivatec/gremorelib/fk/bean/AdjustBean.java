package com.brivatec.gremorelib.fk.bean;

import androidx.annotation.Keep;

/**
 * 归因结果
 */
@Keep
public class AdjustBean {
    // organic / promotion，空表示尚未归因
    public String activation_type;
    // 归因媒体渠道
    public String mItem;
    // 归因描述，自然量或渠道名
    public String channel;
    // 广告开启等级
    public int adOpenFlag;
}
