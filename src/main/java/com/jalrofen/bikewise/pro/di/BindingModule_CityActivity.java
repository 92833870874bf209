package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.login.city.CityActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link CityActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_CityActivity.CityActivitySubcomponent.class)
public abstract class BindingModule_CityActivity {
  private BindingModule_CityActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CityActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CityActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link CityActivity} androidInjector injects the
   * {@link CityActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent
  public interface CityActivitySubcomponent extends AndroidInjector<CityActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CityActivity> { }
  }
}
