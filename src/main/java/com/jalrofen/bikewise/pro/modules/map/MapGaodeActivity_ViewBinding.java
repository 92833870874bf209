/*
 * Extends the parent binding: the super constructor binds the shared views and then this class
 * binds the map view. `unbind` clears the map view, then lets the parent clear its fields, and
 * throws on a second call.
 */
package com.jalrofen.bikewise.pro.modules.map;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jalrofen.bikewise.pro.R;

public class MapGaodeActivity_ViewBinding extends MapActivity_ViewBinding {
  private MapGaodeActivity target;

  public MapGaodeActivity_ViewBinding(MapGaodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapGaodeActivity_ViewBinding(MapGaodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    MapGaodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    super.unbind();
  }
}
