/*
 * Connects mRecyclerView of BleSearchActivity to the recycler_view view and clears it on unbind.
 * The one-argument constructor looks inside the window's decor view.
 */
package com.jalrofen.bikewise.pro.modules.login.ble;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class BleSearchActivity_ViewBinding implements Unbinder {
  private BleSearchActivity target;

  public BleSearchActivity_ViewBinding(BleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleSearchActivity_ViewBinding(BleSearchActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks recycler_view or it is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BleSearchActivity target = this.target;
    // Only the first unbind succeeds; target is nulled so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
