/*
 * Checks the app's network stack against the rule's server. Requests from rule.req run through
 * AppRemoteSubscriber inside call, which records one of three outcomes: the data, the code passed
 * to onAppErrorCode, or a LoginEvent sent on RxBus. The tests cover a register, login and profile
 * round trip, an error code turned into its toast, and a stale token that clears the stored
 * session. A fourth test runs the response converter on a plain text body. Hawk is wiped after
 * each test, so a login stored in one test does not carry into the next.
 */
package com.jalrofen.bikewise.pro.network;

import com.google.gson.Gson;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.base.common.utils.Utils;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserData;
import com.jalrofen.bikewise.pro.network.parameter.req.LoginBody;
import com.jalrofen.bikewise.pro.network.parameter.req.RegisterBody;
import com.jalrofen.bikewise.pro.network.parameter.req.UserSmsBody;
import com.jalrofen.bikewise.pro.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 经 AppApiManager（系统属性 bikewise.api.url）与 AppRemoteSubscriber 访问本机替代服务器：
 * 成功请求、错误码提示 error_<code>、3001 退出登录
 */
@RunWith(RobolectricTestRunner.class)
public class AppApiManagerTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @After
    public void tearDown() {
        Hawk.deleteAll();
    }

    @Test
    public void loginTokenIsSentAndTheProfileComesBack() {
        RegisterBody register = new RegisterBody("1-1-1990", "Berlin", "Germany", "ann@example.com", 2, "secret1");
        // Registration answers with empty data; the login that follows uses the same email and
        // password.
        assertEquals("", call(rule.req.send_register_email(register)).data);
        UserBean user = call(rule.req.login(new LoginBody("ann@example.com", null, "secret1", null))).data;
        // Storing the UserBean under the login key is what gives the following user request its
        // token.
        Hawk.put("ACTION_KEY_LOGIN_USER", user);

        Result<UserData> profile = call(rule.req.user());

        assertEquals("ann", profile.data.nickName);
        assertEquals(2, profile.data.gender);
        assertEquals("Berlin", profile.data.city);
    }

    @Test
    public void errorCodeToastsItsTextAndReachesOnAppErrorCode() {
        // The captcha request supplies a uuid, so the SMS request with a wrong code is otherwise
        // well formed and fails on the code, with 50130.
        String uuid = call(rule.req.captchaImage()).data.uuid;
        UserSmsBody sms = new UserSmsBody("wrong", "13800000000", "2", uuid);

        Result<String> result = call(rule.req.user_sms_send(sms));

        assertEquals(50130, result.errorCode);
        assertEquals(Utils.getApp().getString(R.string.error_50130), Ui.toast());
    }

    @Test
    public void staleTokenLogsOutAndSendsLoginEvent() {
        UserBean stale = new UserBean();
        stale.token = "stale-token";
        Hawk.put("ACTION_KEY_LOGIN_USER", stale);
        // Both session keys are filled so that the test can show the 3001 handling empties them.
        Hawk.put("ACTION_KEY_USER_DATA", new UserData());
        List<LoginEvent> events = new ArrayList<>();
        Disposable bus = RxBus.toObservable(LoginEvent.class).subscribe(events::add);

        Result<UserData> result = call(rule.req.user());
        bus.dispose();

        // errorCode stays 0 because on 3001 the wait ends through loggedOut, not through
        // onAppErrorCode.
        assertEquals("onAppErrorCode is not reached on 3001", 0, result.errorCode);
        assertNull(Hawk.get("ACTION_KEY_LOGIN_USER"));
        assertNull(Hawk.get("ACTION_KEY_USER_DATA"));
        // The stored bike list is reset to 0 rather than removed.
        assertEquals(0, (int) Hawk.get("ACTION_KEY_BIKE_LIST"));
        assertEquals(Utils.getApp().getString(R.string.error_27), Ui.toast());
        assertEquals(1, events.size());
        assertTrue(events.get(0).isChangeFragment);
    }

    @Test
    public void plainTextBodyComesBackAsTheString() throws Exception {
        Gson gson = new Gson();
        // A converter built with Gson's String adapter must return a text/plain body unchanged,
        // here "ok".
        AppResponseBodyConverter<String> converter = new AppResponseBodyConverter<>(gson, gson.getAdapter(String.class));

        assertEquals("ok", converter.convert(ResponseBody.create(MediaType.parse("text/plain"), "ok")));
    }

    /**
     * Subscribes the way the presenters do (no subscribeOn) and runs the main looper until
     * onNext or onAppErrorCode arrives, or until a LoginEvent has been sent on 3001.
     */
    private <T> Result<T> call(Flowable<T> flowable) {
        Result<T> result = new Result<>();
        // A 3001 answer reaches neither onNext nor onAppErrorCode, so this LoginEvent listener is
        // what ends the wait in that case; it is disposed once the wait is over.
        Disposable logout = RxBus.toObservable(LoginEvent.class).subscribe(e -> result.loggedOut = true);
        // Hopping to the io scheduler and then to the main thread delivers the callbacks on the
        // main looper.
        flowable.observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<T>() {
                    @Override
                    public void onNext(T t) {
                        // super.onNext keeps the subscriber's own handling in the path under test
                        // before the value is recorded.
                        super.onNext(t);
                        result.data = t;
                        result.done = true;
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        result.errorCode = code;
                        result.done = true;
                    }
                });
        Ui.await(() -> result.done || result.loggedOut);
        logout.dispose();
        return result;
    }

    private static class Result<T> {
        /**
         * Volatile, so values set in the callbacks are seen by the waiting condition whichever
         * thread checks it.
         */
        volatile T data;
        volatile int errorCode;
        volatile boolean done;
        volatile boolean loggedOut;
    }
}
