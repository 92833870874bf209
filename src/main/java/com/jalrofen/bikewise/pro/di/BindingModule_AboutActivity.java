package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.my.about.AboutActivity;
import com.jalrofen.bikewise.pro.modules.my.about.AboutModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link AboutActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_AboutActivity.AboutActivitySubcomponent.class)
public abstract class BindingModule_AboutActivity {
  /**
   * Holds only abstract bindings and is never instantiated.
   */
  private BindingModule_AboutActivity() {}

  /**
   * The map is keyed by the exact class, so a subclass of AboutActivity finds no entry and fails
   * to inject.
   */
  @Binds
  @IntoMap
  @ClassKey(AboutActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link AboutActivity} androidInjector injects the
   * {@link AboutActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        AboutModule.class
      }
  )
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {

    // Called once for every AboutActivity instance, which gets a fresh @ActivityScoped graph each
    // time.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutActivity> { }
  }
}
