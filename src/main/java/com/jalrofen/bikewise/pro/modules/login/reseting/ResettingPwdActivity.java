/*
 * Collects a new password twice and submits it, with the phone number and verification code from
 * the launching intent. The confirm button is enabled only while both trimmed fields hold at least
 * six characters. On a tap, the password must also pass RegexUtils.isPassWord and match the
 * confirmation before the presenter is called. Two checkboxes switch each field between plain and
 * masked text. Each rejection hides the keyboard and shows a long toast.
 */
package com.jalrofen.bikewise.pro.modules.login.reseting;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseActivity;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.enums.StatusBarMode;
import com.jalrofen.bikewise.pro.base.common.utils.KeyboardUtils;
import com.jalrofen.bikewise.pro.base.common.utils.RegexUtils;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ResettingPwdActivity extends BaseActivity<ResettingPwdView> implements ResettingPwdView
        , CompoundButton.OnCheckedChangeListener
{
    /**
     * Set by ResettingPwdActivity_MembersInjector and returned from createPresenter, so the base
     * class and this activity share one instance.
     */
    @Inject ResettingPwdPresenter mPresenter;
    /**
     * Input password
     */
    @BindView(R.id.pwd) EditText mPwd;
    /**
     * Input password visible
     */
    @BindView(R.id.pwd_hidden) CheckBox mPwdHidden;

    /**
     * Confirm the password
     */
    @BindView(R.id.confirm_pwd) EditText mConfirmPwd;
    /**
     * Confirm password visible
     */
    @BindView(R.id.confirm_pwd_hidden) CheckBox mPwdConfirmHidden;
    /**
     * Confirm button
     */
    @BindView(R.id.confirm_revise_pwd) Button mConfirm;
    //Mobile number
    private String phone;
    //Verification code
    private String code;

    @Override protected int getRootLayoutResID() {
        return R.layout.activity_resetting_pwd;
    }

    @Override protected boolean isOpenDagger() { return true; }

    @Override protected BasePresenter<ResettingPwdView> createPresenter() {
        return mPresenter;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        setTitleBarDividerViewVisibility(View.VISIBLE);
        // Both extras are read as the launching intent supplied them, and they reach the presenter
        // unchanged.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @Override protected void processLogic(Bundle savedInstanceState) { }

    @Override protected void setListener() {
        // Both checkboxes use this activity's onCheckedChanged, which tells them apart by view id.
        mPwdHidden.setOnCheckedChangeListener(this);
        mPwdConfirmHidden.setOnCheckedChangeListener(this);

        // Format is checked before equality. A password that fails the format shows error_32 even
        // when the two fields also differ.
        setOnClick(mConfirm, view -> {
            final String pwd = mPwd.getText().toString().trim();
            final String confirmPwd = mConfirmPwd.getText().toString().trim();
            //Password format check, then new password and confirm password must be consistent
            if (!RegexUtils.isPassWord(pwd)) {
                KeyboardUtils.hideSoftInput(this);
                ToastUtils.showLong(R.string.error_32);
                return;
            }
            // The comparison is on trimmed text, so "abc123 " and "abc123" count as equal.
            if (pwd.equals(confirmPwd)) {
                // Reading and trimming the field again gives the same text as pwd.
                mPresenter.user_password_mobile(code, mPwd.getText().toString().trim(), phone);
            } else {
                // A valid password that differs from the confirmation shows error_03.
                KeyboardUtils.hideSoftInput(this);
                ToastUtils.showLong(R.string.error_03);
            }
        });
        //To determine whether the password is the appropriate length
        Observable.combineLatest(
                RxTextView.textChanges(mPwd), RxTextView.textChanges(mConfirmPwd)
                , (newPwd, cnfPwd) -> {
                    // The lambda ignores the emitted values and reads both fields again.
                    // RxTextView.textChanges emits the current text on subscribe, so combineLatest
                    // sets the button state right away.
                    boolean passwordValid = false;
                    boolean confirmValid = false;
                    // Each field is trimmed, then its length is checked: " 123456 " trims to 6
                    // characters and passes, while "12345" has 5 and fails.
                    if (!TextUtils.isEmpty(mPwd.getText().toString().trim())) {
                        if (mPwd.getText().toString().trim().length() >= 6) {
                            passwordValid = true;
                        }
                    }
                    if (!TextUtils.isEmpty(mConfirmPwd.getText().toString().trim())) {
                        if (mConfirmPwd.getText().toString().trim().length() >= 6) {
                            confirmValid = true;
                        }
                    }
                   // Both fields must pass. If either one is short, the button is disabled.
                   return passwordValid && confirmValid;
                }).subscribe(new Observer<Boolean>() {
            @Override public void onSubscribe(Disposable d) { }
            @Override public void onNext(Boolean aBoolean) {
                // Each combined result switches the button, so shortening either field later
                // disables it again.
                mConfirm.setEnabled(aBoolean); // 当密码合适则按钮可点
            }
            @Override public void onError(Throwable e) { }
            @Override public void onComplete() { }
        });
    }

    /**
     * Control password call
     */
    private void loginHiddenClick(boolean isChecked, EditText text) {
        // Checked shows plain text and unchecked masks it.
        text.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        text.setSelection(text.length()); // Set the cursor to the end of text
    }

    @Override public BaseActivity<ResettingPwdView> getBaseActivity() {
        return this;
    }

    @Override protected StatusBarMode showBarStatus() { return StatusBarMode.Gradual; }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        // Any other id falls through to the default branch without action.
        switch (view.getId()) {
            case R.id.pwd_hidden: // 设置登录密码隐藏
                loginHiddenClick(isChecked, mPwd);
                break;
            case R.id.confirm_pwd_hidden: // 设置重新输入密码隐藏
                loginHiddenClick(isChecked, mConfirmPwd);
                break;
            default:
                break;
        }
    }
}
