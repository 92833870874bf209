/*
 * Runs once per process, before any activity starts. It builds the Dagger component that injects
 * screens, then sets up the Hawk storage, utilities, the greenDAO manager, BLE scanning and the
 * image-preview loader. It also registers the default header and footer factories that every
 * SmartRefreshLayout uses.
 */
package com.jalrofen.bikewise.pro;

import com.clj.fastble.BleManager;
import com.jalrofen.bikewise.pro.base.common.greendao.DaoManager;
import com.jalrofen.bikewise.pro.base.common.utils.Utils;
import com.jalrofen.bikewise.pro.di.DaggerAppComponent;
import com.jalrofen.bikewise.pro.modules.big.ImageLoader;
import com.orhanobut.hawk.Hawk;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class App extends DaggerApplication {

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The component is given this App as its application, so anything it provides can depend
        // on it.
        return DaggerAppComponent.builder().application(this).build();
    }

    @Override
    public void onCreate() {
        // super.onCreate injects the screens' injector map.
        super.onCreate();
        // Hawk has to be built here, before any screen reads or writes stored values.
        Hawk.init(this).build();
        Utils.init(this);
        DaoManager.getInstance().init(this);
        BleManager.getInstance().init(this);
        // The preview screens that BaseImgQuickAdapter opens through GPreviewBuilder load their
        // pictures with this ImageLoader.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // Pull to refresh and load more need a header and a footer in every list.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
