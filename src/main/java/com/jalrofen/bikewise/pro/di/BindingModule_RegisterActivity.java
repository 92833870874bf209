package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.register.RegisterActivity;
import com.jalrofen.bikewise.pro.modules.register.RegisterModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link RegisterActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_RegisterActivity.RegisterActivitySubcomponent.class)
public abstract class BindingModule_RegisterActivity {
  private BindingModule_RegisterActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RegisterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link RegisterActivity} androidInjector injects the
   * {@link RegisterActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        RegisterModule.class
      }
  )
  public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterActivity> { }
  }
}
