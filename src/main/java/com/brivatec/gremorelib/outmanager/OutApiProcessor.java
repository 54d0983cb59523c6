package com.brivatec.gremorelib.outmanager;

import com.brivatec.gremorelib.fk.manager.FkManager;

public class OutApiProcessor {

    public static void feedback(String activityName, String buttonName) {
        FkManager.feedbackMsg(activityName + "#" + buttonName);
    }
}
