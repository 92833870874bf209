/*
 * Registers RecordListActivity with Dagger Android. Looking up the activity's class in the
 * injector map yields a generated factory. Calling that factory creates a new subcomponent that
 * combines RecordListModule with the parent's bindings and injects the activity's fields.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.record.list.RecordListActivity;
import com.jalrofen.bikewise.pro.modules.record.list.RecordListModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declaring the subcomponent lets the parent component that includes this module create it.
 */
@Module(subcomponents = {BindingModule_RecordListActivity.RecordListActivitySubcomponent.class})
public abstract class BindingModule_RecordListActivity {

    private BindingModule_RecordListActivity() {

    }

    // Bindings scoped to ActivityScoped are reused within one subcomponent and are released
    // together with it.
    @ActivityScoped
    @Subcomponent(
            modules = {RecordListModule.class})
    public interface RecordListActivitySubcomponent extends AndroidInjector<RecordListActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RecordListActivity> {

        }

    }

    // A second map entry for RecordListActivity.class would make Dagger reject the graph.
    @Binds
    @IntoMap
    @ClassKey(RecordListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RecordListActivitySubcomponent.Factory builder);

}
