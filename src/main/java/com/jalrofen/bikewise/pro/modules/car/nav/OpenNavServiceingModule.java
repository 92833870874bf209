/*
 * Dagger module that binds OpenNavServiceingPresenter as the BasePresenter<OpenNavServiceingView>,
 * one instance per activity scope.
 */
package com.jalrofen.bikewise.pro.modules.car.nav;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class  OpenNavServiceingModule {

    // Expose  to the Dagger2 Component
    @ActivityScoped
    @Binds
    abstract BasePresenter<OpenNavServiceingView> presenter(OpenNavServiceingPresenter presenter);

}
