/*
 * Wires the app's screens to their dependencies with Dagger's Android injection. A Builder takes
 * the App and constructs the component, and the constructor fills one provider field per screen
 * plus three cached providers for AppApiManager, OnGoToMapListenerManager and LocalFileUtils. When
 * inject(DaggerApplication) runs, a class-keyed table of those providers is wrapped in a
 * DispatchingAndroidInjector and handed to the application. Later, each screen's factory builds a
 * small subcomponent whose inject method creates a fresh presenter, gives it the shared services,
 * and stores it in the screen. The three services are created once per component, while presenters
 * and subcomponents are created on every injection.
 */
package com.jalrofen.bikewise.pro.di;

import com.jalrofen.bikewise.pro.App;
import com.jalrofen.bikewise.pro.base.common.BasePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.base.common.utils.LocalFileUtils;
import com.jalrofen.bikewise.pro.modules.SplashActivity;
import com.jalrofen.bikewise.pro.modules.car.CarFragment;
import com.jalrofen.bikewise.pro.modules.car.CarFragment_MembersInjector;
import com.jalrofen.bikewise.pro.modules.car.CarPresenter;
import com.jalrofen.bikewise.pro.modules.car.CarPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.car.CarPresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.car.LoginFragment;
import com.jalrofen.bikewise.pro.modules.car.LoginFragment_MembersInjector;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarActivity;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarPresenter;
import com.jalrofen.bikewise.pro.modules.car.about.AboutCarPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.car.help.HelpActivity;
import com.jalrofen.bikewise.pro.modules.car.help.HelpActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.car.help.HelpPresenter;
import com.jalrofen.bikewise.pro.modules.car.help.HelpPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.car.nav.OpenNavServiceingActivity;
import com.jalrofen.bikewise.pro.modules.car.nav.OpenNavServiceingActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.car.nav.OpenNavServiceingPresenter;
import com.jalrofen.bikewise.pro.modules.car.nav.OpenNavServiceingPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.car.payresult.PayResultActivity;
import com.jalrofen.bikewise.pro.modules.car.payresult.PayResultActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.car.payresult.PayResultPresenter;
import com.jalrofen.bikewise.pro.modules.car.payresult.PayResultPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.car.prompt.PromptActivity;
import com.jalrofen.bikewise.pro.modules.car.prompt.PromptActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.car.prompt.PromptPresenter;
import com.jalrofen.bikewise.pro.modules.car.prompt.PromptPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.car.renew.RenewNavServiceActivity;
import com.jalrofen.bikewise.pro.modules.car.renew.RenewNavServiceActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.car.renew.RenewNavServicePresenter;
import com.jalrofen.bikewise.pro.modules.car.renew.RenewNavServicePresenter_Factory;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetActivity;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetPresenter;
import com.jalrofen.bikewise.pro.modules.car.set.BleSetPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity;
import com.jalrofen.bikewise.pro.modules.login.LoginActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.login.LoginCodeActivity;
import com.jalrofen.bikewise.pro.modules.login.LoginCodeActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.login.LoginPresenter;
import com.jalrofen.bikewise.pro.modules.login.LoginPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.login.LoginPresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.login.ble.BleSearchActivity;
import com.jalrofen.bikewise.pro.modules.login.ble.BleSearchActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.login.ble.BleSearchPresenter;
import com.jalrofen.bikewise.pro.modules.login.ble.BleSearchPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.login.city.CityActivity;
import com.jalrofen.bikewise.pro.modules.login.city.CityActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.login.city.CitySearchActivity;
import com.jalrofen.bikewise.pro.modules.login.city.CitySearchActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.login.forget.ForgetPwdActivity;
import com.jalrofen.bikewise.pro.modules.login.forget.ForgetPwdActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.login.forget.ForgetPwdPresenter;
import com.jalrofen.bikewise.pro.modules.login.forget.ForgetPwdPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknameActivity;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknameActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknamePresenter;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknamePresenter_Factory;
import com.jalrofen.bikewise.pro.modules.login.nickname.NicknamePresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.login.qr.QrCodeActivity;
import com.jalrofen.bikewise.pro.modules.login.qr.QrCodeActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.login.qr.QrCodePresenter;
import com.jalrofen.bikewise.pro.modules.login.qr.QrCodePresenter_Factory;
import com.jalrofen.bikewise.pro.modules.login.reseting.ResettingPwdActivity;
import com.jalrofen.bikewise.pro.modules.login.reseting.ResettingPwdActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.login.reseting.ResettingPwdPresenter;
import com.jalrofen.bikewise.pro.modules.login.reseting.ResettingPwdPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.main.MainActivity;
import com.jalrofen.bikewise.pro.modules.main.MainActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.main.MainPresenter;
import com.jalrofen.bikewise.pro.modules.main.MainPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.map.MapActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.MapAllPresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.MapGaodeActivity;
import com.jalrofen.bikewise.pro.modules.map.MapGaodeActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.MapGaodePresenter;
import com.jalrofen.bikewise.pro.modules.map.MapGaodePresenter_Factory;
import com.jalrofen.bikewise.pro.modules.map.MapGoogleActivity;
import com.jalrofen.bikewise.pro.modules.map.MapGoogleActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.MapGooglePresenter;
import com.jalrofen.bikewise.pro.modules.map.MapGooglePresenter_Factory;
import com.jalrofen.bikewise.pro.modules.map.go.GoAllActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.go.GoAllPresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.go.GoGaodeActivity;
import com.jalrofen.bikewise.pro.modules.map.go.GoGaodeActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.go.GoGaodePresenter;
import com.jalrofen.bikewise.pro.modules.map.go.GoGaodePresenter_Factory;
import com.jalrofen.bikewise.pro.modules.map.go.GoGoogleActivity;
import com.jalrofen.bikewise.pro.modules.map.go.GoGoogleActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.map.go.GoGooglePresenter;
import com.jalrofen.bikewise.pro.modules.map.go.GoGooglePresenter_Factory;
import com.jalrofen.bikewise.pro.modules.map.hint.GoHintActivity;
import com.jalrofen.bikewise.pro.modules.map.listener.OnGoToMapListenerManager;
import com.jalrofen.bikewise.pro.modules.my.MyFragment;
import com.jalrofen.bikewise.pro.modules.my.MyFragment_MembersInjector;
import com.jalrofen.bikewise.pro.modules.my.MyPresenter;
import com.jalrofen.bikewise.pro.modules.my.MyPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.my.MyPresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.my.about.AboutActivity;
import com.jalrofen.bikewise.pro.modules.my.about.AboutActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.my.about.AboutPresenter;
import com.jalrofen.bikewise.pro.modules.my.about.AboutPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.my.faq.FAQActivity;
import com.jalrofen.bikewise.pro.modules.my.faq.FAQActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.my.faq.FAQPresenter;
import com.jalrofen.bikewise.pro.modules.my.faq.FAQPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.my.faq.FAQPresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.my.feedback.FeedBackActivity;
import com.jalrofen.bikewise.pro.modules.my.feedback.FeedBackActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.my.feedback.FeedBackPresenter;
import com.jalrofen.bikewise.pro.modules.my.feedback.FeedBackPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.my.feedback.details.FeedBackDetailsActivity;
import com.jalrofen.bikewise.pro.modules.my.feedback.details.FeedBackDetailsActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.my.feedback.details.FeedBackDetailsPresenter;
import com.jalrofen.bikewise.pro.modules.my.feedback.details.FeedBackDetailsPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.my.feedback.have.HaveFeedBackActivity;
import com.jalrofen.bikewise.pro.modules.my.feedback.have.HaveFeedBackActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.my.medal.MyMedalListActivity;
import com.jalrofen.bikewise.pro.modules.my.medal.MyMedalListActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.my.medal.MyMedalListPresenter;
import com.jalrofen.bikewise.pro.modules.my.medal.MyMedalListPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.my.news.SystemNewsActivity;
import com.jalrofen.bikewise.pro.modules.my.news.SystemNewsActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.my.news.SystemNewsPresenter;
import com.jalrofen.bikewise.pro.modules.my.news.SystemNewsPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.my.pwd.RevisePwdActivity;
import com.jalrofen.bikewise.pro.modules.my.pwd.RevisePwdActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.my.pwd.RevisePwdPresenter;
import com.jalrofen.bikewise.pro.modules.my.pwd.RevisePwdPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.my.revise.ReviseInfoActivity;
import com.jalrofen.bikewise.pro.modules.my.revise.ReviseInfoActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.record.NewRecordFragment;
import com.jalrofen.bikewise.pro.modules.record.NewRecordFragment_MembersInjector;
import com.jalrofen.bikewise.pro.modules.record.NewRecordPresenter;
import com.jalrofen.bikewise.pro.modules.record.NewRecordPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.record.chart.ChartActivity;
import com.jalrofen.bikewise.pro.modules.record.chart.ChartActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.record.chart.ChartPresenter;
import com.jalrofen.bikewise.pro.modules.record.chart.ChartPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.record.details.GaodeHaveTrailActivity;
import com.jalrofen.bikewise.pro.modules.record.details.GoogleHaveTrailActivity;
import com.jalrofen.bikewise.pro.modules.record.details.HaveTrailActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.record.details.HaveTrailPresenter;
import com.jalrofen.bikewise.pro.modules.record.details.HaveTrailPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.record.list.RecordListActivity;
import com.jalrofen.bikewise.pro.modules.record.list.RecordListActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.record.list.RecordListPresenter;
import com.jalrofen.bikewise.pro.modules.record.list.RecordListPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.record.ranking.RankingActivity;
import com.jalrofen.bikewise.pro.modules.record.ranking.RankingActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.record.share.RecordShareActivity;
import com.jalrofen.bikewise.pro.modules.record.share.RecordShareActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.record.share.RecordSharePresenter;
import com.jalrofen.bikewise.pro.modules.record.share.RecordSharePresenter_Factory;
import com.jalrofen.bikewise.pro.modules.record.ranking.RankingPresenter;
import com.jalrofen.bikewise.pro.modules.record.ranking.RankingPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.register.RegisterActivity;
import com.jalrofen.bikewise.pro.modules.register.RegisterActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.register.RegisterPresenter;
import com.jalrofen.bikewise.pro.modules.register.RegisterPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.register.RegisterPresenter_MembersInjector;
import com.jalrofen.bikewise.pro.modules.register.success.SuccessRegisterActivity;
import com.jalrofen.bikewise.pro.modules.register.success.SuccessRegisterActivity_MembersInjector;
import com.jalrofen.bikewise.pro.modules.register.success.SuccessRegisterPresenter;
import com.jalrofen.bikewise.pro.modules.register.success.SuccessRegisterPresenter_Factory;
import com.jalrofen.bikewise.pro.modules.register.success.SuccessRegisterPresenter_MembersInjector;
import com.jalrofen.bikewise.pro.network.AppApiManager;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerApplication;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component for the app. It owns the three application-wide cached providers and the
 * forty-four screen factory providers. Its private inner classes implement one factory and one
 * subcomponent per screen. Inner classes are non-static so their methods can read the outer
 * provider fields directly; that is how every subcomponent reaches the shared AppApiManager,
 * OnGoToMapListenerManager and LocalFileUtils without them being passed in. Instances come only
 * from Builder.build(), since the constructor is private.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the MainActivity factory; the provider is registered under MainActivity.class in the
   * dispatch table, and each get() makes a new MainActivitySubcomponentFactory.
   */
  private Provider<BindingModule_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory registered under MapGaodeActivity.class; the factory type is nested in
   * BindingModule_GaodeMapActivity, so the module name and screen name differ here.
   */
  private Provider<BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent.Factory> mapGaodeActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory registered under MapGoogleActivity.class; its type lives in
   * BindingModule_GoogleMapActivity.
   */
  private Provider<BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent.Factory> mapGoogleActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory registered under LoginActivity.class; that screen ends up with its own
   * LoginPresenter.
   */
  private Provider<BindingModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for GoHintActivity, whose subcomponent injects nothing into the screen.
   */
  private Provider<BindingModule_GoHintActivity.GoHintActivitySubcomponent.Factory> goHintActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for LoginCodeActivity, which receives a separate LoginPresenter from the
   * one LoginActivity gets.
   */
  private Provider<BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent.Factory> loginCodeActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for RegisterActivity, one of the screens that also receives the shared
   * LocalFileUtils.
   */
  private Provider<BindingModule_RegisterActivity.RegisterActivitySubcomponent.Factory> registerActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory registered under CarFragment.class; fragments use the same class-keyed
   * table as activities.
   */
  private Provider<BindingModule_CarFragment.CarFragmentSubcomponent.Factory> carFragmentSubcomponentFactoryProvider;

  /**
   * Supplies the factory for LoginFragment, whose subcomponent builds a CarPresenter for it.
   */
  private Provider<BindingModule_LoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  /**
   * Supplies the factory registered under MyFragment.class.
   */
  private Provider<BindingModule_MyFragment.MyFragmentSubcomponent.Factory> myFragmentSubcomponentFactoryProvider;

  /**
   * Supplies the factory registered under NewRecordFragment.class, although its type is nested in
   * BindingModule_NewRecordActivity.
   */
  private Provider<BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent.Factory> newRecordFragmentSubcomponentFactoryProvider;

  /**
   * Supplies the factory for SuccessRegisterActivity.
   */
  private Provider<BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.Factory> successRegisterActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for ForgetPwdActivity.
   */
  private Provider<BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Factory> forgetPwdActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for ReviseInfoActivity, a screen that gets services injected directly and
   * no presenter.
   */
  private Provider<BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.Factory> reviseInfoActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for HaveFeedBackActivity, which receives only the AppApiManager and no
   * presenter.
   */
  private Provider<BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.Factory> haveFeedBackActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory registered under QrCodeActivity.class; its type is nested in
   * BindingModule_QrCodeActivityActivity.
   */
  private Provider<BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.Factory> qrCodeActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for NicknameActivity.
   */
  private Provider<BindingModule_NicknameActivity.NicknameActivitySubcomponent.Factory> nicknameActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for BleSetActivity.
   */
  private Provider<BindingModule_BleSetActivity.BleSetActivitySubcomponent.Factory> bleSetActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for GaodeHaveTrailActivity, which shares the HaveTrailPresenter type and
   * HaveTrailActivity injector with GoogleHaveTrailActivity.
   */
  private Provider<BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.Factory> gaodeHaveTrailActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for GoogleHaveTrailActivity; its wiring matches the Gaode variant step
   * for step.
   */
  private Provider<BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.Factory> googleHaveTrailActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for RankingActivity.
   */
  private Provider<BindingModule_RankingActivity.RankingActivitySubcomponent.Factory> rankingActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for RecordShareActivity.
   */
  private Provider<BindingModule_RecordShareActivity.RecordShareActivitySubcomponent.Factory> recordShareActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for MyMedalListActivity.
   */
  private Provider<BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.Factory> myMedalListActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for RevisePwdActivity.
   */
  private Provider<BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.Factory> revisePwdActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for AboutActivity, distinct from AboutCarActivity's entry further down.
   */
  private Provider<BindingModule_AboutActivity.AboutActivitySubcomponent.Factory> aboutActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory registered under FAQActivity.class; the enclosing type is spelled
   * BindingModule_FaqActivity.
   */
  private Provider<BindingModule_FaqActivity.FAQActivitySubcomponent.Factory> fAQActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for SystemNewsActivity.
   */
  private Provider<BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.Factory> systemNewsActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for FeedBackActivity.
   */
  private Provider<BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory> feedBackActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for FeedBackDetailsActivity.
   */
  private Provider<BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.Factory> feedBackDetailsActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for ChartActivity.
   */
  private Provider<BindingModule_ChartActivity.ChartActivitySubcomponent.Factory> chartActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for SplashActivity, whose subcomponent injects nothing into the screen.
   */
  private Provider<BindingModule_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for HelpActivity.
   */
  private Provider<BindingModule_HelpActivity.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for PromptActivity.
   */
  private Provider<BindingModule_PromptActivity.PromptActivitySubcomponent.Factory> promptActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for OpenNavServiceingActivity.
   */
  private Provider<BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent.Factory> openNavServiceingActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for RenewNavServiceActivity.
   */
  private Provider<BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent.Factory> renewNavServiceActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for PayResultActivity.
   */
  private Provider<BindingModule_PayResultActivity.PayResultActivitySubcomponent.Factory> payResultActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for AboutCarActivity.
   */
  private Provider<BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.Factory> aboutCarActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for CityActivity, which receives only LocalFileUtils.
   */
  private Provider<BindingModule_CityActivity.CityActivitySubcomponent.Factory> cityActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for CitySearchActivity, which, like CityActivity, receives only
   * LocalFileUtils.
   */
  private Provider<BindingModule_CitySearchActivity.CitySearchActivitySubcomponent.Factory> citySearchActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for RecordListActivity.
   */
  private Provider<BindingModule_RecordListActivity.RecordListActivitySubcomponent.Factory> recordListActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for BleSearchActivity.
   */
  private Provider<BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.Factory> bleSearchActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for GoGaodeActivity, one of four screens that also take the shared
   * OnGoToMapListenerManager.
   */
  private Provider<BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent.Factory> goGaodeActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for GoGoogleActivity; its wiring mirrors GoGaodeActivity's.
   */
  private Provider<BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent.Factory> goGoogleActivitySubcomponentFactoryProvider;

  /**
   * Supplies the factory for ResettingPwdActivity, the last of the forty-four screen entries.
   */
  private Provider<BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent.Factory> resettingPwdActivitySubcomponentFactoryProvider;

  /**
   * Cached provider for AppApiManager: the first get() asks the module factory for an instance and
   * every later get() returns that same object, so all presenters and screens of one component
   * share one API manager.
   */
  private Provider<AppApiManager> apiManagerProvider;

  /**
   * Cached provider for OnGoToMapListenerManager; because it caches, a map screen and the
   * presenter built for it receive the identical manager object, which lets them meet through it.
   */
  private Provider<OnGoToMapListenerManager> onGoToMapListenerManagerProvider;

  /**
   * Cached provider for LocalFileUtils, shared by RegisterActivity, ReviseInfoActivity,
   * CityActivity, CitySearchActivity and every CarPresenter built here.
   */
  private Provider<LocalFileUtils> localFileUtilsProvider;

  /**
   * Private so that Builder.build() is the only way in, which guarantees the App has passed the
   * builder's null check first. All provider fields are assigned before the constructor returns,
   * so no public method can see them unset.
   */
  private DaggerAppComponent(App appParam) {
    initialize(appParam);
  }

  /**
   * Entry point for callers; returns a fresh Builder each time, so two calls give two independent
   * builders and, once built, two components with separate cached services.
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Reads the provider fields at the moment it is called, so it depends on initialize having
   * already run; the constructor ensures that. A new map is built on every call, and it is only
   * called from getDispatchingAndroidInjectorOfObject.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // 44 is the expected size and matches the 44 put calls below, so the backing map is sized for
    // all of them up front. A second put with the same class would replace the earlier entry, so
    // each screen class must appear once. The raw (Provider) casts are needed because Java
    // generics are invariant: Provider<XSubcomponent.Factory> is not a subtype of
    // Provider<AndroidInjector.Factory<?>>. build() returns an unmodifiable view, so the table
    // cannot be extended after this point.
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(44)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(MapGaodeActivity.class, (Provider) mapGaodeActivitySubcomponentFactoryProvider)
        .put(MapGoogleActivity.class, (Provider) mapGoogleActivitySubcomponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(GoHintActivity.class, (Provider) goHintActivitySubcomponentFactoryProvider)
        .put(LoginCodeActivity.class, (Provider) loginCodeActivitySubcomponentFactoryProvider)
        .put(RegisterActivity.class, (Provider) registerActivitySubcomponentFactoryProvider)
        .put(CarFragment.class, (Provider) carFragmentSubcomponentFactoryProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
        .put(MyFragment.class, (Provider) myFragmentSubcomponentFactoryProvider)
        .put(NewRecordFragment.class, (Provider) newRecordFragmentSubcomponentFactoryProvider)
        .put(SuccessRegisterActivity.class, (Provider) successRegisterActivitySubcomponentFactoryProvider)
        .put(ForgetPwdActivity.class, (Provider) forgetPwdActivitySubcomponentFactoryProvider)
        .put(ReviseInfoActivity.class, (Provider) reviseInfoActivitySubcomponentFactoryProvider)
        .put(HaveFeedBackActivity.class, (Provider) haveFeedBackActivitySubcomponentFactoryProvider)
        .put(QrCodeActivity.class, (Provider) qrCodeActivitySubcomponentFactoryProvider)
        .put(NicknameActivity.class, (Provider) nicknameActivitySubcomponentFactoryProvider)
        .put(BleSetActivity.class, (Provider) bleSetActivitySubcomponentFactoryProvider)
        .put(GaodeHaveTrailActivity.class, (Provider) gaodeHaveTrailActivitySubcomponentFactoryProvider)
        .put(GoogleHaveTrailActivity.class, (Provider) googleHaveTrailActivitySubcomponentFactoryProvider)
        .put(RankingActivity.class, (Provider) rankingActivitySubcomponentFactoryProvider)
        .put(RecordShareActivity.class, (Provider) recordShareActivitySubcomponentFactoryProvider)
        .put(MyMedalListActivity.class, (Provider) myMedalListActivitySubcomponentFactoryProvider)
        .put(RevisePwdActivity.class, (Provider) revisePwdActivitySubcomponentFactoryProvider)
        .put(AboutActivity.class, (Provider) aboutActivitySubcomponentFactoryProvider)
        .put(FAQActivity.class, (Provider) fAQActivitySubcomponentFactoryProvider)
        .put(SystemNewsActivity.class, (Provider) systemNewsActivitySubcomponentFactoryProvider)
        .put(FeedBackActivity.class, (Provider) feedBackActivitySubcomponentFactoryProvider)
        .put(FeedBackDetailsActivity.class, (Provider) feedBackDetailsActivitySubcomponentFactoryProvider)
        .put(ChartActivity.class, (Provider) chartActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider)
        .put(PromptActivity.class, (Provider) promptActivitySubcomponentFactoryProvider)
        .put(OpenNavServiceingActivity.class, (Provider) openNavServiceingActivitySubcomponentFactoryProvider)
        .put(RenewNavServiceActivity.class, (Provider) renewNavServiceActivitySubcomponentFactoryProvider)
        .put(PayResultActivity.class, (Provider) payResultActivitySubcomponentFactoryProvider)
        .put(AboutCarActivity.class, (Provider) aboutCarActivitySubcomponentFactoryProvider)
        .put(CityActivity.class, (Provider) cityActivitySubcomponentFactoryProvider)
        .put(CitySearchActivity.class, (Provider) citySearchActivitySubcomponentFactoryProvider)
        .put(RecordListActivity.class, (Provider) recordListActivitySubcomponentFactoryProvider)
        .put(BleSearchActivity.class, (Provider) bleSearchActivitySubcomponentFactoryProvider)
        .put(GoGaodeActivity.class, (Provider) goGaodeActivitySubcomponentFactoryProvider)
        .put(GoGoogleActivity.class, (Provider) goGoogleActivitySubcomponentFactoryProvider)
        .put(ResettingPwdActivity.class, (Provider) resettingPwdActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * Builds the injector the application hands to its screens. The class-keyed table comes from the
   * method above, and the string-keyed table is empty, so lookups rely only on the class entries.
   * A screen whose exact class is absent from the table gets no factory and injection for it
   * fails.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Fills every provider field. The screen factories are plain anonymous providers with no
   * caching, so each lookup creates a new factory object. Their order relative to the three cached
   * providers at the end does not matter, because factories read those fields only later, when a
   * subcomponent injects, not during this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final App appParam) {
    // Each anonymous provider below follows this shape: get() makes a new inner factory instance
    // bound to this component, so the factory can reach the outer cached providers.
    this.mainActivitySubcomponentFactoryProvider = new Provider<BindingModule_MainActivity.MainActivitySubcomponent.Factory>() {
      // Not cached: two lookups for MainActivity yield two distinct factory objects, which is
      // harmless because the factories hold no state.
      @Override
      public BindingModule_MainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    // The map entry for MapGaodeActivity resolves to this provider.
    this.mapGaodeActivitySubcomponentFactoryProvider = new Provider<BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent.Factory get() {
        return new MapGaodeActivitySubcomponentFactory();
      }
    };
    // The map entry for MapGoogleActivity resolves to this provider.
    this.mapGoogleActivitySubcomponentFactoryProvider = new Provider<BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent.Factory get() {
        return new MapGoogleActivitySubcomponentFactory();
      }
    };
    // Resolves the LoginActivity entry; the factory it returns leads to a LoginPresenter.
    this.loginActivitySubcomponentFactoryProvider = new Provider<BindingModule_LoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_LoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }
    };
    // Resolves the GoHintActivity entry; the resulting subcomponent's inject does nothing.
    this.goHintActivitySubcomponentFactoryProvider = new Provider<BindingModule_GoHintActivity.GoHintActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_GoHintActivity.GoHintActivitySubcomponent.Factory get() {
        return new GoHintActivitySubcomponentFactory();
      }
    };
    // Resolves the LoginCodeActivity entry.
    this.loginCodeActivitySubcomponentFactoryProvider = new Provider<BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent.Factory get() {
        return new LoginCodeActivitySubcomponentFactory();
      }
    };
    // Resolves the RegisterActivity entry.
    this.registerActivitySubcomponentFactoryProvider = new Provider<BindingModule_RegisterActivity.RegisterActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_RegisterActivity.RegisterActivitySubcomponent.Factory get() {
        return new RegisterActivitySubcomponentFactory();
      }
    };
    // Resolves the CarFragment entry.
    this.carFragmentSubcomponentFactoryProvider = new Provider<BindingModule_CarFragment.CarFragmentSubcomponent.Factory>() {
      @Override
      public BindingModule_CarFragment.CarFragmentSubcomponent.Factory get() {
        return new CarFragmentSubcomponentFactory();
      }
    };
    // Resolves the LoginFragment entry.
    this.loginFragmentSubcomponentFactoryProvider = new Provider<BindingModule_LoginFragment.LoginFragmentSubcomponent.Factory>() {
      @Override
      public BindingModule_LoginFragment.LoginFragmentSubcomponent.Factory get() {
        return new LoginFragmentSubcomponentFactory();
      }
    };
    // Resolves the MyFragment entry.
    this.myFragmentSubcomponentFactoryProvider = new Provider<BindingModule_MyFragment.MyFragmentSubcomponent.Factory>() {
      @Override
      public BindingModule_MyFragment.MyFragmentSubcomponent.Factory get() {
        return new MyFragmentSubcomponentFactory();
      }
    };
    // Resolves the NewRecordFragment entry through the BindingModule_NewRecordActivity factory
    // type.
    this.newRecordFragmentSubcomponentFactoryProvider = new Provider<BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent.Factory>() {
      @Override
      public BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent.Factory get() {
        return new NewRecordFragmentSubcomponentFactory();
      }
    };
    // Resolves the SuccessRegisterActivity entry.
    this.successRegisterActivitySubcomponentFactoryProvider = new Provider<BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.Factory get() {
        return new SuccessRegisterActivitySubcomponentFactory();
      }
    };
    // Resolves the ForgetPwdActivity entry.
    this.forgetPwdActivitySubcomponentFactoryProvider = new Provider<BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Factory get() {
        return new ForgetPwdActivitySubcomponentFactory();
      }
    };
    // Resolves the ReviseInfoActivity entry.
    this.reviseInfoActivitySubcomponentFactoryProvider = new Provider<BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.Factory get() {
        return new ReviseInfoActivitySubcomponentFactory();
      }
    };
    // Resolves the HaveFeedBackActivity entry.
    this.haveFeedBackActivitySubcomponentFactoryProvider = new Provider<BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.Factory get() {
        return new HaveFeedBackActivitySubcomponentFactory();
      }
    };
    // Resolves the QrCodeActivity entry through the BindingModule_QrCodeActivityActivity factory
    // type.
    this.qrCodeActivitySubcomponentFactoryProvider = new Provider<BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.Factory get() {
        return new QrCodeActivitySubcomponentFactory();
      }
    };
    // Resolves the NicknameActivity entry.
    this.nicknameActivitySubcomponentFactoryProvider = new Provider<BindingModule_NicknameActivity.NicknameActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_NicknameActivity.NicknameActivitySubcomponent.Factory get() {
        return new NicknameActivitySubcomponentFactory();
      }
    };
    // Resolves the BleSetActivity entry.
    this.bleSetActivitySubcomponentFactoryProvider = new Provider<BindingModule_BleSetActivity.BleSetActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_BleSetActivity.BleSetActivitySubcomponent.Factory get() {
        return new BleSetActivitySubcomponentFactory();
      }
    };
    // Resolves the GaodeHaveTrailActivity entry.
    this.gaodeHaveTrailActivitySubcomponentFactoryProvider = new Provider<BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.Factory get() {
        return new GaodeHaveTrailActivitySubcomponentFactory();
      }
    };
    // Resolves the GoogleHaveTrailActivity entry.
    this.googleHaveTrailActivitySubcomponentFactoryProvider = new Provider<BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.Factory get() {
        return new GoogleHaveTrailActivitySubcomponentFactory();
      }
    };
    // Resolves the RankingActivity entry.
    this.rankingActivitySubcomponentFactoryProvider = new Provider<BindingModule_RankingActivity.RankingActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_RankingActivity.RankingActivitySubcomponent.Factory get() {
        return new RankingActivitySubcomponentFactory();
      }
    };
    // Resolves the RecordShareActivity entry.
    this.recordShareActivitySubcomponentFactoryProvider = new Provider<BindingModule_RecordShareActivity.RecordShareActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_RecordShareActivity.RecordShareActivitySubcomponent.Factory get() {
        return new RecordShareActivitySubcomponentFactory();
      }
    };
    // Resolves the MyMedalListActivity entry.
    this.myMedalListActivitySubcomponentFactoryProvider = new Provider<BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.Factory get() {
        return new MyMedalListActivitySubcomponentFactory();
      }
    };
    // Resolves the RevisePwdActivity entry.
    this.revisePwdActivitySubcomponentFactoryProvider = new Provider<BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.Factory get() {
        return new RevisePwdActivitySubcomponentFactory();
      }
    };
    // Resolves the AboutActivity entry.
    this.aboutActivitySubcomponentFactoryProvider = new Provider<BindingModule_AboutActivity.AboutActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_AboutActivity.AboutActivitySubcomponent.Factory get() {
        return new AboutActivitySubcomponentFactory();
      }
    };
    // Resolves the FAQActivity entry through the BindingModule_FaqActivity factory type.
    this.fAQActivitySubcomponentFactoryProvider = new Provider<BindingModule_FaqActivity.FAQActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_FaqActivity.FAQActivitySubcomponent.Factory get() {
        return new FAQActivitySubcomponentFactory();
      }
    };
    // Resolves the SystemNewsActivity entry.
    this.systemNewsActivitySubcomponentFactoryProvider = new Provider<BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.Factory get() {
        return new SystemNewsActivitySubcomponentFactory();
      }
    };
    // Resolves the FeedBackActivity entry.
    this.feedBackActivitySubcomponentFactoryProvider = new Provider<BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory get() {
        return new FeedBackActivitySubcomponentFactory();
      }
    };
    // Resolves the FeedBackDetailsActivity entry.
    this.feedBackDetailsActivitySubcomponentFactoryProvider = new Provider<BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.Factory get() {
        return new FeedBackDetailsActivitySubcomponentFactory();
      }
    };
    // Resolves the ChartActivity entry.
    this.chartActivitySubcomponentFactoryProvider = new Provider<BindingModule_ChartActivity.ChartActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_ChartActivity.ChartActivitySubcomponent.Factory get() {
        return new ChartActivitySubcomponentFactory();
      }
    };
    // Resolves the SplashActivity entry; the resulting subcomponent's inject does nothing.
    this.splashActivitySubcomponentFactoryProvider = new Provider<BindingModule_SplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_SplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    // Resolves the HelpActivity entry.
    this.helpActivitySubcomponentFactoryProvider = new Provider<BindingModule_HelpActivity.HelpActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_HelpActivity.HelpActivitySubcomponent.Factory get() {
        return new HelpActivitySubcomponentFactory();
      }
    };
    // Resolves the PromptActivity entry.
    this.promptActivitySubcomponentFactoryProvider = new Provider<BindingModule_PromptActivity.PromptActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_PromptActivity.PromptActivitySubcomponent.Factory get() {
        return new PromptActivitySubcomponentFactory();
      }
    };
    // Resolves the OpenNavServiceingActivity entry.
    this.openNavServiceingActivitySubcomponentFactoryProvider = new Provider<BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent.Factory get() {
        return new OpenNavServiceingActivitySubcomponentFactory();
      }
    };
    // Resolves the RenewNavServiceActivity entry.
    this.renewNavServiceActivitySubcomponentFactoryProvider = new Provider<BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent.Factory get() {
        return new RenewNavServiceActivitySubcomponentFactory();
      }
    };
    // Resolves the PayResultActivity entry.
    this.payResultActivitySubcomponentFactoryProvider = new Provider<BindingModule_PayResultActivity.PayResultActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_PayResultActivity.PayResultActivitySubcomponent.Factory get() {
        return new PayResultActivitySubcomponentFactory();
      }
    };
    // Resolves the AboutCarActivity entry.
    this.aboutCarActivitySubcomponentFactoryProvider = new Provider<BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.Factory get() {
        return new AboutCarActivitySubcomponentFactory();
      }
    };
    // Resolves the CityActivity entry.
    this.cityActivitySubcomponentFactoryProvider = new Provider<BindingModule_CityActivity.CityActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_CityActivity.CityActivitySubcomponent.Factory get() {
        return new CityActivitySubcomponentFactory();
      }
    };
    // Resolves the CitySearchActivity entry.
    this.citySearchActivitySubcomponentFactoryProvider = new Provider<BindingModule_CitySearchActivity.CitySearchActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_CitySearchActivity.CitySearchActivitySubcomponent.Factory get() {
        return new CitySearchActivitySubcomponentFactory();
      }
    };
    // Resolves the RecordListActivity entry.
    this.recordListActivitySubcomponentFactoryProvider = new Provider<BindingModule_RecordListActivity.RecordListActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_RecordListActivity.RecordListActivitySubcomponent.Factory get() {
        return new RecordListActivitySubcomponentFactory();
      }
    };
    // Resolves the BleSearchActivity entry.
    this.bleSearchActivitySubcomponentFactoryProvider = new Provider<BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.Factory get() {
        return new BleSearchActivitySubcomponentFactory();
      }
    };
    // Resolves the GoGaodeActivity entry.
    this.goGaodeActivitySubcomponentFactoryProvider = new Provider<BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent.Factory get() {
        return new GoGaodeActivitySubcomponentFactory();
      }
    };
    // Resolves the GoGoogleActivity entry.
    this.goGoogleActivitySubcomponentFactoryProvider = new Provider<BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent.Factory get() {
        return new GoGoogleActivitySubcomponentFactory();
      }
    };
    // Resolves the ResettingPwdActivity entry.
    this.resettingPwdActivitySubcomponentFactoryProvider = new Provider<BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent.Factory>() {
      @Override
      public BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent.Factory get() {
        return new ResettingPwdActivitySubcomponentFactory();
      }
    };
    // DoubleCheck turns the module factory into a lazily created, once-only instance: nothing is
    // built here, and the first presenter or screen that calls get() triggers creation. Later
    // calls, from any subcomponent, return that object.
    this.apiManagerProvider = DoubleCheck.provider(ApplicationModule_ApiManagerFactory.create());
    // Same caching as above; for example, injecting MapGaodeActivity calls get() three times on
    // this provider, and all three calls return one manager.
    this.onGoToMapListenerManagerProvider = DoubleCheck.provider(ApplicationModule_OnGoToMapListenerManagerFactory.create());
    // Same caching; a CarFragment and a later RegisterActivity injected from this component
    // receive the same LocalFileUtils object.
    this.localFileUtilsProvider = DoubleCheck.provider(ApplicationModule_LocalFileUtilsFactory.create());
  }

  /**
   * Called once on the application during startup; after it returns, the application holds the
   * dispatching injector that screens look themselves up in.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  /**
   * Builds a fresh dispatching injector, and thus a fresh class-keyed table, and stores it on the
   * application through the DaggerApplication injector. Returning the instance lets callers chain,
   * though inject ignores the result.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * Factory behind the MainActivity entry; one is created per provider lookup.
   */
  private final class MainActivitySubcomponentFactory implements BindingModule_MainActivity.MainActivitySubcomponent.Factory {
    /**
     * Rejects a null activity with a NullPointerException before building, so a subcomponent is
     * never created without a target.
     */
    @Override
    public BindingModule_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for MainActivity. The constructor keeps no reference to the activity;
   * inject receives its target directly.
   */
  private final class MainActivitySubcomponentImpl implements BindingModule_MainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activity) {
    }

    /**
     * Creates a new MainPresenter on each call and fills its fields, so two MainActivity instances
     * never share a presenter while both see the one cached AppApiManager.
     */
    private MainPresenter getMainPresenter() {
      return injectMainPresenter(MainPresenter_Factory.newInstance());
    }

    /**
     * The only public step: resolves the presenter and stores it in the activity.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets the API manager through the BasePresenter injector; this is the one field this
     * presenter receives here.
     */
    private MainPresenter injectMainPresenter(MainPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * The presenter is fully injected before it is handed to the activity, because
     * getMainPresenter finishes injection before returning.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the MapGaodeActivity entry.
   */
  private final class MapGaodeActivitySubcomponentFactory implements BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent.Factory {
    /**
     * Null activities are rejected here, so the subcomponent below always has a target.
     */
    @Override
    public BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent create(MapGaodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MapGaodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for MapGaodeActivity, which needs both the API manager and the map
   * listener manager.
   */
  private final class MapGaodeActivitySubcomponentImpl implements BindingModule_GaodeMapActivity.MapGaodeActivitySubcomponent {
    private MapGaodeActivitySubcomponentImpl(MapGaodeActivity activity) {
    }

    /**
     * New presenter per call, injected before it is returned.
     */
    private MapGaodePresenter getMapGaodePresenter() {
      return injectMapGaodePresenter(MapGaodePresenter_Factory.newInstance());
    }

    @Override
    public void inject(MapGaodeActivity activity) {
      injectMapGaodeActivity(activity);
    }

    /**
     * Three fields are filled: the API manager through both the BasePresenter and MapAllPresenter
     * injectors, and the listener manager. Because the providers cache, both API calls pass the
     * same AppApiManager object.
     */
    private MapGaodePresenter injectMapGaodePresenter(MapGaodePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      MapAllPresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      MapAllPresenter_MembersInjector.injectMapListenerManager(instance, onGoToMapListenerManagerProvider.get());
      return instance;
    }

    /**
     * The activity gets the listener manager first, then its presenter; since both come from the
     * same cached provider, the activity and its presenter end up holding the identical
     * OnGoToMapListenerManager.
     */
    private MapGaodeActivity injectMapGaodeActivity(MapGaodeActivity instance) {
      MapActivity_MembersInjector.injectMapListenerManager(instance, onGoToMapListenerManagerProvider.get());
      MapGaodeActivity_MembersInjector.injectPresenter(instance, getMapGaodePresenter());
      return instance;
    }
  }

  /**
   * Factory behind the MapGoogleActivity entry.
   */
  private final class MapGoogleActivitySubcomponentFactory implements BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent.Factory {
    /**
     * Null check first, then a new subcomponent.
     */
    @Override
    public BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent create(MapGoogleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MapGoogleActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for MapGoogleActivity; the wiring matches MapGaodeActivity with
   * Google-specific types.
   */
  private final class MapGoogleActivitySubcomponentImpl implements BindingModule_GoogleMapActivity.MapGoogleActivitySubcomponent {
    private MapGoogleActivitySubcomponentImpl(MapGoogleActivity activity) {
    }

    /**
     * Creates and injects a fresh MapGooglePresenter per call.
     */
    private MapGooglePresenter getMapGooglePresenter() {
      return injectMapGooglePresenter(MapGooglePresenter_Factory.newInstance());
    }

    @Override
    public void inject(MapGoogleActivity activity) {
      injectMapGoogleActivity(activity);
    }

    /**
     * Same three injections as the Gaode presenter: the API manager twice through two injectors,
     * all with one cached object, plus the shared listener manager.
     */
    private MapGooglePresenter injectMapGooglePresenter(MapGooglePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      MapAllPresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      MapAllPresenter_MembersInjector.injectMapListenerManager(instance, onGoToMapListenerManagerProvider.get());
      return instance;
    }

    /**
     * Activity and presenter share one OnGoToMapListenerManager, for the same reason as in the
     * Gaode map screen.
     */
    private MapGoogleActivity injectMapGoogleActivity(MapGoogleActivity instance) {
      MapActivity_MembersInjector.injectMapListenerManager(instance, onGoToMapListenerManagerProvider.get());
      MapGoogleActivity_MembersInjector.injectPresenter(instance, getMapGooglePresenter());
      return instance;
    }
  }

  /**
   * Factory behind the LoginActivity entry.
   */
  private final class LoginActivitySubcomponentFactory implements BindingModule_LoginActivity.LoginActivitySubcomponent.Factory {
    /**
     * A null activity fails here with a NullPointerException.
     */
    @Override
    public BindingModule_LoginActivity.LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for LoginActivity.
   */
  private final class LoginActivitySubcomponentImpl implements BindingModule_LoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {
    }

    /**
     * Each call yields a new LoginPresenter, so this screen and LoginCodeActivity never share one.
     */
    private LoginPresenter getLoginPresenter() {
      return injectLoginPresenter(LoginPresenter_Factory.newInstance());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * The API manager is set through both the BasePresenter and LoginPresenter injectors, and both
     * calls receive the same cached object.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      LoginPresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the injected presenter in the activity's presenter slot.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the GoHintActivity entry; it still checks for null even though nothing is
   * injected.
   */
  private final class GoHintActivitySubcomponentFactory implements BindingModule_GoHintActivity.GoHintActivitySubcomponent.Factory {
    @Override
    public BindingModule_GoHintActivity.GoHintActivitySubcomponent create(GoHintActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GoHintActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent with no bindings; it exists so the table has an entry for GoHintActivity.
   */
  private final class GoHintActivitySubcomponentImpl implements BindingModule_GoHintActivity.GoHintActivitySubcomponent {
    private GoHintActivitySubcomponentImpl(GoHintActivity activity) {
    }

    /**
     * Deliberately empty: GoHintActivity receives nothing from this component, so its inject
     * returns without touching the screen.
     */
    @Override
    public void inject(GoHintActivity activity) {
    }
  }

  /**
   * Factory behind the LoginCodeActivity entry.
   */
  private final class LoginCodeActivitySubcomponentFactory implements BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent.Factory {
    /**
     * Null check, then a new subcomponent.
     */
    @Override
    public BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent create(LoginCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for LoginCodeActivity; it reuses the LoginPresenter type and steps that
   * LoginActivity uses.
   */
  private final class LoginCodeActivitySubcomponentImpl implements BindingModule_LoginCodeActivity.LoginCodeActivitySubcomponent {
    private LoginCodeActivitySubcomponentImpl(LoginCodeActivity activity) {
    }

    /**
     * A new LoginPresenter per call, separate from any held by LoginActivity.
     */
    private LoginPresenter getLoginPresenter() {
      return injectLoginPresenter(LoginPresenter_Factory.newInstance());
    }

    @Override
    public void inject(LoginCodeActivity activity) {
      injectLoginCodeActivity(activity);
    }

    /**
     * Same double API-manager injection as LoginActivity's presenter, with one shared object.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      LoginPresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Only the presenter is stored in the activity.
     */
    private LoginCodeActivity injectLoginCodeActivity(LoginCodeActivity instance) {
      LoginCodeActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the RegisterActivity entry.
   */
  private final class RegisterActivitySubcomponentFactory implements BindingModule_RegisterActivity.RegisterActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_RegisterActivity.RegisterActivitySubcomponent create(RegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RegisterActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for RegisterActivity, which gets a presenter and the shared
   * LocalFileUtils.
   */
  private final class RegisterActivitySubcomponentImpl implements BindingModule_RegisterActivity.RegisterActivitySubcomponent {
    private RegisterActivitySubcomponentImpl(RegisterActivity activity) {
    }

    /**
     * New RegisterPresenter per call, injected before return.
     */
    private RegisterPresenter getRegisterPresenter() {
      return injectRegisterPresenter(RegisterPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    /**
     * Sets the API manager through the BasePresenter and RegisterPresenter injectors; both receive
     * the cached instance.
     */
    private RegisterPresenter injectRegisterPresenter(RegisterPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      RegisterPresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Two fields are set: the presenter through injectMPresenter, then the shared LocalFileUtils.
     * The LocalFileUtils instance matches the one CityActivity and CarPresenter receive.
     */
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
      RegisterActivity_MembersInjector.injectLocalFileUtils(instance, localFileUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Factory behind the CarFragment entry; the argument is a fragment.
   */
  private final class CarFragmentSubcomponentFactory implements BindingModule_CarFragment.CarFragmentSubcomponent.Factory {
    /**
     * A null fragment is rejected with a NullPointerException.
     */
    @Override
    public BindingModule_CarFragment.CarFragmentSubcomponent create(CarFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CarFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-injection scope for CarFragment.
   */
  private final class CarFragmentSubcomponentImpl implements BindingModule_CarFragment.CarFragmentSubcomponent {
    private CarFragmentSubcomponentImpl(CarFragment fragment) {
    }

    /**
     * Fresh CarPresenter per call.
     */
    private CarPresenter getCarPresenter() {
      return injectCarPresenter(CarPresenter_Factory.newInstance());
    }

    @Override
    public void inject(CarFragment fragment) {
      injectCarFragment(fragment);
    }

    /**
     * The presenter gets the API manager through two injectors and the cached LocalFileUtils,
     * making it one of the presenters that reach local files.
     */
    private CarPresenter injectCarPresenter(CarPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      CarPresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      CarPresenter_MembersInjector.injectLocalFileUtils(instance, localFileUtilsProvider.get());
      return instance;
    }

    /**
     * Stores the injected CarPresenter in the fragment.
     */
    private CarFragment injectCarFragment(CarFragment instance) {
      CarFragment_MembersInjector.injectPresenter(instance, getCarPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the LoginFragment entry.
   */
  private final class LoginFragmentSubcomponentFactory implements BindingModule_LoginFragment.LoginFragmentSubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_LoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-injection scope for LoginFragment, which is wired with a CarPresenter built by the same
   * steps as CarFragment's, as a separate instance.
   */
  private final class LoginFragmentSubcomponentImpl implements BindingModule_LoginFragment.LoginFragmentSubcomponent {
    private LoginFragmentSubcomponentImpl(LoginFragment fragment) {
    }

    /**
     * Builds a CarPresenter, not a LoginPresenter; a LoginFragment and a CarFragment alive at once
     * each hold their own CarPresenter.
     */
    private CarPresenter getCarPresenter() {
      return injectCarPresenter(CarPresenter_Factory.newInstance());
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Identical to CarFragment's presenter wiring: two API-manager injections and LocalFileUtils,
     * all cached objects.
     */
    private CarPresenter injectCarPresenter(CarPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      CarPresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      CarPresenter_MembersInjector.injectLocalFileUtils(instance, localFileUtilsProvider.get());
      return instance;
    }

    /**
     * The fragment receives the API manager itself as well as the presenter, so the fragment and
     * its presenter hold the same AppApiManager.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      LoginFragment_MembersInjector.injectMPresenter(instance, getCarPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the MyFragment entry.
   */
  private final class MyFragmentSubcomponentFactory implements BindingModule_MyFragment.MyFragmentSubcomponent.Factory {
    /**
     * Null fragments are rejected.
     */
    @Override
    public BindingModule_MyFragment.MyFragmentSubcomponent create(MyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-injection scope for MyFragment.
   */
  private final class MyFragmentSubcomponentImpl implements BindingModule_MyFragment.MyFragmentSubcomponent {
    private MyFragmentSubcomponentImpl(MyFragment fragment) {
    }

    /**
     * New MyPresenter per call.
     */
    private MyPresenter getMyPresenter() {
      return injectMyPresenter(MyPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyFragment fragment) {
      injectMyFragment(fragment);
    }

    /**
     * The API manager is injected through the BasePresenter and MyPresenter injectors, with the
     * same object both times.
     */
    private MyPresenter injectMyPresenter(MyPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      MyPresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Only the presenter goes into the fragment.
     */
    private MyFragment injectMyFragment(MyFragment instance) {
      MyFragment_MembersInjector.injectPresenter(instance, getMyPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the NewRecordFragment entry.
   */
  private final class NewRecordFragmentSubcomponentFactory implements BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent create(NewRecordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewRecordFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Per-injection scope for NewRecordFragment.
   */
  private final class NewRecordFragmentSubcomponentImpl implements BindingModule_NewRecordActivity.NewRecordFragmentSubcomponent {
    private NewRecordFragmentSubcomponentImpl(NewRecordFragment fragment) {
    }

    /**
     * Creates and injects a fresh NewRecordPresenter.
     */
    private NewRecordPresenter getNewRecordPresenter() {
      return injectNewRecordPresenter(NewRecordPresenter_Factory.newInstance());
    }

    @Override
    public void inject(NewRecordFragment fragment) {
      injectNewRecordFragment(fragment);
    }

    /**
     * Only the BasePresenter API field is filled for this presenter.
     */
    private NewRecordPresenter injectNewRecordPresenter(NewRecordPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * The presenter is stored through injectMPresenter.
     */
    private NewRecordFragment injectNewRecordFragment(NewRecordFragment instance) {
      NewRecordFragment_MembersInjector.injectMPresenter(instance, getNewRecordPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the SuccessRegisterActivity entry.
   */
  private final class SuccessRegisterActivitySubcomponentFactory implements BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent.Factory {
    /**
     * Rejects a null activity.
     */
    @Override
    public BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent create(SuccessRegisterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SuccessRegisterActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for SuccessRegisterActivity.
   */
  private final class SuccessRegisterActivitySubcomponentImpl implements BindingModule_SuccessRegisterActivity.SuccessRegisterActivitySubcomponent {
    private SuccessRegisterActivitySubcomponentImpl(SuccessRegisterActivity activity) {
    }

    /**
     * New SuccessRegisterPresenter per call.
     */
    private SuccessRegisterPresenter getSuccessRegisterPresenter() {
      return injectSuccessRegisterPresenter(SuccessRegisterPresenter_Factory.newInstance());
    }

    @Override
    public void inject(SuccessRegisterActivity activity) {
      injectSuccessRegisterActivity(activity);
    }

    /**
     * The API manager goes in through two injectors, base and SuccessRegisterPresenter, both times
     * as the cached instance.
     */
    private SuccessRegisterPresenter injectSuccessRegisterPresenter(SuccessRegisterPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      SuccessRegisterPresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Hands the injected presenter to the activity.
     */
    private SuccessRegisterActivity injectSuccessRegisterActivity(SuccessRegisterActivity instance) {
      SuccessRegisterActivity_MembersInjector.injectMPresenter(instance, getSuccessRegisterPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the ForgetPwdActivity entry.
   */
  private final class ForgetPwdActivitySubcomponentFactory implements BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent create(ForgetPwdActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ForgetPwdActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for ForgetPwdActivity.
   */
  private final class ForgetPwdActivitySubcomponentImpl implements BindingModule_ForgetPwdActivity.ForgetPwdActivitySubcomponent {
    private ForgetPwdActivitySubcomponentImpl(ForgetPwdActivity activity) {
    }

    /**
     * New ForgetPwdPresenter per call.
     */
    private ForgetPwdPresenter getForgetPwdPresenter() {
      return injectForgetPwdPresenter(ForgetPwdPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ForgetPwdActivity activity) {
      injectForgetPwdActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private ForgetPwdPresenter injectForgetPwdPresenter(ForgetPwdPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private ForgetPwdActivity injectForgetPwdActivity(ForgetPwdActivity instance) {
      ForgetPwdActivity_MembersInjector.injectMPresenter(instance, getForgetPwdPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the ReviseInfoActivity entry.
   */
  private final class ReviseInfoActivitySubcomponentFactory implements BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent create(ReviseInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReviseInfoActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for ReviseInfoActivity; there is no presenter, so the screen takes its
   * services directly.
   */
  private final class ReviseInfoActivitySubcomponentImpl implements BindingModule_ReviseInfoActivity.ReviseInfoActivitySubcomponent {
    private ReviseInfoActivitySubcomponentImpl(ReviseInfoActivity activity) {
    }

    /**
     * Delegates to the member injection below.
     */
    @Override
    public void inject(ReviseInfoActivity activity) {
      injectReviseInfoActivity(activity);
    }

    /**
     * Sets the shared LocalFileUtils and then the shared AppApiManager on the activity; both are
     * the component-wide cached objects.
     */
    private ReviseInfoActivity injectReviseInfoActivity(ReviseInfoActivity instance) {
      ReviseInfoActivity_MembersInjector.injectLocalFileUtils(instance, localFileUtilsProvider.get());
      ReviseInfoActivity_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory behind the HaveFeedBackActivity entry.
   */
  private final class HaveFeedBackActivitySubcomponentFactory implements BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent create(HaveFeedBackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HaveFeedBackActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for HaveFeedBackActivity; no presenter is built.
   */
  private final class HaveFeedBackActivitySubcomponentImpl implements BindingModule_HaveFeedBackActivity.HaveFeedBackActivitySubcomponent {
    private HaveFeedBackActivitySubcomponentImpl(HaveFeedBackActivity activity) {
    }

    /**
     * Delegates to the member injection below.
     */
    @Override
    public void inject(HaveFeedBackActivity activity) {
      injectHaveFeedBackActivity(activity);
    }

    /**
     * The activity receives only the cached AppApiManager.
     */
    private HaveFeedBackActivity injectHaveFeedBackActivity(HaveFeedBackActivity instance) {
      HaveFeedBackActivity_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }
  }

  /**
   * Factory behind the QrCodeActivity entry, typed through BindingModule_QrCodeActivityActivity.
   */
  private final class QrCodeActivitySubcomponentFactory implements BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent.Factory {
    /**
     * A null activity is rejected.
     */
    @Override
    public BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent create(QrCodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new QrCodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for QrCodeActivity.
   */
  private final class QrCodeActivitySubcomponentImpl implements BindingModule_QrCodeActivityActivity.QrCodeActivitySubcomponent {
    private QrCodeActivitySubcomponentImpl(QrCodeActivity activity) {
    }

    /**
     * New QrCodePresenter per call.
     */
    private QrCodePresenter getQrCodePresenter() {
      return injectQrCodePresenter(QrCodePresenter_Factory.newInstance());
    }

    @Override
    public void inject(QrCodeActivity activity) {
      injectQrCodeActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private QrCodePresenter injectQrCodePresenter(QrCodePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter through injectMPresenter.
     */
    private QrCodeActivity injectQrCodeActivity(QrCodeActivity instance) {
      QrCodeActivity_MembersInjector.injectMPresenter(instance, getQrCodePresenter());
      return instance;
    }
  }

  /**
   * Factory behind the NicknameActivity entry.
   */
  private final class NicknameActivitySubcomponentFactory implements BindingModule_NicknameActivity.NicknameActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_NicknameActivity.NicknameActivitySubcomponent create(NicknameActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NicknameActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for NicknameActivity.
   */
  private final class NicknameActivitySubcomponentImpl implements BindingModule_NicknameActivity.NicknameActivitySubcomponent {
    private NicknameActivitySubcomponentImpl(NicknameActivity activity) {
    }

    /**
     * New NicknamePresenter per call.
     */
    private NicknamePresenter getNicknamePresenter() {
      return injectNicknamePresenter(NicknamePresenter_Factory.newInstance());
    }

    @Override
    public void inject(NicknameActivity activity) {
      injectNicknameActivity(activity);
    }

    /**
     * The API manager is set through the base and NicknamePresenter injectors, with one object for
     * both.
     */
    private NicknamePresenter injectNicknamePresenter(NicknamePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      NicknamePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private NicknameActivity injectNicknameActivity(NicknameActivity instance) {
      NicknameActivity_MembersInjector.injectMPresenter(instance, getNicknamePresenter());
      return instance;
    }
  }

  /**
   * Factory behind the BleSetActivity entry.
   */
  private final class BleSetActivitySubcomponentFactory implements BindingModule_BleSetActivity.BleSetActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_BleSetActivity.BleSetActivitySubcomponent create(BleSetActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BleSetActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for BleSetActivity.
   */
  private final class BleSetActivitySubcomponentImpl implements BindingModule_BleSetActivity.BleSetActivitySubcomponent {
    private BleSetActivitySubcomponentImpl(BleSetActivity activity) {
    }

    /**
     * New BleSetPresenter per call.
     */
    private BleSetPresenter getBleSetPresenter() {
      return injectBleSetPresenter(BleSetPresenter_Factory.newInstance());
    }

    @Override
    public void inject(BleSetActivity activity) {
      injectBleSetActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private BleSetPresenter injectBleSetPresenter(BleSetPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private BleSetActivity injectBleSetActivity(BleSetActivity instance) {
      BleSetActivity_MembersInjector.injectMPresenter(instance, getBleSetPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the GaodeHaveTrailActivity entry.
   */
  private final class GaodeHaveTrailActivitySubcomponentFactory implements BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent create(GaodeHaveTrailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GaodeHaveTrailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for GaodeHaveTrailActivity, built on the shared HaveTrailPresenter type.
   */
  private final class GaodeHaveTrailActivitySubcomponentImpl implements BindingModule_GaodeHaveTrailActivity.GaodeHaveTrailActivitySubcomponent {
    private GaodeHaveTrailActivitySubcomponentImpl(GaodeHaveTrailActivity activity) {
    }

    /**
     * New HaveTrailPresenter per call; the Google variant builds its own instance the same way.
     */
    private HaveTrailPresenter getHaveTrailPresenter() {
      return injectHaveTrailPresenter(HaveTrailPresenter_Factory.newInstance());
    }

    @Override
    public void inject(GaodeHaveTrailActivity activity) {
      injectGaodeHaveTrailActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private HaveTrailPresenter injectHaveTrailPresenter(HaveTrailPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Uses the HaveTrailActivity injector rather than one named for the Gaode screen, so both
     * trail screens store their presenter through the same member injector.
     */
    private GaodeHaveTrailActivity injectGaodeHaveTrailActivity(GaodeHaveTrailActivity instance) {
      HaveTrailActivity_MembersInjector.injectMPresenter(instance, getHaveTrailPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the GoogleHaveTrailActivity entry.
   */
  private final class GoogleHaveTrailActivitySubcomponentFactory implements BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent create(GoogleHaveTrailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GoogleHaveTrailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for GoogleHaveTrailActivity, mirroring the Gaode variant.
   */
  private final class GoogleHaveTrailActivitySubcomponentImpl implements BindingModule_GoogleHaveTrailActivity.GoogleHaveTrailActivitySubcomponent {
    private GoogleHaveTrailActivitySubcomponentImpl(GoogleHaveTrailActivity activity) {
    }

    /**
     * New HaveTrailPresenter per call.
     */
    private HaveTrailPresenter getHaveTrailPresenter() {
      return injectHaveTrailPresenter(HaveTrailPresenter_Factory.newInstance());
    }

    @Override
    public void inject(GoogleHaveTrailActivity activity) {
      injectGoogleHaveTrailActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private HaveTrailPresenter injectHaveTrailPresenter(HaveTrailPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter through the shared HaveTrailActivity injector.
     */
    private GoogleHaveTrailActivity injectGoogleHaveTrailActivity(GoogleHaveTrailActivity instance) {
      HaveTrailActivity_MembersInjector.injectMPresenter(instance, getHaveTrailPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the RankingActivity entry.
   */
  private final class RankingActivitySubcomponentFactory implements BindingModule_RankingActivity.RankingActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_RankingActivity.RankingActivitySubcomponent create(RankingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RankingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for RankingActivity.
   */
  private final class RankingActivitySubcomponentImpl implements BindingModule_RankingActivity.RankingActivitySubcomponent {
    private RankingActivitySubcomponentImpl(RankingActivity activity) {
    }

    /**
     * New RankingPresenter per call.
     */
    private RankingPresenter getRankingPresenter() {
      return injectRankingPresenter(RankingPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RankingActivity activity) {
      injectRankingActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private RankingPresenter injectRankingPresenter(RankingPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private RankingActivity injectRankingActivity(RankingActivity instance) {
      RankingActivity_MembersInjector.injectMPresenter(instance, getRankingPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the RecordShareActivity entry.
   */
  private final class RecordShareActivitySubcomponentFactory implements BindingModule_RecordShareActivity.RecordShareActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_RecordShareActivity.RecordShareActivitySubcomponent create(RecordShareActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecordShareActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for RecordShareActivity.
   */
  private final class RecordShareActivitySubcomponentImpl implements BindingModule_RecordShareActivity.RecordShareActivitySubcomponent {
    private RecordShareActivitySubcomponentImpl(RecordShareActivity activity) {
    }

    /**
     * New RecordSharePresenter per call.
     */
    private RecordSharePresenter getRecordSharePresenter() {
      return injectRecordSharePresenter(RecordSharePresenter_Factory.newInstance());
    }

    @Override
    public void inject(RecordShareActivity activity) {
      injectRecordShareActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private RecordSharePresenter injectRecordSharePresenter(RecordSharePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private RecordShareActivity injectRecordShareActivity(RecordShareActivity instance) {
      RecordShareActivity_MembersInjector.injectMPresenter(instance, getRecordSharePresenter());
      return instance;
    }
  }

  /**
   * Factory behind the MyMedalListActivity entry.
   */
  private final class MyMedalListActivitySubcomponentFactory implements BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent create(MyMedalListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MyMedalListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for MyMedalListActivity.
   */
  private final class MyMedalListActivitySubcomponentImpl implements BindingModule_MyMedalListActivity.MyMedalListActivitySubcomponent {
    private MyMedalListActivitySubcomponentImpl(MyMedalListActivity activity) {
    }

    /**
     * New MyMedalListPresenter per call.
     */
    private MyMedalListPresenter getMyMedalListPresenter() {
      return injectMyMedalListPresenter(MyMedalListPresenter_Factory.newInstance());
    }

    @Override
    public void inject(MyMedalListActivity activity) {
      injectMyMedalListActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private MyMedalListPresenter injectMyMedalListPresenter(MyMedalListPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private MyMedalListActivity injectMyMedalListActivity(MyMedalListActivity instance) {
      MyMedalListActivity_MembersInjector.injectMPresenter(instance, getMyMedalListPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the RevisePwdActivity entry.
   */
  private final class RevisePwdActivitySubcomponentFactory implements BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent create(RevisePwdActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RevisePwdActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for RevisePwdActivity.
   */
  private final class RevisePwdActivitySubcomponentImpl implements BindingModule_RevisePwdActivity.RevisePwdActivitySubcomponent {
    private RevisePwdActivitySubcomponentImpl(RevisePwdActivity activity) {
    }

    /**
     * New RevisePwdPresenter per call.
     */
    private RevisePwdPresenter getRevisePwdPresenter() {
      return injectRevisePwdPresenter(RevisePwdPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RevisePwdActivity activity) {
      injectRevisePwdActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private RevisePwdPresenter injectRevisePwdPresenter(RevisePwdPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private RevisePwdActivity injectRevisePwdActivity(RevisePwdActivity instance) {
      RevisePwdActivity_MembersInjector.injectMPresenter(instance, getRevisePwdPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the AboutActivity entry.
   */
  private final class AboutActivitySubcomponentFactory implements BindingModule_AboutActivity.AboutActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_AboutActivity.AboutActivitySubcomponent create(AboutActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AboutActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for AboutActivity.
   */
  private final class AboutActivitySubcomponentImpl implements BindingModule_AboutActivity.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivity activity) {
    }

    /**
     * New AboutPresenter per call.
     */
    private AboutPresenter getAboutPresenter() {
      return injectAboutPresenter(AboutPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private AboutPresenter injectAboutPresenter(AboutPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      AboutActivity_MembersInjector.injectMPresenter(instance, getAboutPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the FAQActivity entry, typed through BindingModule_FaqActivity.
   */
  private final class FAQActivitySubcomponentFactory implements BindingModule_FaqActivity.FAQActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_FaqActivity.FAQActivitySubcomponent create(FAQActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FAQActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for FAQActivity.
   */
  private final class FAQActivitySubcomponentImpl implements BindingModule_FaqActivity.FAQActivitySubcomponent {
    private FAQActivitySubcomponentImpl(FAQActivity activity) {
    }

    /**
     * New FAQPresenter per call.
     */
    private FAQPresenter getFAQPresenter() {
      return injectFAQPresenter(FAQPresenter_Factory.newInstance());
    }

    @Override
    public void inject(FAQActivity activity) {
      injectFAQActivity(activity);
    }

    /**
     * The API manager is set through the base and FAQPresenter injectors, both times as the cached
     * instance.
     */
    private FAQPresenter injectFAQPresenter(FAQPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      FAQPresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private FAQActivity injectFAQActivity(FAQActivity instance) {
      FAQActivity_MembersInjector.injectMPresenter(instance, getFAQPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the SystemNewsActivity entry.
   */
  private final class SystemNewsActivitySubcomponentFactory implements BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent create(SystemNewsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SystemNewsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for SystemNewsActivity.
   */
  private final class SystemNewsActivitySubcomponentImpl implements BindingModule_SystemNewsActivity.SystemNewsActivitySubcomponent {
    private SystemNewsActivitySubcomponentImpl(SystemNewsActivity activity) {
    }

    /**
     * New SystemNewsPresenter per call.
     */
    private SystemNewsPresenter getSystemNewsPresenter() {
      return injectSystemNewsPresenter(SystemNewsPresenter_Factory.newInstance());
    }

    @Override
    public void inject(SystemNewsActivity activity) {
      injectSystemNewsActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private SystemNewsPresenter injectSystemNewsPresenter(SystemNewsPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private SystemNewsActivity injectSystemNewsActivity(SystemNewsActivity instance) {
      SystemNewsActivity_MembersInjector.injectMPresenter(instance, getSystemNewsPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the FeedBackActivity entry.
   */
  private final class FeedBackActivitySubcomponentFactory implements BindingModule_FeedBackActivity.FeedBackActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_FeedBackActivity.FeedBackActivitySubcomponent create(FeedBackActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FeedBackActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for FeedBackActivity; unlike HaveFeedBackActivity, this screen gets a
   * presenter.
   */
  private final class FeedBackActivitySubcomponentImpl implements BindingModule_FeedBackActivity.FeedBackActivitySubcomponent {
    private FeedBackActivitySubcomponentImpl(FeedBackActivity activity) {
    }

    /**
     * New FeedBackPresenter per call.
     */
    private FeedBackPresenter getFeedBackPresenter() {
      return injectFeedBackPresenter(FeedBackPresenter_Factory.newInstance());
    }

    @Override
    public void inject(FeedBackActivity activity) {
      injectFeedBackActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private FeedBackPresenter injectFeedBackPresenter(FeedBackPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
      FeedBackActivity_MembersInjector.injectMPresenter(instance, getFeedBackPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the FeedBackDetailsActivity entry.
   */
  private final class FeedBackDetailsActivitySubcomponentFactory implements BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent create(FeedBackDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FeedBackDetailsActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for FeedBackDetailsActivity.
   */
  private final class FeedBackDetailsActivitySubcomponentImpl implements BindingModule_FeedBackDetailsActivity.FeedBackDetailsActivitySubcomponent {
    private FeedBackDetailsActivitySubcomponentImpl(FeedBackDetailsActivity activity) {
    }

    /**
     * New FeedBackDetailsPresenter per call.
     */
    private FeedBackDetailsPresenter getFeedBackDetailsPresenter() {
      return injectFeedBackDetailsPresenter(FeedBackDetailsPresenter_Factory.newInstance());
    }

    @Override
    public void inject(FeedBackDetailsActivity activity) {
      injectFeedBackDetailsActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private FeedBackDetailsPresenter injectFeedBackDetailsPresenter(FeedBackDetailsPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private FeedBackDetailsActivity injectFeedBackDetailsActivity(FeedBackDetailsActivity instance) {
      FeedBackDetailsActivity_MembersInjector.injectMPresenter(instance, getFeedBackDetailsPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the ChartActivity entry.
   */
  private final class ChartActivitySubcomponentFactory implements BindingModule_ChartActivity.ChartActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_ChartActivity.ChartActivitySubcomponent create(ChartActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ChartActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for ChartActivity.
   */
  private final class ChartActivitySubcomponentImpl implements BindingModule_ChartActivity.ChartActivitySubcomponent {
    private ChartActivitySubcomponentImpl(ChartActivity activity) {
    }

    /**
     * New ChartPresenter per call.
     */
    private ChartPresenter getChartPresenter() {
      return injectChartPresenter(ChartPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ChartActivity activity) {
      injectChartActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private ChartPresenter injectChartPresenter(ChartPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private ChartActivity injectChartActivity(ChartActivity instance) {
      ChartActivity_MembersInjector.injectMPresenter(instance, getChartPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the SplashActivity entry.
   */
  private final class SplashActivitySubcomponentFactory implements BindingModule_SplashActivity.SplashActivitySubcomponent.Factory {
    /**
     * The null check still applies, though nothing is injected afterward.
     */
    @Override
    public BindingModule_SplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent with no bindings, present so SplashActivity has a table entry.
   */
  private final class SplashActivitySubcomponentImpl implements BindingModule_SplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {
    }

    /**
     * Deliberately empty: SplashActivity receives nothing from this component.
     */
    @Override
    public void inject(SplashActivity activity) {
    }
  }

  /**
   * Factory behind the HelpActivity entry.
   */
  private final class HelpActivitySubcomponentFactory implements BindingModule_HelpActivity.HelpActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_HelpActivity.HelpActivitySubcomponent create(HelpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HelpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for HelpActivity.
   */
  private final class HelpActivitySubcomponentImpl implements BindingModule_HelpActivity.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivity activity) {
    }

    /**
     * New HelpPresenter per call.
     */
    private HelpPresenter getHelpPresenter() {
      return injectHelpPresenter(HelpPresenter_Factory.newInstance());
    }

    @Override
    public void inject(HelpActivity activity) {
      injectHelpActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private HelpPresenter injectHelpPresenter(HelpPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private HelpActivity injectHelpActivity(HelpActivity instance) {
      HelpActivity_MembersInjector.injectMPresenter(instance, getHelpPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the PromptActivity entry.
   */
  private final class PromptActivitySubcomponentFactory implements BindingModule_PromptActivity.PromptActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_PromptActivity.PromptActivitySubcomponent create(PromptActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PromptActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for PromptActivity.
   */
  private final class PromptActivitySubcomponentImpl implements BindingModule_PromptActivity.PromptActivitySubcomponent {
    private PromptActivitySubcomponentImpl(PromptActivity activity) {
    }

    /**
     * New PromptPresenter per call.
     */
    private PromptPresenter getPromptPresenter() {
      return injectPromptPresenter(PromptPresenter_Factory.newInstance());
    }

    @Override
    public void inject(PromptActivity activity) {
      injectPromptActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private PromptPresenter injectPromptPresenter(PromptPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private PromptActivity injectPromptActivity(PromptActivity instance) {
      PromptActivity_MembersInjector.injectMPresenter(instance, getPromptPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the OpenNavServiceingActivity entry.
   */
  private final class OpenNavServiceingActivitySubcomponentFactory implements BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent create(OpenNavServiceingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OpenNavServiceingActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for OpenNavServiceingActivity.
   */
  private final class OpenNavServiceingActivitySubcomponentImpl implements BindingModule_OpenNavServiceingActivity.OpenNavServiceingActivitySubcomponent {
    private OpenNavServiceingActivitySubcomponentImpl(OpenNavServiceingActivity activity) {
    }

    /**
     * New OpenNavServiceingPresenter per call.
     */
    private OpenNavServiceingPresenter getOpenNavServiceingPresenter() {
      return injectOpenNavServiceingPresenter(OpenNavServiceingPresenter_Factory.newInstance());
    }

    @Override
    public void inject(OpenNavServiceingActivity activity) {
      injectOpenNavServiceingActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private OpenNavServiceingPresenter injectOpenNavServiceingPresenter(OpenNavServiceingPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private OpenNavServiceingActivity injectOpenNavServiceingActivity(OpenNavServiceingActivity instance) {
      OpenNavServiceingActivity_MembersInjector.injectMPresenter(instance, getOpenNavServiceingPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the RenewNavServiceActivity entry.
   */
  private final class RenewNavServiceActivitySubcomponentFactory implements BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent create(RenewNavServiceActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RenewNavServiceActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for RenewNavServiceActivity.
   */
  private final class RenewNavServiceActivitySubcomponentImpl implements BindingModule_RenewNavServiceActivity.RenewNavServiceActivitySubcomponent {
    private RenewNavServiceActivitySubcomponentImpl(RenewNavServiceActivity activity) {
    }

    /**
     * New RenewNavServicePresenter per call.
     */
    private RenewNavServicePresenter getRenewNavServicePresenter() {
      return injectRenewNavServicePresenter(RenewNavServicePresenter_Factory.newInstance());
    }

    @Override
    public void inject(RenewNavServiceActivity activity) {
      injectRenewNavServiceActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private RenewNavServicePresenter injectRenewNavServicePresenter(RenewNavServicePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private RenewNavServiceActivity injectRenewNavServiceActivity(RenewNavServiceActivity instance) {
      RenewNavServiceActivity_MembersInjector.injectMPresenter(instance, getRenewNavServicePresenter());
      return instance;
    }
  }

  /**
   * Factory behind the PayResultActivity entry.
   */
  private final class PayResultActivitySubcomponentFactory implements BindingModule_PayResultActivity.PayResultActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_PayResultActivity.PayResultActivitySubcomponent create(PayResultActivity activity) {
      Preconditions.checkNotNull(activity);
      return new PayResultActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for PayResultActivity.
   */
  private final class PayResultActivitySubcomponentImpl implements BindingModule_PayResultActivity.PayResultActivitySubcomponent {
    private PayResultActivitySubcomponentImpl(PayResultActivity activity) {
    }

    /**
     * New PayResultPresenter per call.
     */
    private PayResultPresenter getPayResultPresenter() {
      return injectPayResultPresenter(PayResultPresenter_Factory.newInstance());
    }

    @Override
    public void inject(PayResultActivity activity) {
      injectPayResultActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private PayResultPresenter injectPayResultPresenter(PayResultPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private PayResultActivity injectPayResultActivity(PayResultActivity instance) {
      PayResultActivity_MembersInjector.injectMPresenter(instance, getPayResultPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the AboutCarActivity entry.
   */
  private final class AboutCarActivitySubcomponentFactory implements BindingModule_AboutCarActivity.AboutCarActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_AboutCarActivity.AboutCarActivitySubcomponent create(AboutCarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AboutCarActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for AboutCarActivity.
   */
  private final class AboutCarActivitySubcomponentImpl implements BindingModule_AboutCarActivity.AboutCarActivitySubcomponent {
    private AboutCarActivitySubcomponentImpl(AboutCarActivity activity) {
    }

    /**
     * New AboutCarPresenter per call.
     */
    private AboutCarPresenter getAboutCarPresenter() {
      return injectAboutCarPresenter(AboutCarPresenter_Factory.newInstance());
    }

    @Override
    public void inject(AboutCarActivity activity) {
      injectAboutCarActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private AboutCarPresenter injectAboutCarPresenter(AboutCarPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private AboutCarActivity injectAboutCarActivity(AboutCarActivity instance) {
      AboutCarActivity_MembersInjector.injectMPresenter(instance, getAboutCarPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the CityActivity entry.
   */
  private final class CityActivitySubcomponentFactory implements BindingModule_CityActivity.CityActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_CityActivity.CityActivitySubcomponent create(CityActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CityActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for CityActivity; there is no presenter.
   */
  private final class CityActivitySubcomponentImpl implements BindingModule_CityActivity.CityActivitySubcomponent {
    private CityActivitySubcomponentImpl(CityActivity activity) {
    }

    /**
     * Delegates to the member injection below.
     */
    @Override
    public void inject(CityActivity activity) {
      injectCityActivity(activity);
    }

    /**
     * Sets only the shared LocalFileUtils, the same object RegisterActivity and CitySearchActivity
     * receive.
     */
    private CityActivity injectCityActivity(CityActivity instance) {
      CityActivity_MembersInjector.injectLocalFileUtils(instance, localFileUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Factory behind the CitySearchActivity entry.
   */
  private final class CitySearchActivitySubcomponentFactory implements BindingModule_CitySearchActivity.CitySearchActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_CitySearchActivity.CitySearchActivitySubcomponent create(CitySearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CitySearchActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for CitySearchActivity; there is no presenter.
   */
  private final class CitySearchActivitySubcomponentImpl implements BindingModule_CitySearchActivity.CitySearchActivitySubcomponent {
    private CitySearchActivitySubcomponentImpl(CitySearchActivity activity) {
    }

    /**
     * Delegates to the member injection below.
     */
    @Override
    public void inject(CitySearchActivity activity) {
      injectCitySearchActivity(activity);
    }

    /**
     * Sets only the shared LocalFileUtils, so CityActivity and CitySearchActivity work against one
     * instance.
     */
    private CitySearchActivity injectCitySearchActivity(CitySearchActivity instance) {
      CitySearchActivity_MembersInjector.injectLocalFileUtils(instance, localFileUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Factory behind the RecordListActivity entry.
   */
  private final class RecordListActivitySubcomponentFactory implements BindingModule_RecordListActivity.RecordListActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_RecordListActivity.RecordListActivitySubcomponent create(RecordListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RecordListActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for RecordListActivity.
   */
  private final class RecordListActivitySubcomponentImpl implements BindingModule_RecordListActivity.RecordListActivitySubcomponent {
    private RecordListActivitySubcomponentImpl(RecordListActivity activity) {
    }

    /**
     * New RecordListPresenter per call.
     */
    private RecordListPresenter getRecordListPresenter() {
      return injectRecordListPresenter(RecordListPresenter_Factory.newInstance());
    }

    @Override
    public void inject(RecordListActivity activity) {
      injectRecordListActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private RecordListPresenter injectRecordListPresenter(RecordListPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private RecordListActivity injectRecordListActivity(RecordListActivity instance) {
      RecordListActivity_MembersInjector.injectMPresenter(instance, getRecordListPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the BleSearchActivity entry.
   */
  private final class BleSearchActivitySubcomponentFactory implements BindingModule_BleSearchActivity.BleSearchActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_BleSearchActivity.BleSearchActivitySubcomponent create(BleSearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BleSearchActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for BleSearchActivity.
   */
  private final class BleSearchActivitySubcomponentImpl implements BindingModule_BleSearchActivity.BleSearchActivitySubcomponent {
    private BleSearchActivitySubcomponentImpl(BleSearchActivity activity) {
    }

    /**
     * New BleSearchPresenter per call.
     */
    private BleSearchPresenter getBleSearchPresenter() {
      return injectBleSearchPresenter(BleSearchPresenter_Factory.newInstance());
    }

    @Override
    public void inject(BleSearchActivity activity) {
      injectBleSearchActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private BleSearchPresenter injectBleSearchPresenter(BleSearchPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private BleSearchActivity injectBleSearchActivity(BleSearchActivity instance) {
      BleSearchActivity_MembersInjector.injectMPresenter(instance, getBleSearchPresenter());
      return instance;
    }
  }

  /**
   * Factory behind the GoGaodeActivity entry.
   */
  private final class GoGaodeActivitySubcomponentFactory implements BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent create(GoGaodeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GoGaodeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for GoGaodeActivity, which, like the map screens, takes the listener
   * manager on both the activity and the presenter.
   */
  private final class GoGaodeActivitySubcomponentImpl implements BindingModule_GoGaodeActivity.GoGaodeActivitySubcomponent {
    private GoGaodeActivitySubcomponentImpl(GoGaodeActivity activity) {
    }

    /**
     * New GoGaodePresenter per call, fully injected before return.
     */
    private GoGaodePresenter getGoGaodePresenter() {
      return injectGoGaodePresenter(GoGaodePresenter_Factory.newInstance());
    }

    @Override
    public void inject(GoGaodeActivity activity) {
      injectGoGaodeActivity(activity);
    }

    /**
     * Sets the API manager through the base and GoAllPresenter injectors, then the listener
     * manager; all three values come from cached providers.
     */
    private GoGaodePresenter injectGoGaodePresenter(GoGaodePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      GoAllPresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      GoAllPresenter_MembersInjector.injectMapListenerManager(instance, onGoToMapListenerManagerProvider.get());
      return instance;
    }

    /**
     * The activity gets the listener manager through the GoAllActivity injector, then the
     * presenter; both sides share one OnGoToMapListenerManager, which is also the one the map
     * screens receive.
     */
    private GoGaodeActivity injectGoGaodeActivity(GoGaodeActivity instance) {
      GoAllActivity_MembersInjector.injectMapListenerManager(instance, onGoToMapListenerManagerProvider.get());
      GoGaodeActivity_MembersInjector.injectMPresenter(instance, getGoGaodePresenter());
      return instance;
    }
  }

  /**
   * Factory behind the GoGoogleActivity entry.
   */
  private final class GoGoogleActivitySubcomponentFactory implements BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent.Factory {
    /**
     * Rejects null before building.
     */
    @Override
    public BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent create(GoGoogleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new GoGoogleActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for GoGoogleActivity, mirroring GoGaodeActivity.
   */
  private final class GoGoogleActivitySubcomponentImpl implements BindingModule_GoGoogleActivity.GoGoogleActivitySubcomponent {
    private GoGoogleActivitySubcomponentImpl(GoGoogleActivity activity) {
    }

    /**
     * New GoGooglePresenter per call.
     */
    private GoGooglePresenter getGoGooglePresenter() {
      return injectGoGooglePresenter(GoGooglePresenter_Factory.newInstance());
    }

    @Override
    public void inject(GoGoogleActivity activity) {
      injectGoGoogleActivity(activity);
    }

    /**
     * Same three injections as the Gaode presenter, using the GoAllPresenter injector for the
     * shared fields.
     */
    private GoGooglePresenter injectGoGooglePresenter(GoGooglePresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      GoAllPresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      GoAllPresenter_MembersInjector.injectMapListenerManager(instance, onGoToMapListenerManagerProvider.get());
      return instance;
    }

    /**
     * The activity and its presenter hold the same cached listener manager.
     */
    private GoGoogleActivity injectGoGoogleActivity(GoGoogleActivity instance) {
      GoAllActivity_MembersInjector.injectMapListenerManager(instance, onGoToMapListenerManagerProvider.get());
      GoGoogleActivity_MembersInjector.injectMPresenter(instance, getGoGooglePresenter());
      return instance;
    }
  }

  /**
   * Factory behind the ResettingPwdActivity entry.
   */
  private final class ResettingPwdActivitySubcomponentFactory implements BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent.Factory {
    /**
     * Null check, then build.
     */
    @Override
    public BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent create(ResettingPwdActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ResettingPwdActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Per-injection scope for ResettingPwdActivity.
   */
  private final class ResettingPwdActivitySubcomponentImpl implements BindingModule_ResettingPwdActivity.ResettingPwdActivitySubcomponent {
    private ResettingPwdActivitySubcomponentImpl(ResettingPwdActivity activity) {
    }

    /**
     * New ResettingPwdPresenter per call.
     */
    private ResettingPwdPresenter getResettingPwdPresenter() {
      return injectResettingPwdPresenter(ResettingPwdPresenter_Factory.newInstance());
    }

    @Override
    public void inject(ResettingPwdActivity activity) {
      injectResettingPwdActivity(activity);
    }

    /**
     * Only the BasePresenter API field is set.
     */
    private ResettingPwdPresenter injectResettingPwdPresenter(ResettingPwdPresenter instance) {
      BasePresenter_MembersInjector.injectMApi(instance, apiManagerProvider.get());
      return instance;
    }

    /**
     * Stores the presenter in the activity.
     */
    private ResettingPwdActivity injectResettingPwdActivity(ResettingPwdActivity instance) {
      ResettingPwdActivity_MembersInjector.injectMPresenter(instance, getResettingPwdPresenter());
      return instance;
    }
  }

  /**
   * Collects the one required input, the App, and then constructs the component. It is static and
   * private, so it is reached only through builder().
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() is called; build() refuses to proceed while it is null.
     */
    private App application;

    /**
     * Rejects a null App immediately with a NullPointerException. A second call replaces the first
     * value. Returning this allows builder().application(app).build().
     */
    @Override
    public Builder application(App application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Each call makes a new component; calling build() twice on one builder gives two components
     * with separate cached services.
     */
    @Override
    public AppComponent build() {
      // Throws an IllegalStateException naming App if application() was never called. For example,
      // builder().build() fails here before any provider is created.
      Preconditions.checkBuilderRequirement(application, App.class);
      return new DaggerAppComponent(application);
    }
  }
}
