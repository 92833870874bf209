package com.jalrofen.bikewise.pro.network;

import com.jalrofen.bikewise.pro.base.network.network.Api;

public class AppApiManager {
    private AppReq req;

    private static AppApiManager instance;

    public void changerTest() {
        req = Api.getInstance().createService("http://t3.service-host.example", AppReq.class);
    }

    public void changerBase() {
        req = Api.getInstance().createService("http://pro-api.service-host.example", AppReq.class);
    }

    public AppApiManager() {
        changerBase();
    }

    public AppReq getReq() {
        return req;
    }

    public static synchronized AppApiManager getInstance() {
        if (instance == null) instance = new AppApiManager();
        return instance;
    }

}
