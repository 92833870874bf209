/*
 * Binds the AMap view of GaodeHaveTrailActivity on top of the views that
 * HaveTrailActivity_ViewBinding binds, and unbinds in reverse order: its own field first, then the
 * parent's.
 */
package com.jalrofen.bikewise.pro.modules.record.details;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.jalrofen.bikewise.pro.R;

/**
 * The required-view lookup throws if the layout has no view with id map, or if that view is not a
 * TextureMapView.
 */
public class GaodeHaveTrailActivity_ViewBinding extends HaveTrailActivity_ViewBinding {
  private GaodeHaveTrailActivity target;

  public GaodeHaveTrailActivity_ViewBinding(GaodeHaveTrailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GaodeHaveTrailActivity_ViewBinding(GaodeHaveTrailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    GaodeHaveTrailActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    super.unbind();
  }
}
