/*
 * Binds GoAllActivity's recycler view and its start and finish TextViews by id. The constructors
 * look each one up under a root view and write it into the activity's field, and unbind sets those
 * fields back to null. The activity is held in target until unbind clears it, so unbind can run
 * only once.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

/**
 * ButterKnife binding for GoAllActivity's views.
 */
public class GoAllActivity_ViewBinding implements Unbinder {
  private GoAllActivity target;

  public GoAllActivity_ViewBinding(GoAllActivity target) {
    // Without a given source, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GoAllActivity_ViewBinding(GoAllActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.start, "field 'mStart'", TextView.class);
    target.mFinish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'mFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    GoAllActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mStart = null;
    target.mFinish = null;
  }
}
