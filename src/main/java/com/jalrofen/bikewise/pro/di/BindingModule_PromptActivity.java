/*
 * Registers PromptActivity for Dagger Android injection. The class-keyed map holds a generated
 * factory that builds a per-activity subcomponent from PromptModule and the enclosing graph, and
 * that subcomponent then injects the activity.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.car.prompt.PromptActivity;
import com.jalrofen.bikewise.pro.modules.car.prompt.PromptModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Any component that includes this module can create the child subcomponent.
 */
@Module(subcomponents = {BindingModule_PromptActivity.PromptActivitySubcomponent.class})
public abstract class BindingModule_PromptActivity {

    private BindingModule_PromptActivity() {

    }

    @ActivityScoped
    @Subcomponent(
            modules = {PromptModule.class})
    public interface PromptActivitySubcomponent extends AndroidInjector<PromptActivity> {

        // The create method generated for this factory accepts the activity and exposes it as a
        // binding inside the subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PromptActivity> {

        }

    }

    // Maps PromptActivity.class to the factory so the dispatching injector can find it.
    @Binds
    @IntoMap
    @ClassKey(PromptActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PromptActivitySubcomponent.Factory builder);

}
