/*
 * This Dagger module makes a request for BasePresenter of NicknameView yield the
 * NicknamePresenter, scoped to the activity.
 */
package com.jalrofen.bikewise.pro.modules.login.nickname;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class NicknameModule {

    // Binds the presenter into this Module.
    @ActivityScoped
    @Binds
    abstract BasePresenter<NicknameView> presenter(NicknamePresenter presenter);
}
