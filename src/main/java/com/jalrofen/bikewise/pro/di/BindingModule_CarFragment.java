package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.FragmentScoped;
import com.jalrofen.bikewise.pro.modules.car.CarFragment;
import com.jalrofen.bikewise.pro.modules.car.CarModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link CarFragmentSubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_CarFragment.CarFragmentSubcomponent.class)
public abstract class BindingModule_CarFragment {
  /**
   * Declares bindings only and is never constructed.
   */
  private BindingModule_CarFragment() {}

  /**
   * Registered under CarFragment.class only, so the same CarModule in LoginFragment's component
   * does not share objects with this one.
   */
  @Binds
  @IntoMap
  @ClassKey(CarFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CarFragmentSubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link CarFragment} androidInjector injects the
   * {@link CarFragment}'s members into.
   */
  @FragmentScoped
  @Subcomponent(
      modules = {
        CarModule.class
      }
  )
  public interface CarFragmentSubcomponent extends AndroidInjector<CarFragment> {

    // A fresh @FragmentScoped graph is made per CarFragment instance, so scoped state does not
    // outlive that fragment.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CarFragment> { }
  }
}
