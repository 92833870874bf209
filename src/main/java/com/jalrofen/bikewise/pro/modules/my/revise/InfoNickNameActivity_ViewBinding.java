/*
 * Connects InfoNickNameActivity's mName and mSave fields to the views with ids name and save, and
 * fails if either is missing or of the wrong type. The one-argument constructor searches the
 * window's decor view. unbind nulls both fields and works once; a second call throws
 * IllegalStateException.
 */
package com.jalrofen.bikewise.pro.modules.my.revise;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class InfoNickNameActivity_ViewBinding implements Unbinder {
  private InfoNickNameActivity target;

  public InfoNickNameActivity_ViewBinding(InfoNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoNickNameActivity_ViewBinding(InfoNickNameActivity target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
  }

  @Override
  public void unbind() {
    InfoNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mSave = null;
  }
}
