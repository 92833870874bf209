/*
 * Binds PayResultPresenter as the BasePresenter<PayResultView> under @ActivityScoped, so one
 * presenter instance is reused within each activity-scoped component.
 */
package com.jalrofen.bikewise.pro.modules.car.payresult;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * 支付结果
 */
@Module
public abstract class PayResultModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<PayResultView> presenter(PayResultPresenter presenter);

}
