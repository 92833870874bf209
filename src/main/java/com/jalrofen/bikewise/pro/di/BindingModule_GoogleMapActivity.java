package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.map.MapGoogleActivity;
import com.jalrofen.bikewise.pro.modules.map.MapModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link MapGoogleActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent.class)
public abstract class BindingModule_GoogleMapActivity {
  private BindingModule_GoogleMapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MapGoogleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapGoogleActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link MapGoogleActivity} androidInjector injects the
   * {@link MapGoogleActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        MapModule.class
      }
  )
  public interface MapGoogleActivitySubcomponent extends AndroidInjector<MapGoogleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapGoogleActivity> { }
  }
}
