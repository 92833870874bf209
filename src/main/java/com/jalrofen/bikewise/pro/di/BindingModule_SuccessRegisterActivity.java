/*
 * Registers SuccessRegisterActivity with Dagger Android. A generated factory is stored in the
 * injector map under the activity's class. Each injection request builds a fresh subcomponent that
 * combines SuccessRegisterModule with the parent graph and injects the activity's members.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.register.success.SuccessRegisterActivity;
import com.jalrofen.bikewise.pro.modules.register.success.SuccessRegisterModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Listing the subcomponent lets any including component create it as a child that can see the
 * parent's bindings.
 */
@Module(subcomponents = {BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.class})
public abstract class BindingModule_SuccessRegisterActivity {

    private BindingModule_SuccessRegisterActivity() {

    }

    @ActivityScoped
    @Subcomponent(
            modules = {SuccessRegisterModule.class})
    public interface SuccessRegisterActivitySubcomponent extends AndroidInjector<SuccessRegisterActivity> {

        // Dagger generates this factory, and its create method turns the given activity into a
        // binding for the subcomponent.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SuccessRegisterActivity> {

        }

    }

    // Each class may appear only once as a key in this map, or Dagger reports a duplicate key.
    @Binds
    @IntoMap
    @ClassKey(SuccessRegisterActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SuccessRegisterActivitySubcomponent.Factory builder);

}
