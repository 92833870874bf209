/*
 * SMS code login screen built on the password login layout. initView hides the password parts,
 * shows the code row, limits the account field to 11 digits and fetches an image captcha. Sending
 * a code needs an 11-digit phone and the captcha text; the request carries the captcha uuid kept
 * in the captcha field's tag and starts a 60 second countdown on the send button, which a failed
 * send cancels. Login sends the phone and code to the presenter, and success returns to
 * MainActivity.
 */
package com.jalrofen.bikewise.pro.modules.login;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.modules.register.RegisterActivity;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * @description:验证码登录
 */
public class LoginCodeActivity extends BaseActivity<LoginView> implements LoginView {

    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.pwd_layout)
    RelativeLayout mPwdLayout;
    @BindView(R.id.forget_pwd)
    TextView mForgetPwd;
    @BindView(R.id.code_layout)
    RelativeLayout mCodeLayout;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.code_login)
    TextView mCodeLogin;
    @BindView(R.id.send_code)
    TextView mSendCode;
    @BindView(R.id.img_code_et)
    EditText mImgCodeEt;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    @Inject
    LoginPresenter presenter;
    /**
     * The current countdown, or null when none is running. stopTimerDisposable disposes it before
     * a new one starts, on a failed send and in onDestroy.
     */
    private Disposable disposable;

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
        mPwdLayout.setVisibility(View.GONE);
        mCodeLayout.setVisibility(View.VISIBLE);
        mCodeLogin.setVisibility(View.GONE);
        mForgetPwd.setVisibility(View.GONE);
        mEmail.setHint(getString(R.string.phone_hint));
        mEmail.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps input at 11 characters, the same length that getCodeClick requires.
        mEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        presenter.captchaImage();
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.register, v -> {
            ActivityUtils.startActivity(RegisterActivity.class);
        });
        setOnClick(R.id.login_binding, v -> {
            String phone = mEmail.getText().toString().trim();
            String code = mCode.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showLong(R.string.phone_hint_show);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showLong(R.string.code_login_hint_show);
                return;
            }
            // Email and password are empty, and the code goes in the fourth argument.
            presenter.login("", phone, "", code);
        });
        setOnClick(mSendCode, v -> {
            getCodeClick();
        });
        // Fetches a fresh captcha, and captchaImageSuccess then replaces both the image and the
        // uuid.
        setOnClick(R.id.exchange, v -> {
            presenter.captchaImage();
        });
    }

    private void initGetCode(boolean isClick) {
        // true enables the button with the accent colour, and false disables it with the faded
        // colour.
        mSendCode.setTextColor(ContextCompat.getColor(this, isClick? R.color.main_color_3A9CF5 : R.color.main_color_20FFFFFF));
        mSendCode.setEnabled(isClick);
    }

    private void getCodeClick() {
        String phone = mEmail.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showLong(R.string.input_phone_hint);
            return;
        }
        String imgCode = mImgCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(imgCode)) {
            ToastUtils.showLong(R.string.img_code_hint);
            return;
        }
        // The uuid comes from the last captchaImageSuccess. If none has arrived, the tag is null
        // and String.valueOf turns it into the text "null".
        String uuid = String.valueOf(mImgCodeEt.getTag());
        presenter.user_sms_send(imgCode, phone, uuid);
        initGetCode(false);
        // The old countdown is disposed first, so two timers never write the button label at once.
        stopTimerDisposable();
        // intervalRange(1, 60, 0, 1, SECONDS) emits 1 at once and then one value per second up to
        // 60, so the label counts 59, 58 and so on down to 0. About 59 seconds in, completion
        // restores the send text and re-enables the button.
        disposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> mSendCode.setText(getString(R.string.get_on_code, 60 - aLong)))
                .doOnComplete(() -> {
                    mSendCode.setText(getString(R.string.send_code));
                    initGetCode(true);
                }).subscribe();
    }

    public void stopTimerDisposable() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    protected void onDestroy() {
        // Disposed before super, so no tick touches the views of a destroyed activity.
        stopTimerDisposable();
        super.onDestroy();
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void loginSuccess() {
        ActivityUtils.finishToActivity(MainActivity.class, false);
    }

    @Override
    public void captchaImageSuccess(CaptchaBean bean) {
        mImgCodeEt.setTag(bean.uuid);
        // bean.img holds the image as Base64. The decoded bytes go straight to Glide with the disk
        // cache off, so no captcha is written to disk.
        byte[] bytes = Base64.decode(bean.img, Base64.DEFAULT);
        Glide.with(this).load(bytes).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImgCode);
    }

    @Override
    public void user_sms_send_fail() {
        // Cancels the countdown and restores the button, so the user can ask for a code again at
        // once.
        stopTimerDisposable();
        mSendCode.setText(getString(R.string.send_code));
        initGetCode(true);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }
}
