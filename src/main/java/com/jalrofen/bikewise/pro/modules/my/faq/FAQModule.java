/*
 * Binds FAQPresenter as the activity-scoped BasePresenter<FAQView>, so any request for the base
 * type receives this presenter.
 */
package com.jalrofen.bikewise.pro.modules.my.faq;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
abstract public class FAQModule {

    @ActivityScoped
    @Binds
    abstract BasePresenter<FAQView> presenter(FAQPresenter presenter);
}
