/*
 * Runs the registration form in two modes, phone or email. Both modes share one account field,
 * whose input type, length filter and hint change with the mode. Field changes go to the
 * presenter's combineLatest, which turns the register button on and off through setRegisterBtn.
 * registerClick checks the agreement and the passwords locally, then sends every form value to the
 * presenter. In phone mode, the SMS button sends the typed image code together with its uuid,
 * which is kept as the image-code field's tag, and starts a 60-second countdown;
 * user_sms_send_fail or onDestroy stops it. Birthday, gender, country and city come from dialogs
 * and from the city list screen.
 */
package com.jalrofen.bikewise.pro.modules.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.jalrofen.bikewise.pro.base.common.utils.ActivityUtils;
import com.jalrofen.bikewise.pro.base.common.utils.KeyboardUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LanguageUtils;
import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RegexUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.ChooseDateDialog;
import com.jalrofen.bikewise.pro.modules.dialog.ChooseDialog;
import com.jalrofen.bikewise.pro.modules.dialog.CityDialog;
import com.jalrofen.bikewise.pro.modules.h5.H5Activity;
import com.jalrofen.bikewise.pro.modules.login.city.CityActivity;
import com.jalrofen.bikewise.pro.modules.register.view.AgreenRadioButton;
import com.jalrofen.bikewise.pro.network.parameter.bean.CaptchaBean;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 注册：手机号（短信验证码 + 图形验证码）或邮箱，外加生日、性别、国家、城市和用户协议
 */
public class RegisterActivity extends BaseActivity<RegisterView> implements RegisterView,
        ChooseDateDialog.OnChooseDateListener {

    /**
     * Request code of the city list; the picked name comes back under CityActivity.CITY.
     */
    public static final int CITY_CODE = 0x0012;

    @Inject
    RegisterPresenter mPresenter;
    /**
     * Passed to CityDialog in processLogic.
     */
    @Inject
    LocalFileUtils localFileUtils;

    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.pwd)
    EditText mPwd;
    @BindView(R.id.pwd_hidden)
    CheckBox mPwdHidden;
    @BindView(R.id.confirm_pwd)
    EditText mConfirmPwd;
    @BindView(R.id.confirm_pwd_hidden)
    CheckBox mPwdConfirmHidden;
    @BindView(R.id.code_layout)
    RelativeLayout mCodeLayout;
    @BindView(R.id.code)
    EditText mCode;
    @BindView(R.id.send_code)
    TextView mSendCode;
    @BindView(R.id.img_code_layout)
    LinearLayout mImgCodeLayout;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.img_code_et)
    EditText mImgCodeEt;
    @BindView(R.id.change)
    TextView mChange;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.gender)
    TextView mGender;
    @BindView(R.id.country)
    TextView mCountry;
    @BindView(R.id.city)
    TextView mCity;
    @BindView(R.id.agreement)
    AgreenRadioButton mAgreement;
    @BindView(R.id.register)
    Button mRegister;

    /**
     * Set once in initView and flipped by each mChange click. The presenter reads it through
     * isPhone().
     */
    private boolean isPhone;
    /**
     * 1 man, 2 woman, 0 not chosen (the server keeps 0)
     */
    private int gender;
    /**
     * The three dialogs are created in processLogic. The click handlers only call show on them.
     */
    private ChooseDateDialog chooseDateDialog;
    private ChooseDialog chooseDialog;
    private CityDialog cityDialog;
    /**
     * The running SMS countdown, or null when none is running.
     */
    private Disposable disposable;

    @Override
    protected BasePresenter<RegisterView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.register));
        setTitleBarDividerViewVisibility(View.VISIBLE);
        // Outside Chinese only email registration is offered, as on the forgot-password screen.
        if (!LanguageUtils.isZhText()) {
            mChange.setVisibility(View.GONE);
            changeType(false);
        } else {
            changeType(true);
        }
    }

    /**
     * Switches the account field between an 11-character number field and an email field. The SMS
     * and image-code rows are shown only in phone mode, and mChange is labelled with the other
     * mode. This method does not clear any text; the mChange click handler does that.
     */
    private void changeType(boolean isPhone) {
        this.isPhone = isPhone;
        if (isPhone) {
            mEmail.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Caps phone input at 11 characters, the exact length getCodeClick requires.
            mEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            mEmail.setHint(getString(R.string.register_phone_hint));
            mCodeLayout.setVisibility(View.VISIBLE);
            mImgCodeLayout.setVisibility(View.VISIBLE);
            mChange.setText(getString(R.string.register_by_email));
        } else {
            mEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // An empty filter array removes the 11-character cap that phone mode sets.
            mEmail.setFilters(new InputFilter[]{});
            mEmail.setHint(getString(R.string.find_pwd_hint));
            mCodeLayout.setVisibility(View.GONE);
            mImgCodeLayout.setVisibility(View.GONE);
            mChange.setText(getString(R.string.register_by_phone));
        }
    }

    @Override
    protected void setListener() {
        // Validation reads isPhone() on every change, so it follows mode switches.
        mPresenter.combineLatest(mEmail, mPwd, mConfirmPwd, mCode, mImgCodeEt);
        mPwdHidden.setOnCheckedChangeListener((buttonView, isChecked) -> hiddenClick(isChecked, mPwd));
        mPwdConfirmHidden.setOnCheckedChangeListener((buttonView, isChecked) -> hiddenClick(isChecked, mConfirmPwd));
        setOnClick(mChange, v -> {
            // The mode changes first, so clearing the fields validates against the new mode.
            changeType(!isPhone);
            mEmail.setText("");
            mImgCodeEt.setText("");
            mCode.setText("");
        });
        setOnClick(mSendCode, v -> getCodeClick());
        // Loads a new image captcha. Its arrival also replaces the uuid tag, so a code typed for
        // the old image no longer matches the uuid that is sent.
        setOnClick(R.id.exchange, v -> mPresenter.captchaImage());
        setOnClick(R.id.date_layout, v -> chooseDateDialog.show());
        setOnClick(R.id.gender_layout, v -> chooseDialog.show());
        setOnClick(R.id.country_layout, v -> cityDialog.show());
        setOnClick(R.id.city_layout, v -> {
            String country = mCountry.getText().toString();
            // The city list belongs to a country, so the country is picked first.
            if (TextUtils.isEmpty(country)) {
                cityDialog.show();
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString(CityActivity.COUNTRY, country);
            ActivityUtils.startActivityForResult(bundle, this, CityActivity.class, CITY_CODE);
        });
        setOnClick(R.id.xieyi, v -> h5(5));
        setOnClick(R.id.conceal, v -> h5(6));
        setOnClick(mRegister, v -> registerClick());
    }

    private void h5(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ActivityUtils.startActivity(bundle, H5Activity.class);
    }

    /**
     * Checks three things in order: the agreement box, the password pattern, then the
     * confirmation. Each failure shows a toast and stops before the presenter is called. The
     * account itself is not checked here. In email mode the hidden SMS code field is still sent;
     * it is empty unless text was typed before switching, because a switch clears it. gender is
     * sent as 0 when nothing was chosen.
     */
    private void registerClick() {
        if (!mAgreement.isChecked()) {
            ToastUtils.showLong(R.string.register_agreement_hint);
            return;
        }
        String account = mEmail.getText().toString().trim();
        // Both passwords are trimmed before they are compared, so leading and trailing spaces are
        // not part of the password that is sent.
        String pwd = mPwd.getText().toString().trim();
        if (!RegexUtils.isPassWord(pwd)) {
            KeyboardUtils.hideSoftInput(this);
            ToastUtils.showLong(R.string.error_32);
            return;
        }
        if (!pwd.equals(mConfirmPwd.getText().toString().trim())) {
            KeyboardUtils.hideSoftInput(this);
            ToastUtils.showLong(R.string.error_03);
            return;
        }
        // The presenter's parameters are, in order: birthday, city, country, account, gender,
        // password, SMS code.
        mPresenter.send_register_email(mDate.getText().toString(), mCity.getText().toString(),
                mCountry.getText().toString(), account, gender, pwd, mCode.getText().toString().trim());
    }

    /**
     * Requires exactly 11 characters and a non-empty image code. The button is disabled and the
     * countdown starts as soon as the request is issued, without waiting for the result. That is
     * why user_sms_send_fail has to undo both.
     */
    private void getCodeClick() {
        String phone = mEmail.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtils.showLong(R.string.input_phone_hint);
            return;
        }
        String imgCode = mImgCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(imgCode)) {
            ToastUtils.showLong(R.string.img_code_hint);
            return;
        }
        mPresenter.user_sms_send(imgCode, phone, String.valueOf(mImgCodeEt.getTag()));
        initGetCode(false);
        // Any earlier countdown is disposed first, so two timers never write the label.
        // intervalRange(1, 60, 0, 1 s) emits 1 through 60, starting at once and then once per
        // second. The label therefore shows 60 − 1 = 59 first and 60 − 60 = 0 about a minute
        // later; completion then restores the text and re-enables the button.
        stopTimerDisposable();
        // 59 down to 0, then the button is usable again
        disposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> mSendCode.setText(getString(R.string.get_on_code, 60 - aLong)))
                .doOnComplete(() -> {
                    // Runs on the main thread, because observeOn comes before doOnComplete in the
                    // chain.
                    mSendCode.setText(getString(R.string.send_code));
                    initGetCode(true);
                }).subscribe();
    }

    /**
     * The colour and the enabled state change together: one colour for enabled, another for
     * disabled.
     */
    private void initGetCode(boolean isClick) {
        mSendCode.setTextColor(ContextCompat.getColor(this, isClick ? R.color.main_color_3A9CF5 : R.color.main_color_20FFFFFF));
        mSendCode.setEnabled(isClick);
    }

    /**
     * Can be called when no timer is running, and always leaves disposable null.
     */
    public void stopTimerDisposable() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }

    /**
     * Checked shows the password in plain text; unchecked masks it again. The cursor is then put
     * back at the end of the text.
     */
    private void hiddenClick(boolean isChecked, EditText text) {
        text.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        text.setSelection(text.length());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        chooseDateDialog = new ChooseDateDialog(this);
        // setDate takes a zero-based month, as onChooseDate shows by subtracting 1, so the dialog
        // first opens at 1 January 1991.
        chooseDateDialog.setDate(1991, 0, 1);
        chooseDateDialog.setOnChooseDateListener(this);

        chooseDialog = new ChooseDialog(this, Arrays.asList(getResources().getStringArray(R.array.gender_array)));
        chooseDialog.setTitleStr(getString(R.string.sex));
        chooseDialog.setOnChooseDateListener((text, position) -> {
            // The dialog position is zero-based, so position 0 stores 1 and position 1 stores 2.
            gender = position + 1;
            mGender.setText(text);
        });

        cityDialog = new CityDialog(this, localFileUtils);
        cityDialog.setOnCityDialogListener(country -> {
            // A city of the old country no longer fits.
            if (!country.equals(mCountry.getText().toString())) {
                mCity.setText("");
            }
            mCountry.setText(country);
        });
        // Loads the first image captcha. captchaImageSuccess stores its uuid for getCodeClick.
        mPresenter.captchaImage();
    }

    @Override
    public void onChooseDate(int year, int monthOfYear, int dayOfMonth) {
        // Keeps the dialog on the picked date for the next time it opens. Example: picking 5 March
        // 2000 arrives as (2000, 3, 5). The dialog is set to month index 2, and the label reads
        // "5-3-2000".
        chooseDateDialog.setDate(year, monthOfYear - 1, dayOfMonth);
        // Stored as "d-M-yyyy", like the profile screen does
        mDate.setText(dayOfMonth + "-" + monthOfYear + "-" + year);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, leaves the current city unchanged.
        if (requestCode == CITY_CODE && resultCode == RESULT_OK && data != null) {
            mCity.setText(data.getStringExtra(CityActivity.CITY));
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is disposed before the activity is torn down, so its callbacks stop writing to
        // the send button.
        stopTimerDisposable();
        super.onDestroy();
    }

    @Override
    public void setRegisterBtn(Boolean enabled) {
        mRegister.setEnabled(enabled);
    }

    @Override
    public void user_sms_send_fail() {
        // Stops the countdown and restores the send button, so the user can ask for a code again
        // at once.
        stopTimerDisposable();
        mSendCode.setText(getString(R.string.send_code));
        initGetCode(true);
    }

    @Override
    public void captchaImageSuccess(CaptchaBean captchaBean) {
        // The uuid becomes the image-code field's tag. getCodeClick sends it along with the typed
        // code.
        mImgCodeEt.setTag(captchaBean.uuid);
        // img is Base64 text. Glide loads the decoded bytes with no disk cache.
        byte[] bytes = Base64.decode(captchaBean.img, Base64.DEFAULT);
        Glide.with(this).load(bytes).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImgCode);
    }

    @Override
    public boolean isPhone() {
        return isPhone;
    }

    @Override
    public BaseActivity<RegisterView> getBaseActivity() {
        return this;
    }
}
