package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.my.feedback.details.FeedBackDetailsActivity;
import com.jalrofen.bikewise.pro.modules.my.feedback.details.FeedBackDetailsModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link FeedBackDetailsActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.class)
public abstract class BindingModule_FeedBackDetailsActivity {
  private BindingModule_FeedBackDetailsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FeedBackDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeedBackDetailsActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link FeedBackDetailsActivity} androidInjector injects the
   * {@link FeedBackDetailsActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        FeedBackDetailsModule.class
      }
  )
  public interface FeedBackDetailsActivitySubcomponent extends AndroidInjector<FeedBackDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeedBackDetailsActivity> { }
  }
}
