package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.car.help.HelpActivity;
import com.jalrofen.bikewise.pro.modules.car.help.HelpModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link HelpActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_HelpActivity.HelpActivitySubcomponent.class)
public abstract class BindingModule_HelpActivity {
  private BindingModule_HelpActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HelpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link HelpActivity} androidInjector injects the
   * {@link HelpActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        HelpModule.class
      }
  )
  public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpActivity> { }
  }
}
