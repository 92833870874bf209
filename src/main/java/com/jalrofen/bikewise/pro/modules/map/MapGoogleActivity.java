package com.jalrofen.bikewise.pro.modules.map;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.JMPermissions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

/**
 * Google Maps screen. It receives the map asynchronously and passes it on to the presenter.
 */
public class MapGoogleActivity extends MapActivity implements OnMapReadyCallback {

    @Inject
    MapGooglePresenter presenter;
    /**
     * Set on the first location fix of a live ride, after which fixes no longer centre the camera.
     */
    private boolean isFirst;
    private GoogleMap mMap;
    private Location location;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
        // The cast assumes the layout holds a SupportMapFragment with id map.
        mapFragment.getMapAsync(this);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_map_google;
    }

    @Override
    protected MapAllPresenter<MapAllView> createPresenter() {
        return presenter;
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Prefers the last fix stored by the location listener. Otherwise it falls back to the
        // map's own location, and does nothing if the map is not ready or has none either.
        setOnClick(R.id.location_use, view -> {
            if (null != location) {
                animateCamera(new LatLng(location.getLatitude(), location.getLongitude()));
            } else {
                animateCameraMyLocation();
            }
        });
    }

    /**
     * A null target is ignored. Needs mMap, so it works only after onMapReady.
     */
    private void animateCamera(LatLng latLng) {
        if (null == latLng) return;
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(20)
                .build();

        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }


    private LatLng getUserLatLng() {
        if (null == mMap || null == mMap.getMyLocation()) return null;
        return new LatLng(mMap.getMyLocation().getLatitude(), mMap.getMyLocation().getLongitude());
    }

    private void animateCameraMyLocation() {
        animateCamera(getUserLatLng());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
    }


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The request flag and the map reach the presenter before the permission check, so the
        // track can be drawn without location permission. Without permission the location layer
        // and callbacks below are not set.
        presenter.setRequest(isFinish);
        presenter.setGoogleMap(googleMap);
        mMap = googleMap;

        if (!JMPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }

        mMap.setMyLocationEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);

        // A finished ride does not recentre on load. It only flags the presenter, as the AMap
        // screen does.
        mMap.setOnMapLoadedCallback(() -> {
            if (isFinish) {
                presenter.setRequest(true);
            } else {
                animateCameraMyLocation();
            }
        });


        // Every fix is stored for the location button. A finished ride stops here, and the camera
        // is centred only on the first fix.
        mMap.setOnMyLocationChangeListener(location -> {
            this.location = location;
            if (isFinish) return;

            if (!isFirst) {
                isFirst = true;
                animateCamera(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        });


    }


}
