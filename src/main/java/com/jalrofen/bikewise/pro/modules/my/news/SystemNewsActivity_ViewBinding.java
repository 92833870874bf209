/*
 * Binds SystemNewsActivity.mNewsRecyclerView to news_recycler_view through ButterKnife after the
 * base binding has handled its own views. unbind clears the field again.
 */
package com.jalrofen.bikewise.pro.modules.my.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseListActivity_ViewBinding;

public class SystemNewsActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SystemNewsActivity target;

  public SystemNewsActivity_ViewBinding(SystemNewsActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public SystemNewsActivity_ViewBinding(SystemNewsActivity target, View source) {
    super(target, source);
    this.target = target;

    // ButterKnife throws if the view is absent or has another type.
    target.mNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'mNewsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemNewsActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsRecyclerView = null;

    // This class clears its own field before the base class clears its fields.
    super.unbind();
  }
}
