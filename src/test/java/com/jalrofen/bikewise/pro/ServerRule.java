package com.jalrofen.bikewise.pro;

import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppReq;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserBean;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeBroadBindBody;
import com.jalrofen.bikewise.pro.network.parameter.req.LoginBody;
import com.jalrofen.bikewise.pro.network.parameter.req.RegisterBody;
import com.jalrofen.bikewise.pro.network.parameter.req.UserMobileRegisterBody;
import com.jalrofen.bikewise.pro.network.parameter.req.UserSmsBody;
import com.orhanobut.hawk.Hawk;

import org.junit.rules.ExternalResource;

import java.util.List;

import standin.server.ApiServer;
import standin.bike.StandInBike;

/**
 * The replacement server for a test: started on a free loopback port, with the app pointed at it
 * through the bikewise.api.url property, and stopped afterwards with the screens the test opened.
 */
public class ServerRule extends ExternalResource {

    public ApiServer server;
    public AppReq req;

    @Override
    protected void before() {
        server = ApiServer.start(0);
        System.setProperty("bikewise.api.url", server.baseUrl());
        req = new AppApiManager().getReq();
    }

    @Override
    protected void after() {
        Ui.closeAll();
        server.stop();
        System.clearProperty("bikewise.api.url");
    }

    /** Registers a rider by email and leaves the app logged in as LoginPresenter does (no bike yet). */
    public UserBean logIn(String email) {
        req.send_register_email(new RegisterBody("1-1-1990", "Berlin", "Germany", email, 1, "secret1")).blockingFirst();
        UserBean user = req.login(new LoginBody(email, null, "secret1", null)).blockingFirst();
        Hawk.put("ACTION_KEY_LOGIN_BEAN", new LoginBody(email, null, "secret1", null));
        Hawk.put("ACTION_KEY_LOGIN_USER", user);
        Hawk.put("ACTION_KEY_USER_DATA", req.user().blockingFirst());
        Hawk.put("ACTION_KEY_BIKE_LIST", 2);
        return user;
    }

    /** Binds the stand-in bike to the logged-in rider on the server, as the BLE search screen does. */
    public List<CarDeviceBean> bindBike(String carName) {
        req.bike_broad_bind(new BikeBroadBindBody(StandInBike.DEFAULT_MAC, "1", carName, StandInBike.MODEL_CODE)).blockingFirst();
        Hawk.put("ACTION_KEY_BIKE_LIST", 1);
        return req.bike_user_list().blockingFirst();
    }

    /** Registers a phone user on the server, the way the register screen does (captcha, SMS code, register). */
    public void registerPhone(String phone, String password) {
        CaptchaBean captcha = req.captchaImage().blockingFirst();
        req.user_sms_send(new UserSmsBody(server.captchaAnswer(captcha.uuid), phone, "1", captcha.uuid)).blockingFirst();
        req.user_mobile_register(new UserMobileRegisterBody("1-1-1990", "Shanghai", "China", phone, 1, password,
                server.smsCode(phone, "1"))).blockingFirst();
    }
}
