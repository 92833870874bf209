package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.map.hint.GoHintActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link GoHintActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_GoHintActivity.GoHintActivitySubcomponent.class)
public abstract class BindingModule_GoHintActivity {
  private BindingModule_GoHintActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GoHintActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoHintActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link GoHintActivity} androidInjector injects the
   * {@link GoHintActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent
  public interface GoHintActivitySubcomponent extends AndroidInjector<GoHintActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoHintActivity> { }
  }
}
