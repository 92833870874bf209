/*
 * Binds BleSearchPresenter as the BasePresenter<BleSearchView> for the search screen.
 * ActivityScoped keeps one instance within that scope.
 */
package com.jalrofen.bikewise.pro.modules.login.ble;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BleSearchModule {


    @ActivityScoped
    @Binds
    abstract BasePresenter<BleSearchView> presenter(BleSearchPresenter presenter);


}
