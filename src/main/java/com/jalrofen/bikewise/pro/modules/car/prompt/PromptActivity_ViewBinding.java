/*
 * Binds PromptActivity's views with Butter Knife. The constructor lets the base binding bind its
 * views first and then assigns R.id.recycler_view, found in the source view, to mRecyclerView.
 * findRequiredViewAsType fails if that view is missing or is not a RecyclerView. The
 * single-argument constructor uses the window's decor view as the source.
 */
package com.jalrofen.bikewise.pro.modules.car.prompt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BaseListActivity_ViewBinding;

public class PromptActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private PromptActivity target;

  public PromptActivity_ViewBinding(PromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromptActivity_ViewBinding(PromptActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromptActivity target = this.target;
    // unbind clears target, so a second call on the same binding finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
