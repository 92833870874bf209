package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.login.forget.ForgetPwdActivity;
import com.jalrofen.bikewise.pro.modules.login.forget.ForgetPwdModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link ForgetPwdActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.class)
public abstract class BindingModule_ForgetPwdActivity {
  private BindingModule_ForgetPwdActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ForgetPwdActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgetPwdActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link ForgetPwdActivity} androidInjector injects the
   * {@link ForgetPwdActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        ForgetPwdModule.class
      }
  )
  public interface ForgetPwdActivitySubcomponent extends AndroidInjector<ForgetPwdActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ForgetPwdActivity> { }
  }
}
