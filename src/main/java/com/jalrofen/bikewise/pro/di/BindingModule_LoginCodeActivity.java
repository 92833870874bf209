package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.login.LoginCodeActivity;
import com.jalrofen.bikewise.pro.modules.login.LoginModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link LoginCodeActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent.class)
public abstract class BindingModule_LoginCodeActivity {
  private BindingModule_LoginCodeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginCodeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginCodeActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link LoginCodeActivity} androidInjector injects the
   * {@link LoginCodeActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        LoginModule.class
      }
  )
  public interface LoginCodeActivitySubcomponent extends AndroidInjector<LoginCodeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginCodeActivity> { }
  }
}
