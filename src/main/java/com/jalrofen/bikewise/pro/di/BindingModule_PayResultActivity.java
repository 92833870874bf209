/*
 * Makes PayResultActivity injectable. A generated factory is stored in the injector map under the
 * activity's class. Each injection creates a new subcomponent from PayResultModule plus the parent
 * bindings and fills in the activity's members.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.car.payresult.PayResultActivity;
import com.jalrofen.bikewise.pro.modules.car.payresult.PayResultModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BindingModule_PayResultActivity.PayResultActivitySubcomponent.class})
public abstract class BindingModule_PayResultActivity {

    // Dagger uses only the abstract declarations and never creates an instance of this module.
    private BindingModule_PayResultActivity() {

    }

    // ActivityScoped bindings are reused within one subcomponent but not across separate activity
    // instances.
    @ActivityScoped
    @Subcomponent(
            modules = {PayResultModule.class})
    public interface PayResultActivitySubcomponent extends AndroidInjector<PayResultActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PayResultActivity> {

        }

    }

    // Each class key may appear only once in this map, or Dagger reports a duplicate key.
    @Binds
    @IntoMap
    @ClassKey(PayResultActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayResultActivitySubcomponent.Factory builder);

}
