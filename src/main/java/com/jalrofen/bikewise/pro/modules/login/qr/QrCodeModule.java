/*
 * Binds QrCodePresenter as the BasePresenter<QrCodeView> implementation.
 */
package com.jalrofen.bikewise.pro.modules.login.qr;

import com.jalrofen.bikewise.pro.base.common.BasePresenter;
import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class QrCodeModule {

    /**
     * ActivityScoped gives one presenter per activity scope.
     */
    @ActivityScoped
    @Binds
    abstract BasePresenter<QrCodeView> presenter(QrCodePresenter presenter);
}
