/*
 * Declares three app-wide objects, each built with its no-argument constructor; @Singleton ties
 * them to the singleton root component, so all screens share one instance of each.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public abstract class ApplicationModule {

    @Provides
    @Singleton
    static AppApiManager apiManager() {
        return new AppApiManager();
    }

    @Provides
    @Singleton
    static LocalFileUtils localFileUtils() {
        return new LocalFileUtils();
    }

    @Provides
    @Singleton
    static OnGoToMapListenerManager onGoToMapListenerManager() {
        return new OnGoToMapListenerManager();
    }

}
