/*
 * Binds the login screen's views to fields of a LoginCodeActivity and clears them again. The
 * constructor finds each view by id under a root view and casts it to the field's type. unbind can
 * run only once, and afterwards every bound field is null.
 */
package com.jalrofen.bikewise.pro.modules.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class. The
    // quoted string names the field in that error.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPwdLayout = Utils.findRequiredViewAsType(source, R.id.pwd_layout, "field 'mPwdLayout'", RelativeLayout.class);
    target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'mCodeLayout'", RelativeLayout.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'mSendCode'", TextView.class);
    target.mCodeLogin = Utils.findRequiredViewAsType(source, R.id.code_login, "field 'mCodeLogin'", TextView.class);
    target.mForgetPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'mForgetPwd'", TextView.class);
    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
    target.mImgCodeEt = Utils.findRequiredViewAsType(source, R.id.img_code_et, "field 'mImgCodeEt'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginCodeActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPwdLayout = null;
    target.mCodeLayout = null;
    target.mCode = null;
    target.mSendCode = null;
    target.mCodeLogin = null;
    target.mForgetPwd = null;
    target.mImgCode = null;
    target.mImgCodeEt = null;
  }
}
