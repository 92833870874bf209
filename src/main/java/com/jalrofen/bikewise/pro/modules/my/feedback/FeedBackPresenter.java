/*
 * Fetches one page of the user's feedback through the mApi inherited from BasePresenter and passes
 * either the result or a failure to the attached FeedBackView.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.FeedBackBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FeedBackPresenter extends BasePresenter<FeedBackView> {

    @Inject
    public FeedBackPresenter() {

    }

    /**
     * Page number and size go out as strings, so 2 and 20 become "2" and "20". get() is
     * dereferenced while the chain is built, so a view must be attached at call time.
     */
    public void feedback_list(int pageNum, int pageSize) {
        mApi.getReq().feedback_list(String.valueOf(pageNum), String.valueOf(pageSize))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<FeedBackBean>() {
                    @Override
                    public void onNext(FeedBackBean resBean) {
                        get().setSuccess(resBean);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        get().setFail();
                    }
                });
    }
}
