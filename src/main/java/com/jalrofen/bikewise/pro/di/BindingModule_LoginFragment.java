package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.FragmentScoped;
import com.jalrofen.bikewise.pro.modules.car.LoginFragment;
import com.jalrofen.bikewise.pro.modules.car.CarModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link LoginFragmentSubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_LoginFragment.LoginFragmentSubcomponent.class)
public abstract class BindingModule_LoginFragment {
  private BindingModule_LoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link LoginFragment} androidInjector injects the
   * {@link LoginFragment}'s members into.
   */
  @FragmentScoped
  @Subcomponent(
      modules = {
        CarModule.class
      }
  )
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> { }
  }
}
