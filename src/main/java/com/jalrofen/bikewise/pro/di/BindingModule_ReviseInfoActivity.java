/*
 * Registers ReviseInfoActivity for Dagger Android injection. The class-keyed map supplies a
 * generated factory, and each created subcomponent injects the activity.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.my.revise.ReviseInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.class})
public abstract class BindingModule_ReviseInfoActivity {

    private BindingModule_ReviseInfoActivity() {

    }

    // No modules are listed, so the activity's dependencies must come from the parent graph or
    // from the activity instance itself.
    @ActivityScoped
    @Subcomponent
    public interface ReviseInfoActivitySubcomponent extends AndroidInjector<ReviseInfoActivity> {

        /**
         * The generated create method binds the activity into the new subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviseInfoActivity> {

        }
    }

    // Adds the factory to the injector map under ReviseInfoActivity.class.
    @Binds
    @IntoMap
    @ClassKey(ReviseInfoActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviseInfoActivitySubcomponent.Factory builder);

}
