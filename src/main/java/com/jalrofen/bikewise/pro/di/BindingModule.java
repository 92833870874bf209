/*
 * Registers an injector for each activity and fragment that takes part in injection. Every
 * abstract method declares a child of the root component, scoped per activity or per fragment and
 * built from the listed modules, and binds that child's factory into the class-keyed map that
 * AndroidSupportInjectionModule reads. When a screen asks to be injected, the dispatcher looks up
 * its exact class, builds a fresh child for that one instance, and fills its fields from the
 * child's modules plus the root graph. A class missing from this list makes injection throw
 * IllegalArgumentException.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.base.common.scope.ActivityScoped;
import com.jalrofen.bikewise.pro.base.common.scope.FragmentScoped;
import com.jalrofen.bikewise.pro.modules.SplashActivity;
import com.jalrofen.bikewise.pro.modules.car.CarFragment;
import com.jalrofen.bikewise.pro.modules.car.CarModule;
import com.jalrofen.bikewise.pro.modules.car.LoginFragment;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarActivity;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarModule;
import com.jalrofen.bikewise.pro.modules.car.help.HelpActivity;
import com.jalrofen.bikewise.pro.modules.car.help.HelpModule;
import com.jalrofen.bikewise.pro.modules.car.nav.OpenNavServiceingActivity;
import com.jalrofen.bikewise.pro.modules.car.nav.OpenNavServiceingModule;
import com.jalrofen.bikewise.pro.modules.car.payresult.PayResultActivity;
import com.jalrofen.bikewise.pro.modules.car.payresult.PayResultModule;
import com.jalrofen.bikewise.pro.modules.car.prompt.PromptActivity;
import com.jalrofen.bikewise.pro.modules.car.prompt.PromptModule;
import com.jalrofen.bikewise.pro.modules.car.renew.RenewNavServiceActivity;
import com.jalrofen.bikewise.pro.modules.car.renew.RenewNavServiceModule;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetActivity;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetModule;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.login.LoginCodeActivity;
import com.jalrofen.bikewise.pro.modules.login.LoginModule;
import com.jalrofen.bikewise.pro.modules.login.ble.BleSearchActivity;
import com.jalrofen.bikewise.pro.modules.login.ble.BleSearchModule;
import com.jalrofen.bikewise.pro.modules.login.city.CityActivity;
import com.jalrofen.bikewise.pro.modules.login.city.CitySearchActivity;
import com.jalrofen.bikewise.pro.modules.login.forget.ForgetPwdActivity;
import com.jalrofen.bikewise.pro.modules.login.forget.ForgetPwdModule;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknameActivity;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknameModule;
import com.jalrofen.bikewise.pro.modules.login.qr.QrCodeActivity;
import com.jalrofen.bikewise.pro.modules.login.qr.QrCodeModule;
import com.jalrofen.bikewise.pro.modules.login.reseting.ResettingPwdActivity;
import com.jalrofen.bikewise.pro.modules.login.reseting.ResettingPwdModule;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.modules.main.MainModule;
import com.jalrofen.bikewise.pro.modules.map.MapGaodeActivity;
import com.jalrofen.bikewise.pro.modules.map.MapGoogleActivity;
import com.jalrofen.bikewise.pro.modules.map.MapModule;
import com.jalrofen.bikewise.pro.modules.map.go.GoGaodeActivity;
import com.jalrofen.bikewise.pro.modules.map.go.GoGoogleActivity;
import com.jalrofen.bikewise.pro.modules.map.go.GoModule;
import com.jalrofen.bikewise.pro.modules.map.hint.GoHintActivity;
import com.jalrofen.bikewise.pro.modules.my.MyFragment;
import com.jalrofen.bikewise.pro.modules.my.MyModule;
import com.jalrofen.bikewise.pro.modules.my.about.AboutActivity;
import com.jalrofen.bikewise.pro.modules.my.about.AboutModule;
import com.jalrofen.bikewise.pro.modules.my.faq.FAQActivity;
import com.jalrofen.bikewise.pro.modules.my.faq.FAQModule;
import com.jalrofen.bikewise.pro.modules.my.feedback.FeedBackActivity;
import com.jalrofen.bikewise.pro.modules.my.feedback.FeedBackModule;
import com.jalrofen.bikewise.pro.modules.my.feedback.details.FeedBackDetailsActivity;
import com.jalrofen.bikewise.pro.modules.my.feedback.details.FeedBackDetailsModule;
import com.jalrofen.bikewise.pro.modules.my.feedback.have.HaveFeedBackActivity;
import com.jalrofen.bikewise.pro.modules.my.medal.MyMedalListActivity;
import com.jalrofen.bikewise.pro.modules.my.medal.MyMedalListModule;
import com.jalrofen.bikewise.pro.modules.my.news.SystemNewsActivity;
import com.jalrofen.bikewise.pro.modules.my.news.SystemNewsModule;
import com.jalrofen.bikewise.pro.modules.my.pwd.RevisePwdActivity;
import com.jalrofen.bikewise.pro.modules.my.pwd.RevisePwdModule;
import com.jalrofen.bikewise.pro.modules.my.revise.ReviseInfoActivity;
import com.jalrofen.bikewise.pro.modules.record.NewRecordFragment;
import com.jalrofen.bikewise.pro.modules.record.NewRecordModule;
import com.jalrofen.bikewise.pro.modules.record.chart.ChartActivity;
import com.jalrofen.bikewise.pro.modules.record.chart.ChartModule;
import com.jalrofen.bikewise.pro.modules.record.details.GaodeHaveTrailActivity;
import com.jalrofen.bikewise.pro.modules.record.details.GoogleHaveTrailActivity;
import com.jalrofen.bikewise.pro.modules.record.details.HaveTrailModule;
import com.jalrofen.bikewise.pro.modules.record.list.RecordListActivity;
import com.jalrofen.bikewise.pro.modules.record.list.RecordListModule;
import com.jalrofen.bikewise.pro.modules.record.ranking.RankingActivity;
import com.jalrofen.bikewise.pro.modules.record.ranking.RankingModule;
import com.jalrofen.bikewise.pro.modules.record.share.RecordShareActivity;
import com.jalrofen.bikewise.pro.modules.record.share.RecordShareModule;
import com.jalrofen.bikewise.pro.modules.register.RegisterActivity;
import com.jalrofen.bikewise.pro.modules.register.RegisterModule;
import com.jalrofen.bikewise.pro.modules.register.success.SuccessRegisterActivity;
import com.jalrofen.bikewise.pro.modules.register.success.SuccessRegisterModule;

import dagger.android.ContributesAndroidInjector;

/**
 * Never instantiated; its methods are declarations only. The return type is both the map key and
 * the injected class, so a method's name, such as newRecordActivity returning a fragment, has no
 * effect on which class is served.
 */
@dagger.Module
public abstract class BindingModule {

    /**
     * With no modules listed, this child adds no bindings of its own, so SplashActivity can
     * receive only what the root graph provides: the App instance and the three singletons from
     * ApplicationModule.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SplashActivity splashActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = PromptModule.class)
    abstract PromptActivity promptActivity();

    /**
     * MainModule bindings live only in this activity's child. The fragments declared below are
     * children of the root component, not of this one, so they cannot see MainModule or its
     * activity-scoped objects even when MainActivity hosts them.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = MainModule.class)
    abstract MainActivity mainActivity();

    @FragmentScoped
    @ContributesAndroidInjector(modules = CarModule.class)
    abstract LoginFragment loginFragment();

    @FragmentScoped
    @ContributesAndroidInjector(modules = CarModule.class)
    abstract CarFragment carFragment();

    @FragmentScoped
    @ContributesAndroidInjector(modules = MyModule.class)
    abstract MyFragment myFragment();

    /**
     * Named newRecordActivity but returns NewRecordFragment; only the return type counts, so this
     * registers the fragment under the fragment scope.
     */
    @FragmentScoped
    @ContributesAndroidInjector(modules = NewRecordModule.class)
    abstract NewRecordFragment newRecordActivity();

    /**
     * LoginModule is installed twice, here and for LoginCodeActivity. The two children are
     * independent, so state held in activity-scoped LoginModule objects does not carry from one
     * screen to the other.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract LoginActivity loginActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract LoginCodeActivity loginCodeActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BleSearchModule.class)
    abstract BleSearchActivity bleSearchActivity();

    /**
     * CityActivity and CitySearchActivity, like the other entries without modules, draw solely on
     * the root graph.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CityActivity cityActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CitySearchActivity citySearchActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RegisterModule.class)
    abstract RegisterActivity registerActivity();

    /**
     * SuccessRegisterActivity has its own module and child, separate from RegisterActivity's, so
     * scoped registration objects are not shared between the two.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = SuccessRegisterModule.class)
    abstract SuccessRegisterActivity successRegisterActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = PayResultModule.class)
    abstract PayResultActivity payResultActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = AboutCarModule.class)
    abstract AboutCarActivity aboutCarActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = HelpModule.class)
    abstract HelpActivity helpActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = BleSetModule.class)
    abstract BleSetActivity bleSetActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RenewNavServiceModule.class)
    abstract RenewNavServiceActivity renewNavServiceActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = OpenNavServiceingModule.class)
    abstract OpenNavServiceingActivity openNavServiceingActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = AboutModule.class)
    abstract AboutActivity aboutActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = FAQModule.class)
    abstract FAQActivity faqActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RecordListModule.class)
    abstract RecordListActivity recordListActivity();

    /**
     * Each child also binds its own activity instance, so the shared HaveTrailModule sees
     * GaodeHaveTrailActivity here and GoogleHaveTrailActivity in the other entry.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = HaveTrailModule.class)
    abstract GaodeHaveTrailActivity gaodeHaveTrailActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = ChartModule.class)
    abstract ChartActivity chartActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = HaveTrailModule.class)
    abstract GoogleHaveTrailActivity googleHaveTrailActivity();

    /**
     * GoGoogleActivity and GoGaodeActivity share GoModule through separate children, as do the two
     * map activities below with MapModule.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = GoModule.class)
    abstract GoGoogleActivity goGoogleActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = GoModule.class)
    abstract GoGaodeActivity goGaodeActivity();

    /**
     * The method name googleMapActivity differs from the type MapGoogleActivity; only the type
     * matters for lookup.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = MapModule.class)
    abstract MapGoogleActivity googleMapActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = MapModule.class)
    abstract MapGaodeActivity gaodeMapActivity();

    /**
     * GoHintActivity installs no module and is served from the root graph only.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract GoHintActivity goHintActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RankingModule.class)
    abstract RankingActivity rankingActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RecordShareModule.class)
    abstract RecordShareActivity recordShareActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = MyMedalListModule.class)
    abstract MyMedalListActivity myMedalListActivity();

    /**
     * ForgetPwdActivity and ResettingPwdActivity use separate modules and children, so nothing
     * activity-scoped passes between them through injection.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = ForgetPwdModule.class)
    abstract ForgetPwdActivity forgetPwdActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = ResettingPwdModule.class)
    abstract ResettingPwdActivity resettingPwdActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = NicknameModule.class)
    abstract NicknameActivity nicknameActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RevisePwdModule.class)
    abstract RevisePwdActivity revisePwdActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract ReviseInfoActivity reviseInfoActivity();

    /**
     * The doubled suffix in qrCodeActivityActivity has no effect; the QrCodeActivity type is the
     * key.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = QrCodeModule.class)
    abstract QrCodeActivity qrCodeActivityActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = FeedBackModule.class)
    abstract FeedBackActivity feedBackActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = FeedBackDetailsModule.class)
    abstract FeedBackDetailsActivity feedBackDetailsActivity();

    /**
     * HaveFeedBackActivity installs no module, unlike the two feedback screens above.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract HaveFeedBackActivity haveFeedBackActivity();

    /**
     * A new screen needs a method like this one, and the class must still request injection
     * itself, since this map only answers requests.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = SystemNewsModule.class)
    abstract SystemNewsActivity systemNewsActivity();
}
