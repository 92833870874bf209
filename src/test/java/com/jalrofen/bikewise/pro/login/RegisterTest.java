/*
 * Covers email and phone registration and the form's refusals. The email path sets birthday,
 * gender, country and city through dialogs and two chained activities. Robolectric does not return
 * activity results on its own, so the test passes each result back up the chain. Success is
 * checked by logging in through the API, including after the email is changed on the success
 * screen.
 */
package com.jalrofen.bikewise.pro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.login.city.CityActivity;
import com.jalrofen.bikewise.pro.modules.login.city.CitySearchActivity;
import com.jalrofen.bikewise.pro.modules.register.RegisterActivity;
import com.jalrofen.bikewise.pro.modules.register.success.SuccessRegisterActivity;
import com.jalrofen.bikewise.pro.network.parameter.req.LoginBody;
import com.jalrofen.bikewise.pro.network.parameter.req.RegisterBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 3 (email): birthday, gender, country and a searched city, agreement → success screen: resend, change the email, go to login. */
    @Test
    public void registerByEmail() {
        RegisterActivity register = Ui.open(RegisterActivity.class, null);
        // The change view is hidden in the default locale, where registration is by email.
        assertEquals(View.GONE, register.findViewById(R.id.change).getVisibility());
        Ui.type(register, R.id.email, "bea@example.com");
        Ui.type(register, R.id.pwd, "secret1");
        Ui.type(register, R.id.confirm_pwd, "secret1");
        Ui.tap(register, R.id.date_layout);
        // Confirming the date dialog without changing it gives the birthday 1-1-1991 seen in the
        // body below.
        Ui.tapDialog(R.id.date_confirm);
        Ui.tap(register, R.id.gender_layout);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.choose_picker)).setValue(1);
        Ui.tapDialog(R.id.choose_confirm);
        // no country yet: the city row asks for the country first
        Ui.tap(register, R.id.city_layout);
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.city_picker)).setValue(3);
        Ui.tapDialog(R.id.city_confirm);

        Ui.tap(register, R.id.city_layout);
        Intent toCity = Ui.started(CityActivity.class);
        CityActivity city = Ui.open(CityActivity.class, toCity);
        // With Germany chosen, the city list holds six cities, and the search for "mun" narrows
        // them to one.
        assertEquals(6, ((RecyclerView) city.findViewById(R.id.city_recycler_view)).getAdapter().getItemCount());
        Ui.tap(city, R.id.search);
        Intent toSearch = Ui.started(CitySearchActivity.class);
        CitySearchActivity search = Ui.open(CitySearchActivity.class, toSearch);
        Ui.type(search, R.id.search, "mun");
        RecyclerView found = search.findViewById(R.id.city_recycler_view);
        assertEquals(1, found.getAdapter().getItemCount());
        Ui.row(found, 0).performClick();
        // Results are delivered by hand from the innermost screen outwards: search to city, then
        // city to register. The search result has to reach the city screen before the city screen
        // can finish with Munich.
        shadowOf(city).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shadowOf(register).receiveResult(toCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertTrue(city.isFinishing());

        // Without the agreement ticked, the register button only shows a hint.
        Ui.tap(register, R.id.register);
        assertEquals(register.getString(R.string.register_agreement_hint), Ui.toast());
        Ui.tap(register, R.id.agreement);
        Ui.tap(register, R.id.register);
        Intent toSuccess = Ui.awaitStarted(SuccessRegisterActivity.class);
        RegisterBody body = toSuccess.getParcelableExtra("registerBean");
        assertEquals("1-1-1991 Munich Germany bea@example.com 2",
                body.birthday + " " + body.city + " " + body.country + " " + body.email + " " + body.gender);
        // An API login with the new account proves the server created it.
        rule.req.login(new LoginBody("bea@example.com", null, "secret1", null)).blockingFirst();

        SuccessRegisterActivity success = Ui.open(SuccessRegisterActivity.class, toSuccess);
        Ui.tap(success, R.id.again_send);
        Ui.awaitToast(R.string.toast_01);
        Ui.tap(success, R.id.update_email);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.email)).setText("bea2@example.com");
        Ui.tapDialog(R.id.update_email_send);
        // The email change is confirmed by polling login with the new address. A failed attempt
        // throws, and that counts as not yet.
        Ui.await(() -> {
            try {
                rule.req.login(new LoginBody("bea2@example.com", null, "secret1", null)).blockingFirst();
                return true;
            } catch (RuntimeException e) {
                return false;
            }
        });
        Ui.tap(success, R.id.login);
        Ui.started(LoginActivity.class);
    }

    /** Job 3 (phone, Chinese UI): captcha and SMS code, then the rider is sent to login. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void registerByPhone() {
        String phone = "13900000002";
        RegisterActivity register = Ui.open(RegisterActivity.class, null);
        // In the Chinese locale the SMS code row is visible, because registration is by phone.
        assertEquals(View.VISIBLE, register.findViewById(R.id.code_layout).getVisibility());
        EditText captcha = register.findViewById(R.id.img_code_et);
        Ui.await(() -> captcha.getTag() != null);
        Ui.type(register, R.id.email, phone);
        Ui.type(register, R.id.img_code_et, rule.server.captchaAnswer(String.valueOf(captcha.getTag())));
        Ui.tap(register, R.id.send_code);
        Ui.await(() -> rule.server.smsCode(phone, "1") != null);
        Ui.type(register, R.id.code, rule.server.smsCode(phone, "1"));
        Ui.type(register, R.id.pwd, "secret1");
        Ui.type(register, R.id.confirm_pwd, "secret1");
        Ui.tap(register, R.id.agreement);
        Ui.tap(register, R.id.register);
        Ui.awaitStarted(LoginActivity.class);
        // The success toast is read once the login screen has been started.
        assertEquals(register.getString(R.string.register_phone_success), Ui.toast());
        rule.req.login(new LoginBody(null, phone, "secret1", null)).blockingFirst();
    }

    /** The button waits for a valid form; a weak password and a mismatch are refused with their texts. */
    @Test
    public void invalidFormsAreRefused() {
        RegisterActivity register = Ui.open(RegisterActivity.class, null);
        View button = register.findViewById(R.id.register);
        Ui.type(register, R.id.email, "bea@example");
        Ui.type(register, R.id.pwd, "abc!23");
        Ui.type(register, R.id.confirm_pwd, "abc!23");
        // With an email that is not yet valid the button stays disabled, and completing the
        // address enables it.
        assertFalse(button.isEnabled());
        Ui.type(register, R.id.email, "bea@example.com");
        assertTrue(button.isEnabled());
        Ui.tap(register, R.id.agreement);
        Ui.tap(button);
        // "abc!23" is refused as a weak password with error_32.
        assertEquals(register.getString(R.string.error_32), Ui.toast());
        Ui.type(register, R.id.pwd, "abc123");
        Ui.tap(button);
        // The confirmation still holds "abc!23", so the new "abc123" is refused as a mismatch with
        // error_03.
        assertEquals(register.getString(R.string.error_03), Ui.toast());
    }
}
