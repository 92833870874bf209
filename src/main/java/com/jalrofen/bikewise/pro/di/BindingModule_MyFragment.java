package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.FragmentScoped;
import com.jalrofen.bikewise.pro.modules.my.MyFragment;
import com.jalrofen.bikewise.pro.modules.my.MyModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link MyFragmentSubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_MyFragment.MyFragmentSubcomponent.class)
public abstract class BindingModule_MyFragment {
  private BindingModule_MyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyFragmentSubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link MyFragment} androidInjector injects the
   * {@link MyFragment}'s members into.
   */
  @FragmentScoped
  @Subcomponent(
      modules = {
        MyModule.class
      }
  )
  public interface MyFragmentSubcomponent extends AndroidInjector<MyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyFragment> { }
  }
}
