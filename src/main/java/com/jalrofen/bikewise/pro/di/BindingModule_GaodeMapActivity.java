package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.map.MapGaodeActivity;
import com.jalrofen.bikewise.pro.modules.map.MapModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link MapGaodeActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent.class)
public abstract class BindingModule_GaodeMapActivity {
  private BindingModule_GaodeMapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MapGaodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapGaodeActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link MapGaodeActivity} androidInjector injects the
   * {@link MapGaodeActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        MapModule.class
      }
  )
  public interface MapGaodeActivitySubcomponent extends AndroidInjector<MapGaodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapGaodeActivity> { }
  }
}
