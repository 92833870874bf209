/*
 * Connects HaveTrailActivity's five view fields to the views with the matching ids under a root
 * view, and clears them again on unbind. GaodeHaveTrailActivity_ViewBinding calls this constructor
 * before binding its own view, and clears its own field before calling this unbind.
 */
package com.jalrofen.bikewise.pro.modules.record.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * ButterKnife binding for HaveTrailActivity's views.
 */
public class HaveTrailActivity_ViewBinding implements Unbinder {
  private HaveTrailActivity target;

  public HaveTrailActivity_ViewBinding(HaveTrailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HaveTrailActivity_ViewBinding(HaveTrailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The message names
    // the field.
    target.mBleRecyclerView01 = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view_01, "field 'mBleRecyclerView01'", RecyclerView.class);
    target.mBleRecyclerView02 = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view02, "field 'mBleRecyclerView02'", RecyclerView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'mCreateTime'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HaveTrailActivity target = this.target;
    // Unbinding twice throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBleRecyclerView01 = null;
    target.mBleRecyclerView02 = null;
    target.mNickName = null;
    target.mCreateTime = null;
    target.mIcon = null;
  }
}
