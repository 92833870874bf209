package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.my.feedback.FeedBackActivity;
import com.jalrofen.bikewise.pro.modules.my.feedback.FeedBackModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link FeedBackActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.class)
public abstract class BindingModule_FeedBackActivity {
  private BindingModule_FeedBackActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FeedBackActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedBackActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link FeedBackActivity} androidInjector injects the
   * {@link FeedBackActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        FeedBackModule.class
      }
  )
  public interface FeedBackActivitySubcomponent extends AndroidInjector<FeedBackActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedBackActivity> { }
  }
}
