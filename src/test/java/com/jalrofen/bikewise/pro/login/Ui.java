package com.jalrofen.bikewise.pro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.base.common.utils.RestartUtils;
import com.jalrofen.bikewise.pro.network.AppReq;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;
import com.jalrofen.bikewise.pro.network.parameter.req.UserMobileRegisterBody;
import com.jalrofen.bikewise.pro.network.parameter.req.UserSmsBody;

import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;

/**
 * Screen steps shared by the login and my tests: open a screen as the app would, type, tap, and read
 * what the app showed or started.
 */
public final class Ui {

    private Ui() {
    }

    /** Opens a screen directly (not via the splash), as if the app were already running. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        RestartUtils.getInstance().setAppStatus(RestartUtils.STATUS_NORMAL);
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), type);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ServerRule.idle();
        return activity;
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        ServerRule.idle();
    }

    private static final Map<View, Long> LAST_TAP = new WeakHashMap<>();

    /** Taps a view; setOnClick lets one tap a view in 500 ms (wall clock, on a busy machine later) through, so a second tap waits. */
    public static void tap(View view) {
        Long last = LAST_TAP.get(view);
        long wait = last == null ? 0 : last + 800 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        LAST_TAP.put(view, System.currentTimeMillis());
        view.performClick();
        ServerRule.idle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A row of a list, laid out now (a list lays out its new rows only on the next frame). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        tap(dialog.findViewById(id));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void awaitToast(int resId) {
        String text = RuntimeEnvironment.getApplication().getString(resId);
        ServerRule.await(() -> text.equals(toast()));
    }

    /** The next screen the app asked for; it must be the given one. */
    public static Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits until the app starts the given screen. */
    public static Intent awaitStarted(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        ServerRule.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Registers a phone user on the server, the way the register screen does (captcha, SMS code, register). */
    public static void registerPhone(ServerRule rule, String phone, String password) {
        AppReq req = rule.req;
        ApiServer server = rule.server;
        CaptchaBean captcha = req.captchaImage().blockingFirst();
        req.user_sms_send(new UserSmsBody(server.captchaAnswer(captcha.uuid), phone, "1", captcha.uuid)).blockingFirst();
        req.user_mobile_register(new UserMobileRegisterBody("1-1-1990", "Shanghai", "China", phone, 1, password,
                server.smsCode(phone, "1"))).blockingFirst();
    }
}
