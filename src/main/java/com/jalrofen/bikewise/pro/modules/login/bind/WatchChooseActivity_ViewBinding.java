/*
 * Connects mRecyclerView of WatchChooseActivity to the view with id recycler_view and clears it
 * again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.jalrofen.bikewise.pro.modules.login.bind;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class WatchChooseActivity_ViewBinding implements Unbinder {
  private WatchChooseActivity target;

  public WatchChooseActivity_ViewBinding(WatchChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchChooseActivity_ViewBinding(WatchChooseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a RecyclerView, so
    // the layout must contain one.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WatchChooseActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
