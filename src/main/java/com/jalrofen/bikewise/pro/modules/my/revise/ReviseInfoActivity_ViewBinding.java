/*
 * Connects ReviseInfoActivity's six view fields to the views with ids icon, nickName, date,
 * gender, country and city, and fails if any is missing or of the wrong type. The one-argument
 * constructor looks them up under the window's decor view, so the content layout must already be
 * set. unbind works once: it drops the target reference and nulls all six fields. A second call
 * throws IllegalStateException.
 */
package com.jalrofen.bikewise.pro.modules.my.revise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReviseInfoActivity_ViewBinding implements Unbinder {
  private ReviseInfoActivity target;

  public ReviseInfoActivity_ViewBinding(ReviseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviseInfoActivity_ViewBinding(ReviseInfoActivity target, View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", TextView.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mNickName = null;
    target.mDate = null;
    target.mGender = null;
    target.mCountry = null;
    target.mCity = null;
  }
}
