/*
 * Makes RankingActivity injectable through Dagger Android. A generated factory is registered in
 * the injector map under the activity class. Each request builds a separate subcomponent from
 * RankingModule and the parent graph, then injects the activity.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.record.ranking.RankingActivity;
import com.jalrofen.bikewise.pro.modules.record.ranking.RankingModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BindingModule_RankingActivity.RankingActivitySubcomponent.class})
public abstract class BindingModule_RankingActivity {

    // No instance is needed because every method of this module is abstract.
    private BindingModule_RankingActivity() {

    }

    // Objects scoped to ActivityScoped are created once for each subcomponent, so once per
    // injected activity.
    @ActivityScoped
    @Subcomponent(
            modules = {RankingModule.class})
    public interface RankingActivitySubcomponent extends AndroidInjector<RankingActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RankingActivity> {

        }

    }

    // The dispatching injector uses RankingActivity.class as the key to find this factory.
    @Binds
    @IntoMap
    @ClassKey(RankingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RankingActivitySubcomponent.Factory builder);

}
