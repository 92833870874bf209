/*
 * ButterKnife binding that runs the base binding, then sets GoGoogleActivity.mMapView from the
 * R.id.map view, and clears it on unbind().
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import android.view.View;

import butterknife.internal.Utils;

import com.jalrofen.bikewise.pro.R;
import com.google.android.gms.maps.MapView;

public class GoGoogleActivity_ViewBinding extends GoAllActivity_ViewBinding {
  private GoGoogleActivity target;

  public GoGoogleActivity_ViewBinding(GoGoogleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoGoogleActivity_ViewBinding(GoGoogleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    GoGoogleActivity target = this.target;
    // A second unbind() throws, because the first call clears target before nulling the field and
    // releasing the base binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    super.unbind();
  }
}
