package com.jalrofen.bikewise.pro.base.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jalrofen.bikewise.pro.network.AppApiManager;

import javax.inject.Inject;

/**
 * MVP 的 Presenter 层
 * BaseActivity / BaseFragment 在 initView 之前 attachView，并把它加为生命周期观察者，onDestroy 时 detachView
 */
public class BasePresenter<V extends BaseView> implements DefaultLifecycleObserver {

    /**
     * 由 BasePresenter_MembersInjector 注入，子类直接用 mApi.getReq()
     */
    @Inject
    protected AppApiManager mApi;

    private V mView;

    void attachView(V view) {
        mView = view;
    }

    void detachView() {
        mView = null;
    }

    /**
     * detach 之后返回 null
     */
    public V get() {
        return mView;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        detachView();
    }
}
