/*
 * Registers NicknameActivity with Dagger Android. The class-keyed map entry supplies a factory,
 * and that factory builds a fresh activity subcomponent from NicknameModule and the parent's
 * bindings, then injects the activity's members.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknameActivity;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknameModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BindingModule_NicknameActivity.NicknameActivitySubcomponent.class})
public abstract class BindingModule_NicknameActivity {

    // The private constructor is enough because Dagger never instantiates a module whose methods
    // are all abstract.
    private BindingModule_NicknameActivity() {

    }

    // ActivityScoped bindings live as long as one subcomponent, which means one injected activity
    // instance.
    @ActivityScoped
    @Subcomponent(
            modules = {NicknameModule.class})
    public interface NicknameActivitySubcomponent extends AndroidInjector<NicknameActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NicknameActivity> {

        }

    }

    // The dispatching injector finds the factory by looking up the activity's class in this map.
    @Binds
    @IntoMap
    @ClassKey(NicknameActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NicknameActivitySubcomponent.Factory builder);

}
