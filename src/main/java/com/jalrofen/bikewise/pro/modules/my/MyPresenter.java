/*
 * Fetches the rider's medals and message counts from the API and routes the results back to the
 * page. Both requests are bound to the lifecycle of the fragment returned by the view's
 * getBaseFragment, and they deliver on the Android main thread. Medal results go straight to the
 * view callbacks, trimmed to four. Message counts are posted on RxBus as a MsgHotEvent for the
 * fragment's subscription.
 */
package com.jalrofen.bikewise.pro.modules.my;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.utils.RxBus;
import com.jalrofen.bikewise.pro.network.AppApiManager;
import com.jalrofen.bikewise.pro.network.AppRemoteSubscriber;
import com.jalrofen.bikewise.pro.network.parameter.bean.MedalBean;
import com.jalrofen.bikewise.pro.network.parameter.bean.MsgHotBean;
import com.jalrofen.bikewise.pro.send.MsgHotEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class MyPresenter extends BasePresenter<MyView>
{
    @Inject
    AppApiManager mApi;

    @Inject
    public MyPresenter()
    {

    }

    public void medal_list(){
        // Unlike the callbacks below, get() is used unguarded here, so a view must be attached
        // when this is called.
        mApi.getReq().medal_list().observeOn(Schedulers.io()).compose(get().getBaseFragment().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<List<MedalBean>>()
        {
            @Override
            public void onNext(List<MedalBean> medalBeans)
            {
                // A list of seven yields subList(0, 4), a view of the first four; a list of four
                // or fewer passes through as is.
                if(medalBeans.size() > 4){
                    // The view may detach before the response arrives, hence the null checks.
                    if(get() != null){
                        get().medal_list_success(medalBeans.subList(0, 4));
                    }
                }else {
                    if(get() != null){
                        get().medal_list_success(medalBeans);
                    }
                }
            }

            @Override
            protected void onAppErrorCode(int code, String error)
            {
                if(get() != null){
                    get().medal_list_fail();
                }
            }
        });
    }

    public void msg_hot(){
        mApi.getReq().msg_hot().observeOn(Schedulers.io()).compose(get().getBaseFragment().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<MsgHotBean>()
        {
            @Override
            public void onNext(MsgHotBean msgHotBean)
            {
                // A null bean posts nothing, and errors are ignored, so the dot keeps its current
                // state.
                if(msgHotBean != null){
                    MsgHotEvent msgHotEvent = new MsgHotEvent();
                    msgHotEvent.msgHotBean = msgHotBean;
                    RxBus.send(msgHotEvent);
                }
            }

            @Override
            protected void onAppErrorCode(int code, String error)
            {

            }
        });
    }
}
