/*
 * Sends the system message requests through mApi.getReq() and delivers each result on the Android
 * main thread. msg_list reports to setSuccess or setFail for paging. msg_clear and del hand a
 * LoadingDialog to their subscriber, and on success they call the view's msg_clear so the list
 * reloads from the top. msg_hot_clear changes one message and its dot in place. msg_list,
 * msg_clear and del are tied to the activity's lifecycle through bindToLifecycle.
 */
package com.jalrofen.bikewise.pro.modules.my.news;

import android.view.View;

import com.jalrofen.bikewise.pro.R;
import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.ToastUtils;
import com.jalrofen.bikewise.pro.modules.dialog.LoadingDialog;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.SystemNewsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 系统通知
 */
public class SystemNewsPresenter extends BasePresenter<SystemNewsView> {
    @Inject
    public SystemNewsPresenter() {
    }

    //标记资讯已读
    public void msg_hot_clear(SystemNewsBean.Message message, View readStatus) {
        // Sends the message id together with the literal "4".
        mApi.getReq().msg_hot_clear(message.id, "4")
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }

                    @Override
                    public void onNext(String s) {
                        // Changes both the bean and the visible dot, so the row looks read without
                        // reloading the list.
                        message.readStatus = "1";
                        readStatus.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * The paging numbers are sent as strings. For example, pageNum 2 and pageSize 10 become "2"
     * and "10".
     */
    public void msg_list(int pageNum, int pageSize) {
        //通知列表
        mApi.getReq().msg_list(pageNum + "", pageSize + "")
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<SystemNewsBean>() {
                    // An app error code calls setFail, so the list screen can leave its loading
                    // state.
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        get().setFail();
                    }

                    // The view decides whether to replace the list or append to it.
                    @Override
                    public void onNext(SystemNewsBean systemNewsBean) {
                        get().setSuccess(systemNewsBean);
                    }
                });
    }

    //全部已读
    public void msg_clear() {
        mApi.getReq().msg_clear()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }

                    // Calls back to the view, which scrolls to the top and refreshes so the
                    // server's read state is shown.
                    @Override
                    public void onNext(String s) {
                        get().msg_clear();
                    }
                });
    }

    public void del(String id) {
        mApi.getReq().delete_msg(id)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }

                    @Override
                    public void onNext(String s) {
                        // After the toast, the view's msg_clear reloads the list so the deleted
                        // message is gone.
                        ToastUtils.showLong(R.string.delete_success);
                        get().msg_clear();
                    }
                });

    }

}
