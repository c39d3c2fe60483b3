/*
 * Wires a ForceUpdateActivity into the dependency graph. The constructor stores the application
 * component and the activity, and creates one PaymentFragmentInjectorFactoryProvider that is
 * handed this component. inject then assigns the activity's view-model factory, a Navigator from
 * createNavigator and its store use case. It next starts the remote-config observer and lastly
 * installs a DispatchingAndroidInjector, whose class-keyed map decides which factory handles each
 * later injection request.
 */
package app.injection;

import app.collect.ReadOnlyMap;
import app.collect.RegularReadOnlyMap;
import app.navigation.Navigator;
import forceupdate.ForceUpdateFragment;
import com.quamenix.uqpay.screens.cardlist.CardListActivity;
import com.quamenix.uqpay.screens.onboarding.OnboardingActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.BankRegistrationActivity;
import com.quamenix.uqpay.screens.registration.bankaccount.DPayRegistrationActivity;
import com.quamenix.uqpay.screens.registration.creditcard.CardRegistrationActivity;
import com.dorritor.ja.catalogue.notification.FcmService;
import com.dorritor.ja.catalogue.optout.view.mobile.withdrawn.WithdrawnActivity;
import com.dorritor.ja.catalogue.view.mobile.CountrySwitcherFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity;
import com.dorritor.ja.catalogue.view.mobile.forceupdate.ForceUpdateActivity;
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;
import com.dorritor.ja.catalogue.view.mobile.login.AccountRegistrationActivity;
import com.dorritor.ja.catalogue.view.mobile.login.NewWebLoginActivity;
import com.dorritor.ja.catalogue.view.mobile.maintenance.MaintenanceModeActivity;
import com.dorritor.ja.catalogue.view.mobile.onboarding.OnboardingFlutterActivity;
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity;
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Activity-scoped injector for ForceUpdateActivity. It owns the ForceUpdateFragment factory provider
 * that is registered in the activity's dispatching injector.
 */
public final class ForceUpdateComponent implements AndroidInjector<ForceUpdateActivity> {
  /**
   * Application-wide graph that supplies every provider value and static helper argument used in
   * this class.
   */
  public final ApplicationComponent appComponent;

  /**
   * The activity this component was created for; createNavigator passes it as the Navigator's
   * first argument.
   */
  public final ForceUpdateActivity activity;

  /**
   * Set to this as the first constructor step, so it always refers to this same component.
   */
  public final ForceUpdateComponent self;

  /**
   * Provider entered under ForceUpdateFragment.class in the dispatching map; it is constructed
   * with a reference to this component.
   */
  public PaymentFragmentInjectorFactoryProvider subcomponentBuilder;

  public ForceUpdateComponent(
      ApplicationComponent appComponent, ForceUpdateActivity activity) {
    this.self = this;
    this.appComponent = appComponent;
    this.activity = activity;
    // Created once per component, so every dispatching injector produced by repeated inject calls
    // holds this same provider instance.
    this.subcomponentBuilder = new PaymentFragmentInjectorFactoryProvider(this);
  }

  /**
   * Builds a new Navigator on each call from the activity, a URL builder made by the static
   * helper, and the current values of five application providers. Nothing is cached, so two calls
   * yield two distinct Navigator objects.
   */
  public Navigator createNavigator() {
    return new Navigator(
        this.activity,
            ApplicationComponent.createApiUrlBuilder(this.appComponent),
            this.appComponent.preferencesStoreProvider.get(),
            this.appComponent.regionConfigProvider.get(),
            this.appComponent.analyticsProvider.get(),
            this.appComponent.paymentRepositoryProvider.get(),
            this.appComponent.recentlyViewedLocalProvider.get());
  }

  /**
   * Each call overwrites the fields below and replaces androidInjector with a newly built
   * DispatchingAndroidInjector. In that injector's class-keyed map, a lookup for
   * ForceUpdateFragment.class yields subcomponentBuilder, while a lookup for HomeActivity.class
   * yields the application's homeActivityInjectorFactory. The second map, which dagger.android
   * keys by class-name strings, is the empty RegularReadOnlyMap, so lookups by string key find
   * nothing.
   */
  @Override
  public void inject(ForceUpdateActivity arg0) {
    arg0.viewModelFactory = ApplicationComponent.createViewModelFactory(this.appComponent);
    // Calls createNavigator, so the activity gets a Navigator created for it during this inject
    // call.
    arg0.navigator = this.createNavigator();
    arg0.storeDetailUseCase = ApplicationComponent.createStoreUseCase(this.appComponent);
    // Runs on every inject call, before the dispatching injector is installed; injecting the
    // activity again calls it again.
    ApplicationComponent.startRemoteConfigObserver(this.appComponent);
    // The builder is sized for 18 entries, one for each put below. Update that number whenever an
    // entry is added or removed. ForceUpdateFragment is the only entry scoped to this component; the
    // rest come from the application.
    arg0.androidInjector =
        dagger.android.DispatchingAndroidInjector_Factory.newInstance(
            ((collect.MapBuilder.Builder) ReadOnlyMap.newBuilder(18))
                .put(HomeActivity.class, this.appComponent.homeActivityInjectorFactory)
                    .put(NewWebLoginActivity.class, this.appComponent.newWebLoginActivityInjectorFactory)
                    .put(AccountRegistrationActivity.class, this.appComponent.accountRegistrationActivityInjectorFactory)
                    .put(DeepLinkActivity.class, this.appComponent.deepLinkActivityInjectorFactory)
                    .put(ForceUpdateActivity.class, this.appComponent.forceUpdateActivityInjectorFactory)
                    .put(WithdrawnActivity.class, this.appComponent.withdrawnActivityInjectorFactory)
                    .put(MaintenanceModeActivity.class, this.appComponent.maintenanceModeActivityInjectorFactory)
                    .put(WebViewActivity.class, this.appComponent.webViewActivityInjectorFactory)
                    .put(ProductSearchActivity.class, this.appComponent.productSearchActivityInjectorFactory)
                    .put(OnboardingFlutterActivity.class, this.appComponent.onboardingFlutterActivityInjectorFactory)
                    .put(CountrySwitcherFlutterActivity.class, this.appComponent.countrySwitcherFlutterActivityInjectorFactory)
                    .put(FcmService.class, this.appComponent.fcmServiceInjectorFactory)
                    .put(BankRegistrationActivity.class, this.appComponent.bankRegistrationActivityInjectorFactory)
                    .put(CardListActivity.class, this.appComponent.cardListActivityInjectorFactory)
                    .put(CardRegistrationActivity.class, this.appComponent.cardRegistrationActivityInjectorFactory)
                    .put(OnboardingActivity.class, this.appComponent.onboardingActivityInjectorFactory)
                    .put(DPayRegistrationActivity.class, this.appComponent.dPayRegistrationActivityInjectorFactory)
                    .put(ForceUpdateFragment.class, this.subcomponentBuilder)
                    .build(),
            RegularReadOnlyMap.EMPTY);
  }
}
