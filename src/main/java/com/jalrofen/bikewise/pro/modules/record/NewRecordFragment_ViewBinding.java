/*
 * Binds the fragment's twelve TextView fields to views in an inflated layout and clears them
 * again. The constructor looks up each one by id in source, and findRequiredViewAsType throws an
 * error naming the field if a view is absent or of the wrong type. unbind may be called only once
 * per binding.
 */
package com.jalrofen.bikewise.pro.modules.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;

public class NewRecordFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private NewRecordFragment target;

  public NewRecordFragment_ViewBinding(NewRecordFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error thrown when the lookup fails.
    target.mSumCalorie = Utils.findRequiredViewAsType(source, R.id.sumCalorie, "field 'mSumCalorie'", TextView.class);
    target.mSumCarbonEmission = Utils.findRequiredViewAsType(source, R.id.sumCarbonEmission, "field 'mSumCarbonEmission'", TextView.class);
    target.mSumEconomyTree = Utils.findRequiredViewAsType(source, R.id.sumEconomyTree, "field 'mSumEconomyTree'", TextView.class);
    target.mSumMileage = Utils.findRequiredViewAsType(source, R.id.sumMileage, "field 'mSumMileage'", TextView.class);
    target.mSumMileageUnit = Utils.findRequiredViewAsType(source, R.id.sumMileageUnit, "field 'mSumMileageUnit'", TextView.class);
    target.mSumRidingTime = Utils.findRequiredViewAsType(source, R.id.sumRidingTime, "field 'mSumRidingTime'", TextView.class);
    target.mNoTrailTime = Utils.findRequiredViewAsType(source, R.id.no_trail_time, "field 'mNoTrailTime'", TextView.class);
    target.mNoTrailDis = Utils.findRequiredViewAsType(source, R.id.no_trail_dis, "field 'mNoTrailDis'", TextView.class);
    target.mNoTrailUnit = Utils.findRequiredViewAsType(source, R.id.no_trail_unit, "field 'mNoTrailUnit'", TextView.class);
    target.mHaveTrailTime = Utils.findRequiredViewAsType(source, R.id.have_trail_time, "field 'mHaveTrailTime'", TextView.class);
    target.mHaveTrailDis = Utils.findRequiredViewAsType(source, R.id.have_trail_dis, "field 'mHaveTrailDis'", TextView.class);
    target.mHaveTrailUnit = Utils.findRequiredViewAsType(source, R.id.have_trail_unit, "field 'mHaveTrailUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of running twice.
    NewRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no views, so any later use of these fields throws a
    // NullPointerException.
    target.mSumCalorie = null;
    target.mSumCarbonEmission = null;
    target.mSumEconomyTree = null;
    target.mSumMileage = null;
    target.mSumMileageUnit = null;
    target.mSumRidingTime = null;
    target.mNoTrailTime = null;
    target.mNoTrailDis = null;
    target.mNoTrailUnit = null;
    target.mHaveTrailTime = null;
    target.mHaveTrailDis = null;
    target.mHaveTrailUnit = null;
  }
}
