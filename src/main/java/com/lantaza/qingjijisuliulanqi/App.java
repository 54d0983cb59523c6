package com.lantaza.qingjijisuliulanqi;

import android.app.Application;

import com.brivatec.gremorelib.fk.manager.FkManager;

/**
 * The app's Application: starts the ad and risk-control library.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FkManager.init(this);
    }
}
