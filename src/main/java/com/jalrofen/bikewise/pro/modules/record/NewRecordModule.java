/*
 * Binds NewRecordPresenter as the BasePresenter<NewRecordView> that callers ask for, scoped with
 * ActivityScoped.
 */
package com.jalrofen.bikewise.pro.modules.record;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NewRecordModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<NewRecordView> presenter(NewRecordPresenter presenter);
}
