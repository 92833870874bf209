/*
 * Looks up each of CarFragment's thirteen bound views in the inflated layout and assigns it to its
 * field, and clears all of them again in unbind. findRequiredViewAsType throws, naming the field,
 * when an id is missing or holds a view of another type, so the layout and the field types must
 * stay in step. The target reference is dropped on unbind, so the binding can be undone only once.
 */
package com.jalrofen.bikewise.pro.modules.car;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  public CarFragment_ViewBinding(CarFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    target.mBleRecyclerView = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view, "field 'mBleRecyclerView'", RecyclerView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mBleStatus = Utils.findRequiredViewAsType(source, R.id.ble_status, "field 'mBleStatus'", AppCompatCheckedTextView.class);
    target.mBleStatusTv = Utils.findRequiredViewAsType(source, R.id.ble_status_tv, "field 'mBleStatusTv'", TextView.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'mErrorTv'", ImageButton.class);
    // mNewDot is declared as a plain View, so no type check is needed.
    target.mNewDot = Utils.findRequiredView(source, R.id.newDot, "field 'mNewDot'");
    target.mHeadLamp = Utils.findRequiredViewAsType(source, R.id.headLamp, "field 'mHeadLamp'", AppCompatCheckedTextView.class);
    target.mHeadLampTv = Utils.findRequiredViewAsType(source, R.id.headLampTv, "field 'mHeadLampTv'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mCarName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'mCarName'", MarqueeTextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mSeizeSeat = Utils.findRequiredViewAsType(source, R.id.seizeSeat, "field 'mSeizeSeat'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CarFragment target = this.target;
    // Makes a second unbind fail loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null, which is why bike_user_list_success
    // checks mSeizeSeat before using it.
    target.mTitleBar = null;
    target.mBleRecyclerView = null;
    target.mNickName = null;
    target.mBleStatus = null;
    target.mBleStatusTv = null;
    target.mErrorTv = null;
    target.mNewDot = null;
    target.mHeadLamp = null;
    target.mHeadLampTv = null;
    target.mRefresh = null;
    target.mCarName = null;
    target.banner = null;
    target.mSeizeSeat = null;
  }
}
