/*
 * Covers password login, empty-field checks and SMS-code login against the replacement server. The
 * password test first creates the account and a bound bike through the rule, then wipes Hawk so
 * the UI login starts from a clean session. It checks the stored bike flag, the local database and
 * the name on the main screen. The SMS test walks through each refusal in order before a full
 * captcha-and-code login.
 */
package com.jalrofen.bikewise.pro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoUtilsStore;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.login.LoginCodeActivity;
import com.jalrofen.bikewise.pro.modules.main.Global;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.CarDeviceBean;
import com.orhanobut.hawk.Hawk;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 1: a wrong password shows the server's error; the right one logs in and the car tab shows the rider's bike. */
    @Test
    public void logInWithPassword() {
        rule.logIn("ann@example.com");
        rule.bindBike("Blue");
        // Deleting everything in Hawk drops the session the rule created, so Global.isLogin starts
        // false. It also clears the agreement flag, which is set again below.
        Hawk.deleteAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Hawk.put(Global.ACTION_GO_XIEYI, true);
        // The main screen is open before login, so the test can see it pick up the rider's bike
        // afterwards.
        MainActivity main = Ui.open(MainActivity.class, null);
        LoginActivity login = Ui.open(LoginActivity.class, null);

        Ui.type(login, R.id.email, "ann@example.com");
        Ui.type(login, R.id.pwd, "wrong1");
        Ui.tap(login, R.id.login_binding);
        Ui.awaitToast(R.string.error_50102);
        assertFalse(Global.isLogin());

        Ui.type(login, R.id.pwd, "secret1");
        Ui.tap(login, R.id.login_binding);
        // A finishing login screen is the sign of success. The stored state is checked only after
        // it.
        Ui.await(login::isFinishing);
        assertTrue(Global.isLogin());
        // 1 means the rider has at least one bike. The SMS test below sees 2 for a rider with
        // none.
        assertEquals(1, (int) Hawk.get("ACTION_KEY_BIKE_LIST"));
        List<CarDeviceBean> bikes = DaoUtilsStore.getInstance().getCarDeviceBeanUtils().queryAll();
        assertEquals(1, bikes.size());
        assertEquals("Blue", bikes.get(0).carName);
        Ui.await(() -> {
            TextView carName = main.findViewById(R.id.carName);
            return carName != null && "Blue".contentEquals(carName.getText());
        });
    }

    /** An empty account or password is refused with its hint before anything is sent. */
    @Test
    public void emptyFieldsAreRefused() {
        // No account is needed. Both refusals happen before any request, so the toast is read
        // immediately.
        LoginActivity login = Ui.open(LoginActivity.class, null);
        Ui.tap(login, R.id.login_binding);
        assertEquals(login.getString(R.string.email_hint_toast), Ui.toast());
        Ui.type(login, R.id.email, "ann@example.com");
        Ui.tap(login, R.id.login_binding);
        assertEquals(login.getString(R.string.pwd_hint_toast), Ui.toast());
    }

    /** Job 2: phone, captcha (a new one on request) and SMS code log in; empty fields are refused with their hints. */
    @Test
    public void logInWithSmsCode() {
        String phone = "13800000001";
        rule.registerPhone(phone, "secret1");
        LoginCodeActivity login = Ui.open(LoginCodeActivity.class, null);
        EditText captcha = login.findViewById(R.id.img_code_et);
        Ui.await(() -> captcha.getTag() != null);
        // The first captcha tag is kept so the exchange button can be shown to load a different
        // one.
        Object first = captcha.getTag();
        Ui.tap(login, R.id.exchange);
        Ui.await(() -> !first.equals(captcha.getTag()));

        Ui.tap(login, R.id.login_binding);
        // Each missing step has its own toast, checked in this order: no phone on login, a short
        // number on send, no captcha on send, then no SMS code on login.
        assertEquals(login.getString(R.string.phone_hint_show), Ui.toast());
        Ui.type(login, R.id.email, "1380");
        Ui.tap(login, R.id.send_code);
        assertEquals(login.getString(R.string.input_phone_hint), Ui.toast());
        Ui.type(login, R.id.email, phone);
        Ui.tap(login, R.id.send_code);
        assertEquals(login.getString(R.string.img_code_hint), Ui.toast());
        Ui.tap(login, R.id.login_binding);
        assertEquals(login.getString(R.string.code_login_hint_show), Ui.toast());

        Ui.type(login, R.id.img_code_et, rule.server.captchaAnswer(String.valueOf(captcha.getTag())));
        Ui.tap(login, R.id.send_code);
        // The send button is disabled as soon as the code request goes out.
        assertFalse(login.findViewById(R.id.send_code).isEnabled());
        Ui.await(() -> rule.server.smsCode(phone, "2") != null);
        Ui.type(login, R.id.code, rule.server.smsCode(phone, "2"));
        Ui.tap(login, R.id.login_binding);
        // the presenter's chain ends by storing whether the rider has bikes (2: none)
        Ui.await(() -> Hawk.get("ACTION_KEY_BIKE_LIST", 0) == 2);
        assertTrue(Global.isLogin());
    }
}
