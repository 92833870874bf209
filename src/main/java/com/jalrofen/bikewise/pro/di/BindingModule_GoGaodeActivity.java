package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.map.go.GoGaodeActivity;
import com.jalrofen.bikewise.pro.modules.map.go.GoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link GoGaodeActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent.class)
public abstract class BindingModule_GoGaodeActivity {
  private BindingModule_GoGaodeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GoGaodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoGaodeActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link GoGaodeActivity} androidInjector injects the
   * {@link GoGaodeActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        GoModule.class
      }
  )
  public interface GoGaodeActivitySubcomponent extends AndroidInjector<GoGaodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoGaodeActivity> { }
  }
}
