package com.jalrofen.bikewise.pro.modules.record.ranking;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikeRankBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Loads one ranking page for the view. bike_rank sends page, size and period as strings and ties
 * the stream to the activity lifecycle through bindToLifecycle. It then delivers results on the
 * main thread: the own entry through bike_rank_success first, then the page through setSuccess.
 * Server error codes call setFail.
 */
public class RankingPresenter extends BasePresenter<RankingView> {

    @Inject
    public RankingPresenter() {
    }

    //<editor-fold desc="排行榜">
    /**
     * 排行榜
     */
    public void bike_rank(int page, int pagesize, int sort) {
        // get() must return an attached view whose getBaseActivity() supplies the lifecycle
        // binding, so this must only be called while the screen is active.
        mApi.getReq()
                .bike_rank(String.valueOf( page ), String.valueOf( pagesize ) , String.valueOf(sort) )
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeRankBean>() {
                    // Own entry first, then the page, so the own row is filled before the list
                    // updates.
                    @Override
                    public void onNext(BikeRankBean bean) {
                        get().bike_rank_success( bean.me );
                        get().setSuccess( bean.rankPage );
                    }
                    @Override
                    protected void onAppErrorCode(int code, String apiErrorMessage) {
                        get().setFail();
                    }
                });
    }
    //</editor-fold>
}
