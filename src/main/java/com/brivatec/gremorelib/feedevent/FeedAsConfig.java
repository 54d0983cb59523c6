/*
 * Registration config holding the events to report and their package name.
 */
package com.brivatec.gremorelib.feedevent;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册回传的事件类
 */
@Keep
public class FeedAsConfig {
    public List<FeedAsEvent> event_list = new ArrayList<>();
    public String package_name;
    /**
     * False for a null or empty event list; package_name is not checked.
     */
    public boolean isValid() {
        return event_list != null && !event_list.isEmpty();
    }
}
