/*
 * Binds `MapActivity`'s view fields by looking up each id in a root view and checking the found
 * view's type. `Utils.findRequiredView` and `findRequiredViewAsType` throw if an id is absent or a
 * view has the wrong type, so the layout must contain every bound id. `unbind` nulls the same
 * fields and may run only once.
 */
package com.jalrofen.bikewise.pro.modules.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.mBleRecyclerView01 = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view_01, "field 'mBleRecyclerView01'", RecyclerView.class);
    target.mBleRecyclerView02 = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view02, "field 'mBleRecyclerView02'", RecyclerView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'mCreateTime'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mIconLayout = Utils.findRequiredViewAsType(source, R.id.iconLayout, "field 'mIconLayout'", LinearLayout.class);
    // Looked up without a type check because the field is a plain `View`.
    target.mDivider = Utils.findRequiredView(source, R.id.view, "field 'mDivider'");
    target.mRecyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view02_layout, "field 'mRecyclerViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second `unbind` fails here because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBleRecyclerView01 = null;
    target.mBleRecyclerView02 = null;
    target.mNickName = null;
    target.mCreateTime = null;
    target.mIcon = null;
    target.mIconLayout = null;
    target.mDivider = null;
    target.mRecyclerViewLayout = null;
  }
}
