/*
 * Runs the parent binding for the shared ride views first, then looks up the map view with id map,
 * and clears that field again on unbind.
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jalrofen.bikewise.pro.R;

/**
 * Binds the map view on top of the bindings made by the parent class.
 */
public class GoGaodeActivity_ViewBinding extends GoAllActivity_ViewBinding {
  private GoGaodeActivity target;

  public GoGaodeActivity_ViewBinding(GoGaodeActivity target) {
    // When no root view is passed, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GoGaodeActivity_ViewBinding(GoGaodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    GoGaodeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class's own field is cleared before the parent's, the reverse of the binding order.
    target.mapView = null;

    super.unbind();
  }
}
