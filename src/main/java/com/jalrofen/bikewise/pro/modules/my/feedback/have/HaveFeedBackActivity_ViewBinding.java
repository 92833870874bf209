/*
 * Binds HaveFeedBackActivity's four ButterKnife fields to their views in the layout and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails when an id is absent or the view has another type.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback.have;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class HaveFeedBackActivity_ViewBinding implements Unbinder {
  private HaveFeedBackActivity target;

  public HaveFeedBackActivity_ViewBinding(HaveFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HaveFeedBackActivity_ViewBinding( HaveFeedBackActivity target,  View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", EditText.class);
    target.mFeedBackNum = Utils.findRequiredViewAsType(source, R.id.feed_back_num, "field 'mFeedBackNum'", TextView.class);
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'mPhotoRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HaveFeedBackActivity target = this.target;
    // unbind may run once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mDesc = null;
    target.mFeedBackNum = null;
    target.mPhotoRecyclerView = null;
  }
}
