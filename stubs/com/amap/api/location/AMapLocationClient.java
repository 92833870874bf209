// Stand-in for AMap's com.amap.api.location.AMapLocationClient (the AMap location SDK is not served): hands on
// the fixes of Android's LocationManager (GPS and network providers) on the main thread. No checked exception
// on the constructor.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final LocationManager locationManager;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final LocationListener fixes = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.onceLocation) stopLocation();
            if (listener != null) listener.onLocationChanged(new AMapLocation(location));
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Without the location permission the listener gets one error (code 12) and no fixes. */
    public void startLocation() {
        stopLocation();
        List<String> providers = locationManager.getAllProviders();
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (providers.contains(provider)) {
                    locationManager.requestLocationUpdates(provider, option.interval, 0f, fixes, Looper.getMainLooper());
                    started = true;
                }
            }
        } catch (SecurityException noPermission) {
            stopLocation();
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation("lbs", AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
            }
        }
    }

    public void stopLocation() {
        if (started) locationManager.removeUpdates(fixes);
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
