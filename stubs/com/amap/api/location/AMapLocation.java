// Stand-in for AMap's com.amap.api.location.AMapLocation (the AMap location SDK is not served): a fix from
// Android's LocationManager, or an error with no position.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** The location permission is missing. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    private final int errorCode;

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
    }

    AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    /** 0 for a fix. */
    public int getErrorCode() {
        return errorCode;
    }
}
