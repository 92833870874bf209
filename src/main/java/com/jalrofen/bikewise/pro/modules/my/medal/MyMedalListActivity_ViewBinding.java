/*
 * Binds MyMedalListActivity's list and refresh-layout fields to their views and clears them on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.jalrofen.bikewise.pro.modules.my.medal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyMedalListActivity_ViewBinding implements Unbinder {
  private MyMedalListActivity target;

  public MyMedalListActivity_ViewBinding(MyMedalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMedalListActivity_ViewBinding( MyMedalListActivity target,  View source) {
    this.target = target;

    target.mMedalRecyclerView = Utils.findRequiredViewAsType(source, R.id.medal_recycler_view, "field 'mMedalRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMedalListActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMedalRecyclerView = null;
    target.mRefresh = null;
  }
}
