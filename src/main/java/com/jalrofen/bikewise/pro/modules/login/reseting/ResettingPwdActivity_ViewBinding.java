/*
 * Finds the password field, its visibility checkbox, the confirmation field and its checkbox, and
 * the confirm button by id, then assigns them to the activity. unbind sets them back to null. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws if an
 * id is missing or has an unexpected type, so the layout must contain all five ids.
 */
package com.jalrofen.bikewise.pro.modules.login.reseting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class ResettingPwdActivity_ViewBinding implements Unbinder {
  private ResettingPwdActivity target;

  public ResettingPwdActivity_ViewBinding(ResettingPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResettingPwdActivity_ViewBinding(ResettingPwdActivity target, View source) {
    this.target = target;

    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    target.mPwdHidden = Utils.findRequiredViewAsType(source, R.id.pwd_hidden, "field 'mPwdHidden'", CheckBox.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.confirm_pwd, "field 'mConfirmPwd'", EditText.class);
    target.mPwdConfirmHidden = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_hidden, "field 'mPwdConfirmHidden'", CheckBox.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm_revise_pwd, "field 'mConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ResettingPwdActivity target = this.target;
    // unbind clears target on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwd = null;
    target.mPwdHidden = null;
    target.mConfirmPwd = null;
    target.mPwdConfirmHidden = null;
    target.mConfirm = null;
  }
}
