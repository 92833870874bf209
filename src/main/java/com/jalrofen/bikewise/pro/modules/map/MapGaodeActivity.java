/*
 * Concrete map screen built on AMap's `TextureMapView`, which forwards the activity lifecycle
 * calls to the map view. `processLogic` creates and styles the location layer once, hands the map
 * to the presenter and listens for location fixes and map load. In live mode the first nonzero
 * fix, or the map finishing its load, centers the camera on the user at zoom 15. In finished mode,
 * map load instead sets the presenter's request flag. Finishing a ride recenters on the last fix
 * before the base class builds and sends the body.
 */
package com.jalrofen.bikewise.pro.modules.map;

import android.location.Location;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.jalrofen.bikewise.pro.R;

import javax.inject.Inject;

public class MapGaodeActivity extends MapActivity implements AMap.OnMyLocationChangeListener, AMap.OnMapLoadedListener {
    private MyLocationStyle myLocationStyle;
    @BindView(R.id.map)
    TextureMapView mapView;
    @Inject
    MapGaodePresenter presenter;
    private AMap aMap;
    private Location location;
    /**
     * False until the first usable fix arrives, then true, so only that first fix moves the camera
     * automatically.
     */
    private boolean isFirst;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // `TextureMapView` needs its own `onCreate`, with the saved state, from the host activity.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_map_gaode;
    }


    @Override
    protected MapAllPresenter<MapAllView> createPresenter() {
        // Returns the injected instance, so registration, removal and `finish` all use one
        // presenter.
        return presenter;
    }

    @Override
    protected void setListener() {
        super.setListener();
        setOnClick(R.id.location_use, v -> locationUse());
    }

    /**
     * Does nothing without a fix or in finished mode, so a finished ride's map is not pulled to
     * the user's current position.
     */
    private void locationUse() {
        if (location == null) {
            return;
        }

        if (isFinish) {
            return;
        }

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(15f)
                        .build()));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // The map is fetched and styled only once, but the presenter hookup and listeners are set
        // on every call.
        if (aMap == null) {

            aMap = mapView.getMap();
            setUpMap();
        }
        presenter.setMap(aMap);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapLoadedListener(this);

    }


    private void setUpMap() {

        aMap.setMyLocationEnabled(true);

        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        // Transparent stroke and fill hide the accuracy circle, leaving only the navigation icon.
        myLocationStyle.strokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, android.R.color.transparent));
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.pic_navigation));
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    public void onMyLocationChange(Location location) {
        if (location != null) {

            // A fix with latitude or longitude exactly 0 is dropped, e.g. (0.0, 116.4), and the
            // last stored fix is kept.
            if (location.getLatitude() == 0 || location.getLongitude() == 0) {
                return;
            }
            this.location = location;

            if (!isFirst) {
                isFirst = true;
                locationUse();
            }
        }
    }

    @Override
    protected void finishCar() {
        // Recenters before the body is built; this path does not check `isFinish` and is a no-op
        // without a fix.
        finishFirstLocationUse();
        super.finishCar();
    }

    private void finishFirstLocationUse() {

        if (location == null) {
            return;
        }

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(15f)
                        .build()));
    }


    @Override
    public void onMapLoaded() {

        // Finished mode only flags the presenter; live mode centers on the stored fix, which is a
        // no-op if none has arrived yet.
        if (isFinish) {

            presenter.setRequest(true);

        } else {
            locationUse();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        // The base teardown unregisters the presenter before the map view itself is destroyed.
        super.onDestroy();
        mapView.onDestroy();
    }
}
