/*
 * Drives the forgot-password screen in two modes: phone mode, with an SMS code and an image
 * captcha, or email mode alone. No field stores the mode. isPhone reads it back from the switch
 * label that changeType writes, and ForgetPwdPresenter asks for it on each text change and each
 * response. The captcha's uuid rides in the image-code field's tag until the SMS request reads it,
 * and one disposable holds the resend countdown.
 */
package com.jalrofen.bikewise.pro.modules.login.forget;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity<ForgetPwdView> implements ForgetPwdView {

    /**
     * Injected before createPresenter hands it to the base class; if injection has not run, the
     * base class receives null.
     */
    @Inject
    ForgetPwdPresenter mPresenter;

    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.send)
    Button mSend;

    /**
     * 验证码
     */
    @BindView(R.id.code_layout)
    RelativeLayout mCodeLayout;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.send_code)
    TextView mSendCode;

    /**
     * 切换标题
     */
    @BindView(R.id.change)
    TextView mChange;

    /**
     * 图形验证码
     */
    @BindView(R.id.img_code_layout)
    LinearLayout mImgCodeLayout;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.img_code_et)
    EditText mImgCodeEt;

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<ForgetPwdView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 标题分隔符
        setTitleBarDividerViewVisibility(View.VISIBLE);
        // 不是中文 隐藏标题切换，只用邮箱
        if (!LanguageUtils.isZhText()) {
            mChange.setVisibility(View.GONE);
            changeType(false);
        } else {
          changeType(true);
        }
    }

    /**
     * Reconfigures the shared account field and the extra rows for one mode, and writes the switch
     * label that isPhone later compares. The label and the mode must stay in step: phone mode
     * shows forget_pwd_email as the label, and email mode shows forget_pwd_phone.
     */
    private void changeType(boolean isPhone) {
        if (isPhone) {
            mSend.setText(getString(R.string.confirm));
            mEmail.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            mEmail.setHint(getString(R.string.register_phone_hint));
            mCodeLayout.setVisibility(View.VISIBLE);
            mImgCodeLayout.setVisibility(View.VISIBLE);
            mChange.setText(getString(R.string.forget_pwd_email));
        } else {
            mSend.setText(getString(R.string.send_email));
            mEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // An empty filter array removes the 11-character cap left over from phone mode.
            mEmail.setFilters(new InputFilter[]{});
            mEmail.setHint(getString(R.string.find_pwd_hint));
            mCodeLayout.setVisibility(View.GONE);
            mImgCodeLayout.setVisibility(View.GONE);
            mChange.setText(getString(R.string.forget_pwd_phone));
        }
    }

    @Override
    protected void setListener() {
        mPresenter.combineLatest(mEmail, mCode, mImgCodeEt);
        setOnClick(mSend, v -> {
            String account = mEmail.getText().toString().trim();
            String code = mCode.getText().toString().trim();
            mPresenter.send_forget_password_email(account, code);
        });
        // 获取验证码
        setOnClick(mSendCode, v-> getCodeClick());
        // 刷新图形验证码
        setOnClick(R.id.exchange, v-> mPresenter.captchaImage());
        // The fields are cleared before the mode flips, so the re-check fired by each setText runs
        // on empty text under the old mode; isPhone here still reports the mode being left.
        setOnClick(mChange, v-> {
            mEmail.setText("");
            mImgCodeEt.setText("");
            mCode.setText("");
            changeType(!isPhone());
        });
    }

    private void getCodeClick() {
        String account = mEmail.getText().toString().trim();
        // Only the length is checked here; an empty image code still sends the request and starts
        // the countdown.
        if (!TextUtils.isEmpty(account) && account.length() == 11) {
            String imgCode = mImgCodeEt.getText().toString().trim();
            String uuid = String.valueOf(mImgCodeEt.getTag());
            mPresenter.user_sms_send(imgCode, account, uuid);
            // The countdown starts as soon as the request is sent, without waiting for a reply;
            // user_sms_send_fail undoes it on an error code.
            initGetCode(false);
            stopTimerDisposable();
            // Emits 1 to 60, the first at once and then one per second. Each tick shows 60 minus
            // the value, so the label reads 59 on click and 0 about 59 seconds later. Completion
            // then restores the send label and re-enables it.
            disposable = Flowable.intervalRange(1, 60, 0, 1,
                    TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong ->
                            mSendCode.setText(getString(R.string.get_on_code,60 - aLong)))
                    .doOnComplete(() -> {
                        mSendCode.setText(getString(R.string.send_code));
                        initGetCode(true);
                    })
                    .subscribe();
        } else {
            ToastUtils.showLong(R.string.input_phone_hint);
        }
    }

    private void initGetCode(boolean isCanClick) {
        mSendCode.setTextColor(ContextCompat.getColor(this,
                isCanClick ? R.color.main_color_3A9CF5 : R.color.main_color_20FFFFFF));
        mSendCode.setEnabled(isCanClick);
    }

    /**
     * Holds the running countdown, or null when none runs; getCodeClick sets it and only
     * stopTimerDisposable clears it.
     */
    private Disposable disposable;

    public void stopTimerDisposable() {
        if (disposable != null) disposable.dispose();
        disposable = null;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch views after destruction.
        stopTimerDisposable();
        super.onDestroy();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPresenter.captchaImage();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public boolean isPhone() {
        return mChange.getText().toString().equals(getString(R.string.forget_pwd_email));
    }

    @Override
    public void setRegisterBtn(boolean isCanClick) {
        mSend.setEnabled(isCanClick);
    }

    @Override
    public void captchaImageSuccess(CaptchaBean captchaBean) {
        mImgCodeEt.setTag(captchaBean.uuid);
        // The image arrives as Base64 text. The decoded bytes are loaded with disk caching off, so
        // a refreshed captcha is never written to the disk cache.
        byte[] bytes = Base64.decode(captchaBean.img, Base64.DEFAULT);
        Glide.with(this).load(bytes).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImgCode);
    }

    @Override
    public void user_sms_send_fail() {
        // Reverses what getCodeClick did: cancels the countdown and restores the label and its
        // clickability.
        stopTimerDisposable();
        mSendCode.setText(getString(R.string.send_code));
        initGetCode(true);
    }
}
