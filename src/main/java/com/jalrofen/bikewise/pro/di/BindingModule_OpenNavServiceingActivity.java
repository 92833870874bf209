/*
 * Connects OpenNavServiceingActivity to Dagger Android injection. A map entry keyed by the
 * activity class yields a generated factory, and each call to it creates a separate subcomponent.
 * That subcomponent combines OpenNavServiceingModule with the parent graph and injects the given
 * activity.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.car.nav.OpenNavServiceingActivity;
import com.jalrofen.bikewise.pro.modules.car.nav.OpenNavServiceingModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponent is declared here so that the parent component including this module can create
 * it.
 */
@Module(subcomponents = {BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent.class})
public abstract class BindingModule_OpenNavServiceingActivity {

    private BindingModule_OpenNavServiceingActivity() {

    }

    @ActivityScoped
    @Subcomponent(
            modules = {OpenNavServiceingModule.class})
    public interface OpenNavServiceingActivitySubcomponent extends AndroidInjector<OpenNavServiceingActivity> {

        // Dagger implements this factory, and its create method binds the passed activity into the
        // new subcomponent's graph.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<OpenNavServiceingActivity> {

        }

    }

    // Binds the factory into the class-keyed injector map, so lookups for this activity class find
    // it.
    @Binds
    @IntoMap
    @ClassKey(OpenNavServiceingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OpenNavServiceingActivitySubcomponent.Factory builder);

}
