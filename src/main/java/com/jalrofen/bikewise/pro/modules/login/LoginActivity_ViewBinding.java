/*
 * Fills the five view fields of a LoginActivity by id from a root view, and unbind clears them
 * again. Each lookup names its field in the failure raised when the view is missing or of another
 * type.
 */
package com.jalrofen.bikewise.pro.modules.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit root, the decor view of the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    target.mLoginHidden = Utils.findRequiredViewAsType(source, R.id.login_hidden, "field 'mLoginHidden'", CheckBox.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mCodeLogin = Utils.findRequiredViewAsType(source, R.id.code_login, "field 'mCodeLogin'", TextView.class);
    target.mImgCodeLayout = Utils.findRequiredViewAsType(source, R.id.img_code_layout, "field 'mImgCodeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwd = null;
    target.mLoginHidden = null;
    target.mEmail = null;
    target.mCodeLogin = null;
    target.mImgCodeLayout = null;
  }
}
