/*
 * Password login screen. Send checks that both fields are non-empty, then requests storage,
 * Bluetooth and location permissions. Whether these are granted or denied, loginReq sends the
 * trimmed input to the presenter as either an email or a phone number. processLogic prefills both
 * fields from a LoginBody stored in Hawk, a non-Chinese UI switches the hint to email and hides
 * code login, and loginSuccess closes the screen.
 */
package com.jalrofen.bikewise.pro.modules.login;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.login.forget.ForgetPwdActivity;
import com.jalrofen.bikewise.pro.modules.register.RegisterActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;
import com.jalrofen.bikewise.pro.network.parameter.req.LoginBody;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * @description: 登录页面
 */
public class LoginActivity extends BaseActivity<LoginView> implements LoginView {

    @BindView(R.id.pwd)
    EditText mPwd;
    @BindView(R.id.login_hidden)
    CheckBox mLoginHidden;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.code_login)
    TextView mCodeLogin;
    @BindView(R.id.img_code_layout)
    LinearLayout mImgCodeLayout;
    /**
     * The field stays package-visible because LoginActivity_MembersInjector assigns it directly.
     */
    @Inject
    LoginPresenter presenter;
    /**
     * Set once in initView. It chooses the empty-account toast text and whether code login is
     * offered.
     */
    private boolean isZh;

    @Override
    protected BasePresenter<LoginView> createPresenter() {
        return presenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setDividerViewVisibility(View.GONE);
        // The image captcha row from the shared layout is not shown on this screen.
        mImgCodeLayout.setVisibility(View.GONE);
        isZh = LanguageUtils.isZhText();
        if (!isZh) {//非中文
            mEmail.setHint(getString(R.string.email));
            mCodeLogin.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.register, v -> {
            ActivityUtils.startActivity(RegisterActivity.class);
        });
        setOnClick(R.id.forget_pwd, v -> {
            ActivityUtils.startActivity(ForgetPwdActivity.class);
        });
        setOnClick(mCodeLogin, v -> {
            ActivityUtils.startActivity(LoginCodeActivity.class);
        });
        setOnClick(R.id.login_binding, v -> {
            String email = mEmail.getText().toString().trim();
            String pwd = mPwd.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                // Picks the toast text by language, to match the hint set in initView.
                ToastUtils.showLong(isZh? R.string.email_phone_hint : R.string.email_hint_toast);
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showLong(R.string.pwd_hint_toast);
                return;
            }
            // The array size must match the slots filled below: five fixed entries on every API
            // level, plus a sixth slot only from API 29. A larger array would leave a null entry.
            int permissionLength = Build.VERSION.SDK_INT >= 29 ? 6 : 5;
            String[] permissions = new String[permissionLength];
            permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
            permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            permissions[2] = Manifest.permission.BLUETOOTH;
            permissions[3] = Manifest.permission.ACCESS_FINE_LOCATION;
            permissions[4] = Manifest.permission.ACCESS_COARSE_LOCATION;
            if (Build.VERSION.SDK_INT >= 29) {
                permissions[permissionLength - 1] = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            // onAllPermissionsGranted and onPermissionsDenied both end in loginReq, so login does
            // not depend on the outcome.
            requestPermissions(permissions);
        });
        mLoginHidden.setOnCheckedChangeListener((buttonView, isChecked) -> {
            loginHiddenClick(isChecked);
        });
    }

    @Override
    public void onAllPermissionsGranted(Object tag) {
        loginReq();
    }

    private void loginReq() {
        String email = mEmail.getText().toString().trim();
        String pwd = mPwd.getText().toString().trim();
        if (email.contains("@")) {//邮箱
            presenter.login(email, "", pwd, "");
        } else {
            presenter.login("", email, pwd, "");
        }
    }



    @Override
    public void onPermissionsDenied(ArrayList<String> grantedPermissions, ArrayList<String> deniedPermissions) {
        // The toast only informs the user, and loginReq still runs with whatever was granted.
        ToastUtils.showLong(getString(R.string.error_26));
        loginReq();
    }

    private void loginHiddenClick(boolean isChecked) {
        // Checked shows the password as plain text and unchecked masks it. The cursor is then
        // placed after the last character.
        mPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mPwd.setSelection(mPwd.length());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A stored LoginBody fills the form with its email if that is non-empty, otherwise its
        // phone, plus its password. Nothing is filled when the key is absent.
        LoginBody loginBody = Hawk.get("ACTION_KEY_LOGIN_BEAN");
        if (loginBody != null) {
            if (TextUtils.isEmpty(loginBody.email)) {
                mEmail.setText(loginBody.phone);
            } else {
                mEmail.setText(loginBody.email);
            }
            mPwd.setText(loginBody.password);
        }
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void captchaImageSuccess(CaptchaBean bean) {

    }

    @Override
    public void loginSuccess() {
        finish();
    }

    @Override
    public void user_sms_send_fail() {

    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }
}
