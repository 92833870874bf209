/*
 * Wires RevisePwdActivity into Dagger Android. A map entry keyed by the activity class yields a
 * generated factory, and each call to it creates a subcomponent that joins RevisePwdModule with
 * the parent bindings and injects the activity.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.my.pwd.RevisePwdActivity;
import com.jalrofen.bikewise.pro.modules.my.pwd.RevisePwdModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.class})
public abstract class BindingModule_RevisePwdActivity {

    // An abstract module that has only abstract bindings needs no instance, so the constructor
    // stays private.
    private BindingModule_RevisePwdActivity() {

    }

    // ActivityScoped objects live and die with one subcomponent, which serves one activity.
    @ActivityScoped
    @Subcomponent(
            modules = {RevisePwdModule.class})
    public interface RevisePwdActivitySubcomponent extends AndroidInjector<RevisePwdActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RevisePwdActivity> {

        }

    }

    // Lets the dispatching injector find this factory by the activity's class.
    @Binds
    @IntoMap
    @ClassKey(RevisePwdActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RevisePwdActivitySubcomponent.Factory builder);

}
