package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.map.go.GoGoogleActivity;
import com.jalrofen.bikewise.pro.modules.map.go.GoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link GoGoogleActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent.class)
public abstract class BindingModule_GoGoogleActivity {
  private BindingModule_GoGoogleActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GoGoogleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoGoogleActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link GoGoogleActivity} androidInjector injects the
   * {@link GoGoogleActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        GoModule.class
      }
  )
  public interface GoGoogleActivitySubcomponent extends AndroidInjector<GoGoogleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoGoogleActivity> { }
  }
}
