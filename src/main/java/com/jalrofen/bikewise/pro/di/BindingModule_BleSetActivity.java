package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetActivity;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link BleSetActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_BleSetActivity.BleSetActivitySubcomponent.class)
public abstract class BindingModule_BleSetActivity {
  /**
   * This class only carries bindings and cannot be instantiated.
   */
  private BindingModule_BleSetActivity() {}

  /**
   * The key is the exact BleSetActivity class, so subclasses are not matched when injection looks
   * up a factory.
   */
  @Binds
  @IntoMap
  @ClassKey(BleSetActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BleSetActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link BleSetActivity} androidInjector injects the
   * {@link BleSetActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        BleSetModule.class
      }
  )
  public interface BleSetActivitySubcomponent extends AndroidInjector<BleSetActivity> {

    // Used once per BleSetActivity instance, so scoped BleSetModule objects die with that
    // activity.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BleSetActivity> { }
  }
}
