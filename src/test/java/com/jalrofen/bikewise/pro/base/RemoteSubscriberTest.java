/*
 * Drives RemoteSubscriber's failure paths against a local JDK HttpServer. In one case the server
 * answers HTTP 200 with JSON that carries an app error code; in the other the request goes to a
 * port where nothing listens. The upload helper subscribes the way the presenters do, shows a
 * dialog, and steps the main looper until a callback marks the result done. Each test then checks
 * the code passed to onErrorCode and that the dialog is closed. The first also checks the
 * Authorization header and JSON body the server captured.
 */
package com.jalrofen.bikewise.pro.base;

import android.app.Activity;
import android.app.Dialog;


import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.base.network.network.Api;
import com.jalrofen.bikewise.pro.base.network.network.RemoteSubscriber;
import com.jalrofen.bikewise.pro.network.AppReq;
import com.jalrofen.bikewise.pro.network.parameter.bean.UserBean;
import com.jalrofen.bikewise.pro.network.parameter.req.BikeTrackNotBody;
import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * 请求的失败路径：服务器错误码与网络错误都到达 onErrorCode，加载框关闭
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteSubscriberTest {

    private HttpServer server;
    private final AtomicReference<String> authorization = new AtomicReference<>();
    private final AtomicReference<String> requestBody = new AtomicReference<>();
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which the tests read back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each exchange overwrites the captured header and body, so they hold only the latest
        // request; the reply is always status 200 with code 3005 in the body.
        server.createContext("/", exchange -> {
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            requestBody.set(read(exchange.getRequestBody()));
            byte[] body = "{\"code\":3005,\"msg\":\"bike not bound\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        // A real activity gives the Dialog a window to show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new Dialog(activity);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clears Hawk storage so the login user saved in the first test does not carry into other
        // tests.
        Hawk.deleteAll();
    }

    @Test
    public void serverErrorCodeReachesOnErrorCodeWithToken() {
        UserBean user = new UserBean();
        user.token = "token-42";
        // The server must see the token saved under this key as the Authorization header.
        Hawk.put("ACTION_KEY_LOGIN_USER", user);
        BikeTrackNotBody body = new BikeTrackNotBody();
        body.bikeId = "b1";
        body.mileage = "12";

        Result result = upload("http://127.0.0.1:" + server.getAddress().getPort() + "/",
                Collections.singletonList(Collections.singletonList(body)));

        assertEquals(3005, result.code);
        assertEquals("bike not bound", result.msg);
        assertFalse(dialog.isShowing());
        assertEquals("token-42", authorization.get());
        // The list of lists is expected to serialize as nested JSON arrays around one object
        // holding both fields.
        assertTrue(requestBody.get(), requestBody.get().matches("\\[\\[\\{.*\"bikeId\":\"b1\".*\"mileage\":\"12\".*}]]"));
    }

    @Test
    public void networkFailureReachesOnErrorCode() throws Exception {
        int closedPort;
        // The socket is closed before use, so nothing listens on this port when upload connects
        // and the request is expected to fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }

        Result result = upload("http://127.0.0.1:" + closedPort + "/", new ArrayList<>());

        // Result starts at 200, so any other code shows that onErrorCode ran.
        assertNotEquals(200, result.code);
        assertFalse(dialog.isShowing());
    }

    /**
     * 与各 Presenter 相同的写法：不调用 subscribeOn
     */
    private Result upload(String baseUrl, List<List<BikeTrackNotBody>> bodies) {
        Result result = new Result();
        Api.getInstance().createService(baseUrl, AppReq.class)
                .bike_track_not(bodies)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemoteSubscriber<String>(dialog) {
                    @Override
                    protected void onErrorCode(int code, String msg) {
                        result.code = code;
                        result.msg = msg;
                        result.done = true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        result.done = true;
                    }
                });
        // The dialog is already showing right after subscribe, before any response arrives, so the
        // failure path is what has to close it.
        assertTrue(dialog.isShowing());
        // Ui.await steps the main looper, where observeOn delivers the callbacks, until done is
        // set or 15 seconds pass.
        Ui.await(() -> result.done);
        return result;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toString("UTF-8");
    }

    private static class Result {
        /**
         * Either callback sets this, so the wait ends on an error or on completion.
         */
        volatile boolean done;
        volatile int code = 200;
        volatile String msg;
    }
}
