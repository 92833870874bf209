package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.record.details.GaodeHaveTrailActivity;
import com.jalrofen.bikewise.pro.modules.record.details.HaveTrailModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link GaodeHaveTrailActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.class)
public abstract class BindingModule_GaodeHaveTrailActivity {
  private BindingModule_GaodeHaveTrailActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GaodeHaveTrailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GaodeHaveTrailActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link GaodeHaveTrailActivity} androidInjector injects the
   * {@link GaodeHaveTrailActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        HaveTrailModule.class
      }
  )
  public interface GaodeHaveTrailActivitySubcomponent extends AndroidInjector<GaodeHaveTrailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GaodeHaveTrailActivity> { }
  }
}
