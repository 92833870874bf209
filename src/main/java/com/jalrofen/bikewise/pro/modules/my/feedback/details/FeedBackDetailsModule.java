/*
 * Binds FeedBackDetailsPresenter as the BasePresenter for this view, with one instance per
 * activity scope.
 */
package com.jalrofen.bikewise.pro.modules.my.feedback.details;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedBackDetailsModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<FeedBackDetailsView> presenter(FeedBackDetailsPresenter presenter);

}
