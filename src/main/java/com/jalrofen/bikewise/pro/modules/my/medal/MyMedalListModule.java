/*
 * Tells Dagger to supply MyMedalListPresenter wherever a BasePresenter<MyMedalListView> is needed,
 * one instance per activity scope.
 */
package com.jalrofen.bikewise.pro.modules.my.medal;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyMedalListModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<MyMedalListView> presenter(MyMedalListPresenter presenter);

}
