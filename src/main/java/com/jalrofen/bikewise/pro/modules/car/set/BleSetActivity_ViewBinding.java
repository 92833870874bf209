/*
 * Butter Knife binding for BleSetActivity. The constructor looks up each required widget by id
 * under a root view, casts it to the declared class and stores it in the activity's matching
 * field. unbind reverses this: it nulls every one of those fields and the stored target. The two
 * calls pair one to one; a second unbind throws.
 */
package com.jalrofen.bikewise.pro.modules.car.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.widget.JMSwitchButton;
import com.jalrofen.bikewise.pro.base.common.widget.seekbar.JMSeekBar;

public class BleSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here to tell that the bindings were
   * already cleared.
   */
  private BleSetActivity target;

  @UiThread
  public BleSetActivity_ViewBinding(BleSetActivity target) {
    // The decor view is the root of the whole window, so every id is searched across the
    // activity's content. This must run after the content view is set, or the lookups find nothing
    // and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleSetActivity_ViewBinding(BleSetActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mLight = Utils.findRequiredViewAsType(source, R.id.light, "field 'mLight'", JMSeekBar.class);
    target.mAutoOffSeekBar = Utils.findRequiredViewAsType(source, R.id.auto_off_seekBar, "field 'mAutoOffSeekBar'", JMSeekBar.class);
    target.mUnitRadioGroup = Utils.findRequiredViewAsType(source, R.id.unit_radio_group, "field 'mUnitRadioGroup'", RadioGroup.class);
    target.mKm = Utils.findRequiredViewAsType(source, R.id.km, "field 'mKm'", RadioButton.class);
    target.mMiles = Utils.findRequiredViewAsType(source, R.id.miles, "field 'mMiles'", RadioButton.class);
    target.mPowerGear = Utils.findRequiredViewAsType(source, R.id.powerGear, "field 'mPowerGear'", TextView.class);
    target.mAddGear = Utils.findRequiredViewAsType(source, R.id.add_gear, "field 'mAddGear'", ImageView.class);
    target.mCutGear = Utils.findRequiredViewAsType(source, R.id.cut_gear, "field 'mCutGear'", ImageView.class);
    // The group and its two radio buttons are bound separately, so the activity can both listen on
    // the group and check a single button.
    target.mStarToverGroup = Utils.findRequiredViewAsType(source, R.id.star_tover_group, "field 'mStarToverGroup'", RadioGroup.class);
    target.mStarToverZero = Utils.findRequiredViewAsType(source, R.id.star_tover_zero, "field 'mStarToverZero'", RadioButton.class);
    target.mStarToverNotZero = Utils.findRequiredViewAsType(source, R.id.star_tover_not_zero, "field 'mStarToverNotZero'", RadioButton.class);
    // The layout must use the JMSwitchButton class here; a plain switch widget fails the cast.
    target.mCruiseSwitch = Utils.findRequiredViewAsType(source, R.id.cruiseSwitch, "field 'mCruiseSwitch'", JMSwitchButton.class);
    target.mSelfChecking = Utils.findRequiredViewAsType(source, R.id.self_checking, "field 'mSelfChecking'", LinearLayout.class);
    target.mRateLimiting = Utils.findRequiredViewAsType(source, R.id.rate_limiting, "field 'mRateLimiting'", TextView.class);
    target.mAddSpeed = Utils.findRequiredViewAsType(source, R.id.add_speed, "field 'mAddSpeed'", ImageView.class);
    target.mCutSpeed = Utils.findRequiredViewAsType(source, R.id.cut_speed, "field 'mCutSpeed'", ImageView.class);
    // Row containers are bound as LinearLayout; the layout must declare each one as that class or
    // a subclass.
    target.mAutoOffLayout = Utils.findRequiredViewAsType(source, R.id.autoOffLayout, "field 'mAutoOffLayout'", LinearLayout.class);
    target.mLightLayout = Utils.findRequiredViewAsType(source, R.id.lightLayout, "field 'mLightLayout'", LinearLayout.class);
    target.mUnitLayout = Utils.findRequiredViewAsType(source, R.id.unitLayout, "field 'mUnitLayout'", LinearLayout.class);
    target.mCruiseLayout = Utils.findRequiredViewAsType(source, R.id.cruiseLayout, "field 'mCruiseLayout'", LinearLayout.class);
    target.mGearLayout = Utils.findRequiredViewAsType(source, R.id.gearLayout, "field 'mGearLayout'", LinearLayout.class);
    target.mStarToverLayout = Utils.findRequiredViewAsType(source, R.id.starToverLayout, "field 'mStarToverLayout'", LinearLayout.class);
    target.mPedalLayout = Utils.findRequiredViewAsType(source, R.id.pedalLayout, "field 'mPedalLayout'", LinearLayout.class);
    target.mRateLimitingLayout = Utils.findRequiredViewAsType(source, R.id.rateLimitingLayout, "field 'mRateLimitingLayout'", LinearLayout.class);
    // Every field listed in the constructor is nulled again in unbind; a field added to one list
    // must be added to the other.
    target.mCarNickName = Utils.findRequiredViewAsType(source, R.id.carNickName, "field 'mCarNickName'", TextView.class);
    target.mBatteryLayout = Utils.findRequiredViewAsType(source, R.id.batteryLayout, "field 'mBatteryLayout'", LinearLayout.class);
    target.mBatteryOrder = Utils.findRequiredViewAsType(source, R.id.batteryOrder, "field 'mBatteryOrder'", TextView.class);
    target.mBatteryLoss = Utils.findRequiredViewAsType(source, R.id.batteryLoss, "field 'mBatteryLoss'", TextView.class);
    target.mBatteryCharge = Utils.findRequiredViewAsType(source, R.id.batteryCharge, "field 'mBatteryCharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleSetActivity target = this.target;
    // Copying the field to a local and checking it first makes a repeated unbind fail loudly
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the cleared state is recorded even while the views are being
    // released.
    this.target = null;

    // After this the activity holds no reference to the view tree; any later access to these
    // fields in the activity reads null.
    target.mLight = null;
    target.mAutoOffSeekBar = null;
    target.mUnitRadioGroup = null;
    target.mKm = null;
    target.mMiles = null;
    target.mPowerGear = null;
    target.mAddGear = null;
    target.mCutGear = null;
    target.mStarToverGroup = null;
    target.mStarToverZero = null;
    target.mStarToverNotZero = null;
    target.mCruiseSwitch = null;
    target.mSelfChecking = null;
    target.mRateLimiting = null;
    target.mAddSpeed = null;
    target.mCutSpeed = null;
    target.mAutoOffLayout = null;
    target.mLightLayout = null;
    target.mUnitLayout = null;
    target.mCruiseLayout = null;
    target.mGearLayout = null;
    target.mStarToverLayout = null;
    target.mPedalLayout = null;
    target.mRateLimitingLayout = null;
    target.mCarNickName = null;
    target.mBatteryLayout = null;
    target.mBatteryOrder = null;
    target.mBatteryLoss = null;
    target.mBatteryCharge = null;
  }
}
