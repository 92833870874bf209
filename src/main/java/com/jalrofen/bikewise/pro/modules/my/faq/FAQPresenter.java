/*
 * Fetches one page of FAQ entries through AppApiManager and passes either the result or a failure
 * to the attached FAQView.
 */
package com.jalrofen.bikewise.pro.modules.my.faq;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.FQAListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FAQPresenter extends BasePresenter<FAQView> {

    @Inject
    AppApiManager mApi;

    @Inject
    public FAQPresenter() {

    }

    /**
     * Page number and size go out as strings, so 1 and 20 become "1" and "20". get() is
     * dereferenced while the chain is built, so a view must be attached at call time. The request
     * is bound to that view's base activity lifecycle.
     */
    public void fqa_list(int pageNum, int pageSize) {
        mApi.getReq().fqa_list(String.valueOf(pageNum), String.valueOf(pageSize))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<FQAListBean>() {
                    @Override
                    public void onNext(FQAListBean resBean) {
                        // Skips delivery when no view is attached by the time the response
                        // arrives.
                        if (get() != null)
                        get().setSuccess(resBean);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        if (get() != null)
                        get().setFail();
                    }
                });
    }
}
