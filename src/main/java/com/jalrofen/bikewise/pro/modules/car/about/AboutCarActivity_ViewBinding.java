/*
 * Binds the activity's RecyclerView, found by the recycler_view id, to mRecyclerView and clears
 * that field on unbind. The one-argument constructor searches the window's decor view.
 */
package com.jalrofen.bikewise.pro.modules.car.about;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class AboutCarActivity_ViewBinding implements Unbinder {
  private AboutCarActivity target;

  @UiThread
  public AboutCarActivity_ViewBinding(AboutCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutCarActivity_ViewBinding(AboutCarActivity target, View source) {
    this.target = target;

    // The lookup fails at bind time if the layout has no view with that id or the view is of a
    // different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutCarActivity target = this.target;
    // A second unbind throws because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
