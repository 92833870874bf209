package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.login.ble.BleSearchActivity;
import com.jalrofen.bikewise.pro.modules.login.ble.BleSearchModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link BleSearchActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.class)
public abstract class BindingModule_BleSearchActivity {
  /**
   * Never instantiated, because Dagger reads only the annotations on this class.
   */
  private BindingModule_BleSearchActivity() {}

  /**
   * Registers this factory under BleSearchActivity.class, and a lookup by any other class, a
   * subclass included, misses it.
   */
  @Binds
  @IntoMap
  @ClassKey(BleSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BleSearchActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link BleSearchActivity} androidInjector injects the
   * {@link BleSearchActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        BleSearchModule.class
      }
  )
  public interface BleSearchActivitySubcomponent extends AndroidInjector<BleSearchActivity> {

    // A new subcomponent per BleSearchActivity means @ActivityScoped objects from BleSearchModule
    // start fresh on each launch.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BleSearchActivity> { }
  }
}
