package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.my.feedback.have.HaveFeedBackActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link HaveFeedBackActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.class)
public abstract class BindingModule_HaveFeedBackActivity {
  private BindingModule_HaveFeedBackActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HaveFeedBackActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HaveFeedBackActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link HaveFeedBackActivity} androidInjector injects the
   * {@link HaveFeedBackActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent
  public interface HaveFeedBackActivitySubcomponent extends AndroidInjector<HaveFeedBackActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HaveFeedBackActivity> { }
  }
}
