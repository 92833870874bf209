/*
 * Wires QrCodeActivity into Dagger Android. A map entry keyed by QrCodeActivity.class supplies a
 * generated factory, and each injection creates a new subcomponent that uses QrCodeModule and the
 * parent's bindings to populate the activity.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.modules.login.qr.QrCodeActivity;
import com.jalrofen.bikewise.pro.modules.login.qr.QrCodeModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The class name differs from the activity name, but the map key comes from ClassKey below and not
 * from this name.
 */
@Module(subcomponents = {BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.class})
public abstract class BindingModule_QrCodeActivityActivity {

    private BindingModule_QrCodeActivityActivity() {

    }

    // Scoped bindings last as long as this subcomponent, which is one activity instance.
    @ActivityScoped
    @Subcomponent(
            modules = {QrCodeModule.class})
    public interface QrCodeActivitySubcomponent extends AndroidInjector<QrCodeActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<QrCodeActivity> {

        }

    }

    // Contributes the factory to the class-keyed injector map.
    @Binds
    @IntoMap
    @ClassKey(QrCodeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QrCodeActivitySubcomponent.Factory builder);

}
