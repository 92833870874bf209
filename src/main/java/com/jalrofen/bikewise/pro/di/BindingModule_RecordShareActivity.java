package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.record.share.RecordShareActivity;
import com.jalrofen.bikewise.pro.modules.record.share.RecordShareModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link RecordShareActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_RecordShareActivity.RecordShareActivitySubcomponent.class)
public abstract class BindingModule_RecordShareActivity {
  private BindingModule_RecordShareActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RecordShareActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordShareActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link RecordShareActivity} androidInjector injects the
   * {@link RecordShareActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        RecordShareModule.class
      }
  )
  public interface RecordShareActivitySubcomponent extends AndroidInjector<RecordShareActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecordShareActivity> { }
  }
}
