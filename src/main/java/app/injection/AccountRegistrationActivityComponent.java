/*
 * Injects an AccountRegistrationActivity from the application component. inject sets the
 * activity's view-model factory, navigator, store use case, child dispatcher and
 * featureFlagsConfiguration, and calls startRemoteConfigObserver along the way. The constructor
 * ties this component to one activity and builds two fragment-factory providers that point back at
 * it, so fragments hosted by that activity are injected through this component. Each inject call
 * builds a new Navigator and a new dispatcher map, and nothing is kept between calls.
 */
package app.injection;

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
import app.navigation.Navigator;
import app.webview.WebViewFragment;
import app.webview.WebFragment2;

public final class AccountRegistrationActivityComponent implements AndroidInjector {
  public final ApplicationComponent component;

  /**
   * Field initializers run before the constructor body, so self is already set when the two
   * providers are built and can hand it to the factories they create.
   */
  public final AccountRegistrationActivityComponent self = this;

  /**
   * The one activity this component serves; buildHelper passes it to every Navigator it creates.
   */
  public final AccountRegistrationActivity activity;

  /**
   * Set once in the constructor; inject registers it as the factory source for WebFragment2.
   */
  public Store2Provider homeInjector;

  /**
   * Registered for WebViewFragment; each get returns a new WebViewFragmentSubcomponentFactory
   * bound to this component's application component and self.
   */
  public AccountActivityValuesProvider loginInjector;

  public AccountRegistrationActivityComponent(
      ApplicationComponent component, AccountRegistrationActivity activity) {

    this.component = component;
    this.activity = activity;
    // Built only after component and activity are assigned, because both providers keep this and
    // read its fields when asked for a factory.
    this.homeInjector = new Store2Provider(this);
    this.loginInjector = new AccountActivityValuesProvider(this);
  }

  /**
   * Creates a new Navigator on each call from the bound activity plus six values taken from the
   * application component; inject calls it once per injection.
   */
  public final Navigator buildHelper() {
    ApplicationComponent appComponent = component;
    return new Navigator(
        activity,
        ApplicationComponent.createApiUrlBuilder(appComponent),
        appComponent.preferencesStoreProvider.get(),
        appComponent.regionConfigProvider.get(),
        appComponent.analyticsProvider.get(),
        appComponent.paymentRepositoryProvider.get(),
        appComponent.recentlyViewedLocalProvider.get()
    );
  }

  @Override
  public final void inject(Object parameter) {
    // A parameter that is not an AccountRegistrationActivity throws ClassCastException here,
    // before any field is set.
    AccountRegistrationActivity instance = (AccountRegistrationActivity) parameter;
    ApplicationComponent appComponent = component;
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    instance.navigator = buildHelper();
    instance.storeDetailUseCase = ApplicationComponent.createStoreUseCase(appComponent);
    // Runs after the use case is assigned and before the dispatcher is built; nothing it returns
    // is stored on the activity.
    ApplicationComponent.startRemoteConfigObserver(appComponent);
    // The 19 passed here matches the 19 bindings added below: 17 activity and service classes
    // mapped to application-level factories, then two fragment classes mapped to this component's
    // own providers.
    ef.t_2.a_2 builder = ef.t_2.c(19);
    builder.b(HomeActivity.class, appComponent.homeActivityInjectorFactory);
    builder.b(NewWebLoginActivity.class, appComponent.newWebLoginActivityInjectorFactory);
    builder.b(AccountRegistrationActivity.class, appComponent.accountRegistrationActivityInjectorFactory);
    builder.b(DeepLinkActivity.class, appComponent.deepLinkActivityInjectorFactory);
    builder.b(ForceUpdateActivity.class, appComponent.forceUpdateActivityInjectorFactory);
    builder.b(WithdrawnActivity.class, appComponent.withdrawnActivityInjectorFactory);
    builder.b(MaintenanceModeActivity.class, appComponent.maintenanceModeActivityInjectorFactory);
    builder.b(WebViewActivity.class, appComponent.webViewActivityInjectorFactory);
    builder.b(ProductSearchActivity.class, appComponent.productSearchActivityInjectorFactory);
    builder.b(OnboardingFlutterActivity.class, appComponent.onboardingFlutterActivityInjectorFactory);
    builder.b(CountrySwitcherFlutterActivity.class, appComponent.countrySwitcherFlutterActivityInjectorFactory);
    builder.b(FcmService.class, appComponent.fcmServiceInjectorFactory);
    builder.b(BankRegistrationActivity.class, appComponent.bankRegistrationActivityInjectorFactory);
    builder.b(CardListActivity.class, appComponent.cardListActivityInjectorFactory);
    builder.b(CardRegistrationActivity.class, appComponent.cardRegistrationActivityInjectorFactory);
    builder.b(OnboardingActivity.class, appComponent.onboardingActivityInjectorFactory);
    builder.b(DPayRegistrationActivity.class, appComponent.dPayRegistrationActivityInjectorFactory);
    // These last two entries use this component's providers, so WebFragment2 and WebViewFragment
    // hosted in this activity get bindings tied to this activity.
    builder.b(WebFragment2.class, homeInjector);
    builder.b(WebViewFragment.class, loginInjector);
    ef.k0_2 classKeyedInjectors = builder.a();
    // Read from a static field rather than built here; only the class-keyed map is assembled on
    // each call.
    ef.k0_2 stringKeyedInjectors = ef.k0_2.s;
    // The dispatcher finds an injector factory by the injected object's class, so an object whose
    // class is in neither map cannot be injected through it.
    instance.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
    // Assigned last, after the dispatcher is attached, from the same analyticsProvider that
    // buildHelper reads for the Navigator.
    instance.featureFlagsConfiguration = appComponent.analyticsProvider.get();
  }
}
