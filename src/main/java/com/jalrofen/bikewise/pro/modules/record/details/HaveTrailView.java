package com.jalrofen.bikewise.pro.modules.record.details;

import com.jalrofen.bikewise.pro.base.common.BaseView;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeTrackDetails;

/**
 * Contract through which HaveTrailPresenter delivers a fetched track's details on the main thread.
 */
public interface HaveTrailView extends BaseView {

    void bike_track_detail_success(BikeTrackDetails bikeTrackDetails);

}
