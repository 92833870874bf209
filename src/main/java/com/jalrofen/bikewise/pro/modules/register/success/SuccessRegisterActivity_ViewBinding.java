/*
 * ButterKnife binding for SuccessRegisterActivity: the constructor finds again_send_hint in the
 * given root view, or in the window's decor view by default, and assigns it to mAgainSendHint.
 * unbind clears that field and may run only once; a second call throws IllegalStateException.
 */
package com.jalrofen.bikewise.pro.modules.register.success;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class SuccessRegisterActivity_ViewBinding implements Unbinder {

  private SuccessRegisterActivity target;

  public SuccessRegisterActivity_ViewBinding(SuccessRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }


  public SuccessRegisterActivity_ViewBinding(SuccessRegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no again_send_hint TextView, so the layout
    // and the @BindView id must match.
    target.mAgainSendHint = Utils.findRequiredViewAsType(source, R.id.again_send_hint, "field 'mAgainSendHint'", TextView.class);
  }


  @Override
  public void unbind() {
    SuccessRegisterActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;


    target.mAgainSendHint = null;
  }
}
