/*
 * Dagger binding module with no provider bodies: the abstract @Binds method only maps one type
 * onto another, and Dagger constructs the RegisterPresenter itself.
 */
package com.jalrofen.bikewise.pro.modules.register;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RegisterModule {

    /**
     * One RegisterPresenter per activity scope answers requests for BasePresenter<RegisterView>.
     */
    @ActivityScoped
    @Binds
    abstract BasePresenter<RegisterView> presenter(RegisterPresenter presenter);

}
