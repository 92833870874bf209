/*
 * Makes ResettingPwdActivity injectable. A generated factory sits in the injector map under the
 * activity's class. Each injection builds a new subcomponent from ResettingPwdModule and the
 * parent bindings, then fills in the activity's members.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.login.reseting.ResettingPwdActivity;
import com.jalrofen.bikewise.pro.modules.login.reseting.ResettingPwdModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The child subcomponent can be created only through a component that includes this module.
 */
@Module(subcomponents = {BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent.class})
public abstract class BindingModule_ResettingPwdActivity {

    private BindingModule_ResettingPwdActivity() {

    }

    // Each injected activity gets its own subcomponent, so ActivityScoped objects are not shared
    // between activity instances.
    @ActivityScoped
    @Subcomponent(
            modules = {ResettingPwdModule.class})
    public interface ResettingPwdActivitySubcomponent extends AndroidInjector<ResettingPwdActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ResettingPwdActivity> {

        }

    }

    // The ClassKey sets which class this factory serves in the map.
    @Binds
    @IntoMap
    @ClassKey(ResettingPwdActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResettingPwdActivitySubcomponent.Factory builder);

}
