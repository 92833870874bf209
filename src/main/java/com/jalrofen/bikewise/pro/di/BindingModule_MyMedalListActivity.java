package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.my.medal.MyMedalListActivity;
import com.jalrofen.bikewise.pro.modules.my.medal.MyMedalListModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link MyMedalListActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.class)
public abstract class BindingModule_MyMedalListActivity {
  private BindingModule_MyMedalListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MyMedalListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyMedalListActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link MyMedalListActivity} androidInjector injects the
   * {@link MyMedalListActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        MyMedalListModule.class
      }
  )
  public interface MyMedalListActivitySubcomponent extends AndroidInjector<MyMedalListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyMedalListActivity> { }
  }
}
