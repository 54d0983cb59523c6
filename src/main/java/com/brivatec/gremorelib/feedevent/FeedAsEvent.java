/*
 * Config for one reportable event: which ad types and metrics it covers, its groups of trigger
 * rules, and a data window that defaults to 24 hours.
 */
package com.brivatec.gremorelib.feedevent;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FeedAsEvent {
    // 事件英文名
    public String event_english_name;
    // 事件中文名
    public String event_chinese_name;
    // 事件拥有广告类型
    public List<String> ad_types = new ArrayList<>();
    // 指标列表，如ipu
    public List<String> metrics = new ArrayList<>();
    // 触发条件
    public List<List<RuleUnit>> trigger_conditions = new ArrayList<>();
    // 数据窗口时间，默认24个小时
    public int data_window_hours = 24;
}
