/*
 * Connects each view field of RevisePwdActivity to its view in the layout by id, and clears them
 * again on unbind. Each lookup fails with an error naming the field if the id is missing or the
 * view has another type.
 */
package com.jalrofen.bikewise.pro.modules.my.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class RevisePwdActivity_ViewBinding implements Unbinder {
  private RevisePwdActivity target;

  public RevisePwdActivity_ViewBinding(RevisePwdActivity target) {
    // With no root given, the search starts at the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RevisePwdActivity_ViewBinding(RevisePwdActivity target, View source) {
    this.target = target;

    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'mOldPwd'", EditText.class);
    target.mOldPwdHidden = Utils.findRequiredViewAsType(source, R.id.old_pwd_hidden, "field 'mOldPwdHidden'", CheckBox.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    target.mPwdHidden = Utils.findRequiredViewAsType(source, R.id.pwd_hidden, "field 'mPwdHidden'", CheckBox.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.confirm_pwd, "field 'mConfirmPwd'", EditText.class);
    target.mPwdConfirmHidden = Utils.findRequiredViewAsType(source, R.id.confirm_pwd_hidden, "field 'mPwdConfirmHidden'", CheckBox.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm_revise_pwd, "field 'mConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    RevisePwdActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds its views.
    target.mOldPwd = null;
    target.mOldPwdHidden = null;
    target.mPwd = null;
    target.mPwdHidden = null;
    target.mConfirmPwd = null;
    target.mPwdConfirmHidden = null;
    target.mConfirm = null;
  }
}
