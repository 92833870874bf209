/*
 * Checks both password-reset flows. The phone flow runs in the Chinese locale: captcha and SMS
 * code on ForgetPwdActivity, then a new password on ResettingPwdActivity. The email flow uses the
 * default locale, where the same screen asks for an email and the server either sends the mail or
 * reports an unknown address. Captcha answers and SMS codes are read back from the replacement
 * server rather than typed by hand.
 */
package com.jalrofen.bikewise.pro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.ServerRule;
import com.jalrofen.bikewise.pro.Ui;
import com.jalrofen.bikewise.pro.modules.login.forget.ForgetPwdActivity;
import com.jalrofen.bikewise.pro.modules.login.reseting.ResettingPwdActivity;
import com.jalrofen.bikewise.pro.network.parameter.req.LoginBody;
import com.jalrofen.bikewise.pro.network.parameter.req.RegisterBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Job 4 (phone, Chinese UI): captcha, SMS code, then a new password (a mismatch is refused). */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void resetByPhone() {
        String phone = "13700000003";
        rule.registerPhone(phone, "secret1");
        ForgetPwdActivity forget = Ui.open(ForgetPwdActivity.class, null);
        EditText captcha = forget.findViewById(R.id.img_code_et);
        // The captcha field's tag is set once the image has loaded. The server uses that tag to
        // look up the expected answer.
        Ui.await(() -> captcha.getTag() != null);
        Ui.type(forget, R.id.email, phone);
        Ui.type(forget, R.id.img_code_et, rule.server.captchaAnswer(String.valueOf(captcha.getTag())));
        Ui.tap(forget, R.id.send_code);
        // The code exists only after the server has handled the send request, so the test waits
        // for it before typing.
        Ui.await(() -> rule.server.smsCode(phone, "3") != null);
        Ui.type(forget, R.id.code, rule.server.smsCode(phone, "3"));
        Ui.tap(forget, R.id.send);
        Intent toReset = Ui.awaitStarted(ResettingPwdActivity.class);
        // The phone number is passed on to the reset screen in the intent.
        assertEquals(phone, toReset.getStringExtra("phone"));

        ResettingPwdActivity reset = Ui.open(ResettingPwdActivity.class, toReset);
        Ui.type(reset, R.id.pwd, "newpass1");
        Ui.type(reset, R.id.confirm_pwd, "newpass2");
        Ui.tap(reset, R.id.confirm_revise_pwd);
        // The mismatch toast is read at once, without waiting, because the screen refuses before
        // sending anything.
        assertEquals(reset.getString(R.string.error_03), Ui.toast());
        Ui.type(reset, R.id.confirm_pwd, "newpass1");
        Ui.tap(reset, R.id.confirm_revise_pwd);
        Ui.awaitToast(R.string.resetting_pwd_success);
        assertTrue(reset.isFinishing());
        // Logging in with the new password proves the reset reached the server. A failed login
        // would throw from blockingFirst and fail the test.
        rule.req.login(new LoginBody(null, phone, "newpass1", null)).blockingFirst();
    }

    /** Job 4 (email): an email field that takes text; an unknown address gets the server's error, a known one the mail. */
    @Test
    public void resetByEmail() {
        // The email account is created directly through the API, so the test covers only the reset
        // screen.
        rule.req.send_register_email(new RegisterBody("1-1-1990", "Berlin", "Germany", "cid@example.com", 1, "secret1")).blockingFirst();
        ForgetPwdActivity forget = Ui.open(ForgetPwdActivity.class, null);
        assertEquals(View.GONE, forget.findViewById(R.id.change).getVisibility());
        EditText email = forget.findViewById(R.id.email);
        // The email field takes plain text rather than a phone number.
        assertEquals(InputType.TYPE_CLASS_TEXT, email.getInputType() & InputType.TYPE_MASK_CLASS);
        Ui.type(forget, R.id.email, "nobody@example.com");
        Ui.tap(forget, R.id.send);
        // An unknown address gets the server's error 50101.
        Ui.awaitToast(R.string.error_50101);
        Ui.type(forget, R.id.email, "cid@example.com");
        Ui.tap(forget, R.id.send);
        Ui.awaitToast(R.string.toast_01);
    }
}
