package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.my.faq.FAQActivity;
import com.jalrofen.bikewise.pro.modules.my.faq.FAQModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link FAQActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_FaqActivity.FAQActivitySubcomponent.class)
public abstract class BindingModule_FaqActivity {
  private BindingModule_FaqActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FAQActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FAQActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link FAQActivity} androidInjector injects the
   * {@link FAQActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        FAQModule.class
      }
  )
  public interface FAQActivitySubcomponent extends AndroidInjector<FAQActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FAQActivity> { }
  }
}
