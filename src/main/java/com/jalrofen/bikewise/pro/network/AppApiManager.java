/*
 * Lazily created singleton that holds one service proxy for the app's REST interface, built
 * through Api. The constructor points the proxy at the base server, and changerTest or changerBase
 * swap it for another host. Callers that already took a proxy from getReq keep the old one until
 * they ask again.
 */
package com.jalrofen.bikewise.pro.network;

import com.jalrofen.bikewise.pro.base.network.network.Api;

public class AppApiManager {
    private AppReq req;

    private static AppApiManager instance;

    public void changerTest() {
        req = Api.getInstance().createService("http://t3.service-host.example", AppReq.class);
    }

    public void changerBase() {
        // 系统属性 bikewise.api.url 可指向本机的替代服务器
        req = Api.getInstance().createService(System.getProperty("bikewise.api.url", "http://pro-api.service-host.example"), AppReq.class);
    }

    public AppApiManager() {
        changerBase();
    }

    public AppReq getReq() {
        return req;
    }

    /**
     * The method is synchronized, so threads calling it at the same time on first use still share
     * a single instance, created with the base host.
     */
    public static synchronized AppApiManager getInstance() {
        if (instance == null) instance = new AppApiManager();
        return instance;
    }

}
