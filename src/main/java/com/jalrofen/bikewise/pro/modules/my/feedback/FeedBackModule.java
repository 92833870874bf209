/*
 * Binds FeedBackPresenter as the activity-scoped BasePresenter<FeedBackView>, so any request for
 * the base type receives this presenter.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
abstract public class FeedBackModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<FeedBackView> presenter(FeedBackPresenter presenter);
}
