package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarActivity;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link AboutCarActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.class)
public abstract class BindingModule_AboutCarActivity {
  /**
   * Contains only abstract declarations, so the private constructor blocks any instance.
   */
  private BindingModule_AboutCarActivity() {}

  /**
   * Injection looks up AboutCarActivity.class exactly, so a subclass of it would need its own
   * entry here.
   */
  @Binds
  @IntoMap
  @ClassKey(AboutCarActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutCarActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link AboutCarActivity} androidInjector injects the
   * {@link AboutCarActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        AboutCarModule.class
      }
  )
  public interface AboutCarActivitySubcomponent extends AndroidInjector<AboutCarActivity> {

    // Each AboutCarActivity instance gets a new subcomponent, so scoped bindings from
    // AboutCarModule are not reused across instances.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutCarActivity> { }
  }
}
