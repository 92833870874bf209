/*
 * Finds the seven views the activity marks with BindView and assigns them to its fields, then
 * nulls them in unbind. findRequiredViewAsType fails when an id is absent or has the wrong view
 * type. unbind works only once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.jalrofen.bikewise.pro.modules.my.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source given, the search runs over the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mEditionUpdate = Utils.findRequiredViewAsType(source, R.id.edition_update, "field 'mEditionUpdate'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mEdition = Utils.findRequiredViewAsType(source, R.id.edition, "field 'mEdition'", TextView.class);
    target.mUpdateLayout = Utils.findRequiredViewAsType(source, R.id.update_layout, "field 'mUpdateLayout'", LinearLayout.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", LinearLayout.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_version_progress, "field 'mTvProgress'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind is detected by the null check above.
    this.target = null;
    target.mEditionUpdate = null;
    target.mImg = null;
    target.mEdition = null;
    target.mUpdateLayout = null;
    target.mProgressLayout = null;
    target.mTvProgress = null;
    target.mProgressBar = null;
  }
}
