package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.login.city.CitySearchActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link CitySearchActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_CitySearchActivity.CitySearchActivitySubcomponent.class)
public abstract class BindingModule_CitySearchActivity {
  private BindingModule_CitySearchActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CitySearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CitySearchActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link CitySearchActivity} androidInjector injects the
   * {@link CitySearchActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent
  public interface CitySearchActivitySubcomponent extends AndroidInjector<CitySearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CitySearchActivity> { }
  }
}
