/*
 * Dagger module binding SuccessRegisterPresenter as the activity-scoped
 * BasePresenter<SuccessRegisterView>, one instance per scope.
 */
package com.jalrofen.bikewise.pro.modules.register.success;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SuccessRegisterModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<SuccessRegisterView> presenter(SuccessRegisterPresenter presenter);

}
