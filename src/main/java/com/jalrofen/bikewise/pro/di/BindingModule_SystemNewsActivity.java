/*
 * Connects SystemNewsActivity to Dagger Android injection. Looking up the activity class in the
 * injector map returns a generated factory, which builds a per-activity subcomponent from
 * SystemNewsModule and the enclosing graph and then injects the activity.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.my.news.SystemNewsActivity;
import com.jalrofen.bikewise.pro.modules.my.news.SystemNewsModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.class})
public abstract class BindingModule_SystemNewsActivity {

    // Dagger reads only the abstract declarations and never creates this module.
    private BindingModule_SystemNewsActivity() {

    }

    // Bindings in this scope are shared only within the one subcomponent built for a given
    // activity instance.
    @ActivityScoped
    @Subcomponent(
            modules = {SystemNewsModule.class})
    public interface SystemNewsActivitySubcomponent extends AndroidInjector<SystemNewsActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SystemNewsActivity> {

        }

    }

    // Binds the factory into the map that the dispatching injector reads by class key.
    @Binds
    @IntoMap
    @ClassKey(SystemNewsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SystemNewsActivitySubcomponent.Factory builder);

}
