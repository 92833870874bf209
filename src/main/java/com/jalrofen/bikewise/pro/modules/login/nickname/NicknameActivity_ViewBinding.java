/*
 * Finds the activity's three views by id under a root view and stores them in its bound fields,
 * and unbind clears them again. Each lookup is required, so a layout that lacks one of the ids
 * makes the constructor throw instead of leaving a null field.
 */
package com.jalrofen.bikewise.pro.modules.login.nickname;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  public NicknameActivity_ViewBinding(NicknameActivity target) {
    // When no root is given, the window's decor view is searched, which contains the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NicknameActivity_ViewBinding(NicknameActivity target, View source) {
    this.target = target;

    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", EditText.class);
    target.mBinding = Utils.findRequiredViewAsType(source, R.id.binding, "field 'mBinding'", Button.class);
    target.mCarNameHint = Utils.findRequiredViewAsType(source, R.id.carNameHint, "field 'mCarNameHint'", TextView.class);
  }

  @Override
  public void unbind() {
    NicknameActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickName = null;
    target.mBinding = null;
    target.mCarNameHint = null;
  }
}
