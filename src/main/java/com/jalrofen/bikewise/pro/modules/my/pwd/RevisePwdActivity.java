/*
 * Screen for changing the account password, with three password fields, a show/hide checkbox for
 * each, and a confirm button. The confirm button is enabled only while all three trimmed fields
 * hold at least six characters, and this is checked again on every text change. Tapping the button
 * checks the new password against RegexUtils and against the confirmation field. It then passes
 * the old and new passwords to the injected RevisePwdPresenter, which sends the request and
 * finishes this screen on success.
 */
package com.jalrofen.bikewise.pro.modules.my.pwd;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

public class RevisePwdActivity extends BaseActivity<RevisePwdView>
    implements  RevisePwdView,
    CompoundButton.OnCheckedChangeListener {

  @BindView(R.id.old_pwd)
  EditText mOldPwd;
  @BindView(R.id.old_pwd_hidden)
  CheckBox mOldPwdHidden;
  @BindView(R.id.pwd)
  EditText mPwd;
  @BindView(R.id.pwd_hidden)
  CheckBox mPwdHidden;
  @BindView(R.id.confirm_pwd)
  EditText mConfirmPwd;
  @BindView(R.id.confirm_pwd_hidden)
  CheckBox mPwdConfirmHidden;
  @BindView(R.id.confirm_revise_pwd)
  Button mConfirm;

  /**
   * Filled by RevisePwdActivity_MembersInjector; stays null until that injection has run.
   */
  @Inject
  RevisePwdPresenter mPresenter;

  @Override
  protected StatusBarMode showBarStatus() {
    return StatusBarMode.Gradual;
  }

  @Override protected boolean isOpenDagger() {
    return true;
  }

  @Override protected int getRootLayoutResID() {
    return R.layout.activity_revise_pwd;
  }

  @Override protected void initView(Bundle savedInstanceState) {

  }

  /**
   * Returns the injected field as is, so the presenter must be injected before this is called.
   */
  @Override protected BasePresenter<RevisePwdView> createPresenter() {
    return mPresenter;
  }

  @Override protected void processLogic(Bundle savedInstanceState) {

  }

  @Override protected void setListener() {
    mPwdHidden.setOnCheckedChangeListener(this);
    mPwdConfirmHidden.setOnCheckedChangeListener(this);
    mOldPwdHidden.setOnCheckedChangeListener(this);
    // Checks run in order: new-password format first (toast error_32), then the match with the
    // confirmation (toast error_03). The keyboard is hidden before either toast. Both values are
    // trimmed, so "abc123 " and "abc123" count as equal.
    setOnClick(mConfirm, v -> {
      String stringPassword = mPwd.getText().toString().trim();
      String stringConfirm = mConfirmPwd.getText().toString().trim();
      if (!RegexUtils.isPassWord(stringPassword)){
        KeyboardUtils.hideSoftInput(this);
        ToastUtils.showLong(R.string.error_32);
        return;
      }
      if (stringPassword.equals(stringConfirm)) {
        // Only the trimmed old and new passwords are sent; the confirmation value is not passed
        // on.
        mPresenter.user_password_old(mOldPwd.getText().toString().trim(),mPwd.getText().toString().trim());
      } else {
        KeyboardUtils.hideSoftInput(this);
        ToastUtils.showLong(R.string.error_03);
      }
    });

    // RxTextView.textChanges emits the current text when subscribed, so combineLatest fires once
    // straight away and the button starts disabled while the fields are empty.
    Observable.combineLatest(RxTextView.textChanges(mOldPwd),
        RxTextView.textChanges(mPwd),
        RxTextView.textChanges(mConfirmPwd),
        (CharSequence oldPasswordText, CharSequence passwordText, CharSequence confirmText) -> {
          // Each field must hold at least six characters after trimming. For example, "  abc12  "
          // trims to "abc12", length 5, so the button stays disabled.
          boolean oldPasswordValid =
              !TextUtils.isEmpty(mOldPwd.getText().toString().trim()) && mOldPwd.getText().toString().trim().length() >= 6;
          boolean passwordValid =
              !TextUtils.isEmpty(mPwd.getText().toString().trim()) && mPwd.getText().toString().trim().length() >= 6;
          boolean confirmValid =
              !TextUtils.isEmpty(mConfirmPwd.getText().toString().trim()) && mConfirmPwd.getText().toString().trim().length() >= 6;
          return oldPasswordValid && passwordValid && confirmValid;
        }).subscribe(new Observer<Boolean>() {
      @Override public void onSubscribe(Disposable d) { }
      @Override public void onNext(Boolean aBoolean) {
        mConfirm.setEnabled(aBoolean);
      }
      @Override public void onError(Throwable e) { }
      @Override public void onComplete() { }
    });
  }

  /**
   * A checked box shows the text plainly and an unchecked one masks it; the cursor is then put
   * after the last character.
   */
  private void hiddenClick(boolean isChecked, EditText editText) {
    editText.setTransformationMethod(
        isChecked ? HideReturnsTransformationMethod.getInstance()
            : PasswordTransformationMethod.getInstance());
    editText.setSelection(editText.length());
  }

  @Override
  public BaseActivity<RevisePwdView> getBaseActivity() {
    return this;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Maps each checkbox id to the field it toggles; any other id is ignored.
    switch (buttonView.getId()) {
      case R.id.pwd_hidden:
        hiddenClick(isChecked, mPwd);
        break;
      case R.id.confirm_pwd_hidden:
        hiddenClick(isChecked, mConfirmPwd);
        break;
      case R.id.old_pwd_hidden:
        hiddenClick(isChecked, mOldPwd);
        break;
    }
  }
}
