/*
 * Finds each view the fragment uses in the inflated layout by id, casts it, and assigns it to the
 * matching field. unbind nulls every field again. Butterknife's findRequired calls fail when an id
 * is absent or has the wrong type, naming the quoted field in the message.
 */
package com.jalrofen.bikewise.pro.modules.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    // mNewDot is declared as a plain View, so no type check is needed.
    target.mNewDot = Utils.findRequiredView(source, R.id.newDot, "field 'mNewDot'");
    target.mSeeMore = Utils.findRequiredViewAsType(source, R.id.see_more, "field 'mSeeMore'", TextView.class);
    target.mMedalImg = Utils.findRequiredViewAsType(source, R.id.medalImg, "field 'mMedalImg'", ImageView.class);
    target.mIconFastBlurImg = Utils.findRequiredViewAsType(source, R.id.iconFastBlur, "field 'mIconFastBlurImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Unbinding works once; the target is cleared on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mName = null;
    target.mIcon = null;
    target.mNewDot = null;
    target.mSeeMore = null;
    target.mMedalImg = null;
    target.mIconFastBlurImg = null;
  }
}
