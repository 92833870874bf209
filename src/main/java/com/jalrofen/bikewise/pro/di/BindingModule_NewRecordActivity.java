/*
 * Makes NewRecordFragment injectable through Dagger Android. A generated factory goes into the
 * injector map under the fragment's class, and each lookup builds a new subcomponent that combines
 * NewRecordModule with the parent graph's bindings and then injects the fragment.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.FragmentScoped;
import com.jalrofen.bikewise.pro.modules.record.NewRecordFragment;
import com.jalrofen.bikewise.pro.modules.record.NewRecordModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Naming the subcomponent here lets any component that includes this module create it as a child
 * and reach the parent's bindings.
 */
@Module(subcomponents = {BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent.class})
public abstract class BindingModule_NewRecordActivity {

    private BindingModule_NewRecordActivity() {

    }

    // FragmentScoped bindings are shared only within one subcomponent instance, so each injected
    // fragment gets its own copies.
    @FragmentScoped
    @Subcomponent(
            modules = {NewRecordModule.class})
    public interface NewRecordFragmentSubcomponent extends AndroidInjector<NewRecordFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewRecordFragment> {

        }

    }

    // Dagger rejects the graph if a second map entry uses the NewRecordFragment.class key.
    @Binds
    @IntoMap
    @ClassKey(NewRecordFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewRecordFragmentSubcomponent.Factory builder);

}
