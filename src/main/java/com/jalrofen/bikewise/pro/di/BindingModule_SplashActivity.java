/*
 * Makes SplashActivity injectable. The activity's class maps to a generated factory, and each
 * subcomponent that factory creates injects the activity.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BindingModule_SplashActivity.SplashActivitySubcomponent.class})
public abstract class BindingModule_SplashActivity {

    private BindingModule_SplashActivity() {

    }

    // The subcomponent lists no modules of its own, so it resolves everything from the parent
    // graph and from the bound activity.
    @ActivityScoped
    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

        /**
         * The activity given to create is bound inside the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {

        }

    }

    // Registers the factory in the class-keyed injector map.
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

}
