package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.record.chart.ChartActivity;
import com.jalrofen.bikewise.pro.modules.record.chart.ChartModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module that Dagger uses to build the bindings for the {@link ChartActivitySubcomponent}.
 */
@dagger.Module(subcomponents = BindingModule_ChartActivity.ChartActivitySubcomponent.class)
public abstract class BindingModule_ChartActivity {
  /**
   * Annotations only; the private constructor prevents any instance.
   */
  private BindingModule_ChartActivity() {}

  /**
   * Lookup uses the exact runtime class, so only ChartActivity itself, and not a subclass,
   * resolves to this factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ChartActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChartActivitySubcomponent.Factory builder);

  /**
   * This is the subcomponent to which the {@link ChartActivity} androidInjector injects the
   * {@link ChartActivity}'s members into.
   */
  @ActivityScoped
  @Subcomponent(
      modules = {
        ChartModule.class
      }
  )
  public interface ChartActivitySubcomponent extends AndroidInjector<ChartActivity> {

    // Invoked for each ChartActivity instance, giving ChartModule's @ActivityScoped bindings one
    // lifetime per activity.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChartActivity> { }
  }
}
