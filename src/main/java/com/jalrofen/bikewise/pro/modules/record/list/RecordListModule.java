/*
 * Provides the presenter binding so the activity scope's BasePresenter<RecordListView> resolves to
 * RecordListPresenter.
 */
package com.jalrofen.bikewise.pro.modules.record.list;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RecordListModule {
    @ActivityScoped
    @Binds
    abstract BasePresenter<RecordListView> presenter(RecordListPresenter presenter);
}
