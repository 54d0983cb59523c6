package com.brivatec.gremorelib.feedevent;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * 到达触发条件的事件类
 */
@Keep
public class TriggerReportEvent {
    // 事件英文名
    public String event_english_name;
    // 事件中文名
    public String event_chinese_name;
    // 触发条件描述
    public String triggerCondition = "";
    // ipu/ecpm值
    public List<String> datas = new ArrayList<>();
}
