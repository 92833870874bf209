/*
 * Binds HelpPresenter as the BasePresenter<HelpView> of the help screen, one instance per activity
 * scope.
 */
package com.jalrofen.bikewise.pro.modules.car.help;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HelpModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<HelpView> presenter(HelpPresenter presenter);

}
