/*
 * Hosts a Google Maps MapView for the ride screen and gives the loaded GoogleMap to the injected
 * GoGooglePresenter, which the base activity receives through createPresenter(). The activity
 * forwards its lifecycle to the MapView itself and stores the map's saved state in a nested Bundle
 * under MAPVIEW_BUNDLE_KEY. Once the map is ready and location permission is reported, it turns on
 * the my-location layer. Pause and stop reach the MapView only after a back press, so otherwise
 * the map keeps running until onDestroy().
 */
package com.jalrofen.bikewise.pro.modules.map.go;

import android.Manifest;
import android.os.Bundle;

import butterknife.BindView;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.utils.JMPermissions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import javax.inject.Inject;

public class GoGoogleActivity extends GoAllActivity implements OnMapReadyCallback {
    private static final String MAPVIEW_BUNDLE_KEY = "MapViewBundleKey";

    @BindView(R.id.map)
    MapView mMapView;
    @Inject
    GoGooglePresenter mPresenter;
    /**
     * Set by onBackPressed(). It decides whether onPause() and onStop() are passed on to the
     * MapView.
     */
    private boolean isQuit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY);
        }
        mMapView = this.findViewById(R.id.map);
        // Restore the map state from the saved sub-Bundle, or null if there is none.
        mMapView.onCreate(mapViewBundle);
        mMapView.getMapAsync(this);

    }

    @Override
    public void onBackPressed() {
        isQuit = true;
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Reusing an existing sub-Bundle, or attaching a new one before the MapView writes into
        // it, makes the map state end up inside outState.
        Bundle mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY);
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle);
        }

        mMapView.onSaveInstanceState(mapViewBundle);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    protected GoAllPresenter<GoAllView> createPresenter() {
        // Returns the field set by GoGoogleActivity_MembersInjector; it stays null until that
        // injection has run.
        return mPresenter;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The presenter's start(), startLocation(), finish() and onDestroy() all use this map, so
        // they depend on this call having happened first.
        mPresenter.setGoogleMap(googleMap);

        if (JMPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // setMyLocationEnabled runs only when JMPermissions reports the location permissions.
            // The layer it enables is what lets the presenter's OnMyLocationChangeListener receive
            // fixes; the default button stays hidden.
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isQuit) {
            mMapView.onStop();
        }
    }

    @Override
    protected void onPause() {
        if (isQuit) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_go_google;
    }

}
