/*
 * Root singleton graph built from the App instance and the three listed modules; it injects the
 * application, whose injector map then gives each screen its own child graph.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.App;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;
import dagger.android.support.DaggerApplication;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        BindingModule.class,
        AndroidSupportInjectionModule.class,
        ApplicationModule.class
})
public interface AppComponent extends AndroidInjector<DaggerApplication> {

    @Component.Builder
    interface Builder {

        /**
         * Must be called before build(), which fails otherwise; App then becomes injectable
         * throughout the graph.
         */
        @BindsInstance
        Builder application(App application);

        AppComponent build();
    }
}
