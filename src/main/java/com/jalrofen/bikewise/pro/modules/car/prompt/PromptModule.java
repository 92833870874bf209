/*
 * Binds PromptPresenter as the @ActivityScoped BasePresenter<PromptView>, so one instance is
 * reused per activity-scoped component.
 */
package com.jalrofen.bikewise.pro.modules.car.prompt;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

/**
 * 提示消息
 */
@Module
public abstract class PromptModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<PromptView> presenter(PromptPresenter presenter);

}
