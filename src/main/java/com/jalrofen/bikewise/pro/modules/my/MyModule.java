/*
 * Supplies MyPresenter wherever a BasePresenter<MyView> is requested, under the ActivityScoped
 * scope.
 */
package com.jalrofen.bikewise.pro.modules.my;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MyModule
{
    @ActivityScoped
    @Binds
    abstract BasePresenter<MyView> presenter(MyPresenter presenter);
}
