/*
 * Binds RecordSharePresenter as the activity-scoped BasePresenter<RecordShareView>, so requests
 * for that type get this presenter.
 */
package com.jalrofen.bikewise.pro.modules.record.share;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;

@dagger.Module
public abstract class RecordShareModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<RecordShareView> presenter(RecordSharePresenter presenter);

}
