package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.record.details.GoogleHaveTrailActivity;
import com.jalrofen.bikewise.pro.modules.record.details.HaveTrailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link GoogleHaveTrailActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.class)
public abstract class BindingModule_GoogleHaveTrailActivity {
  private BindingModule_GoogleHaveTrailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GoogleHaveTrailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoogleHaveTrailActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link GoogleHaveTrailActivity} androidInjector injects the
   * {@link GoogleHaveTrailActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        HaveTrailModule.class
      }
  )
  public interface GoogleHaveTrailActivitySubcomponent extends AndroidInjector<GoogleHaveTrailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoogleHaveTrailActivity> { }
  }
}
