/*
 * Connects RenewNavServiceActivity to Dagger Android injection. A map entry keyed by the activity
 * class holds a generated factory. Each call to that factory creates a fresh subcomponent that
 * merges RenewNavServiceModule with the parent graph and injects the supplied activity.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.car.renew.RenewNavServiceActivity;
import com.jalrofen.bikewise.pro.modules.car.renew.RenewNavServiceModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent.class})
public abstract class BindingModule_RenewNavServiceActivity {

    // Dagger calls only the abstract binding declaration, so the module itself is never
    // instantiated.
    private BindingModule_RenewNavServiceActivity() {

    }

    @ActivityScoped
    @Subcomponent(
            modules = {RenewNavServiceModule.class})
    public interface RenewNavServiceActivitySubcomponent extends AndroidInjector<RenewNavServiceActivity> {

        // Dagger generates the implementation of this factory, and the activity passed to create
        // becomes a binding in the subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RenewNavServiceActivity> {

        }

    }

    // Places the factory in the class-keyed map that the dispatching injector reads.
    @Binds
    @IntoMap
    @ClassKey(RenewNavServiceActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RenewNavServiceActivitySubcomponent.Factory builder);

}
