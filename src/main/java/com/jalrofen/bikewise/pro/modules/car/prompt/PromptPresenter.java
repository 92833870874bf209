/*
 * Sends PromptActivity's requests through mApi.getReq(): the message page, marking one message
 * read, marking all read, and deleting one message. Each request switches to the main thread
 * before its subscriber runs. Results go back to the view returned by get(). Marking all read and
 * deleting both finish with allReadSuccess, and bike_list finishes with setSuccess or setFail.
 */
package com.jalrofen.bikewise.pro.modules.car.prompt;

import android.view.View;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.BikerExceptionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 提示消息
 */
public class PromptPresenter extends BasePresenter<PromptView> {


    @Inject
    public PromptPresenter() {
    }


    /**
     * Changes local state only after the server succeeds: the item's read field becomes "1" and
     * its marker is hidden. Errors are ignored, so the row stays as it was.
     */
    public void msg_hot_clear(BikerExceptionBean.BikerException exception, View read) {//某一个 标记已读
        mApi.getReq().msg_hot_clear(exception.id, "1")
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {

                    }

                    @Override
                    public void onNext(String bean) {
                        exception.read = "1";
                        read.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Both numbers are sent as strings, so page 1 with size 10 goes out as "1" and "10". Any app
     * error calls setFail.
     */
    public void bike_list(int pageNum, int pageSize) {
        mApi.getReq().bike_list(String.valueOf(pageNum), String.valueOf(pageSize))
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikerExceptionBean>() {
                    @Override
                    public void onNext(BikerExceptionBean bean) {
                        get().setSuccess(bean);
                    }
                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {
                        get().setFail();
                    }
                });
    }

    /**
     * A new LoadingDialog goes to the subscriber for this request. A success calls allReadSuccess,
     * which scrolls the list to the top and refreshes it.
     */
    public void bike_exception_clear() {
        mApi.getReq().bike_exception_clear()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String bean) {
                        get().allReadSuccess();
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {

                    }
                });
    }

    /**
     * A success shows the delete_success toast and then calls allReadSuccess, which scrolls to the
     * top and refreshes the list. Errors are ignored.
     */
    public void del(String id) {
        mApi.getReq().del_bike_exception(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String bean) {
                        ToastUtils.showLong(R.string.delete_success);
                        get().allReadSuccess();
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {

                    }
                });
    }

}
