/*
 * Injects a WithdrawnActivity from the application component. inject sets the view-model factory,
 * a new Navigator and the store use case, calls startRemoteConfigObserver, then attaches a
 * dispatcher for objects created under the activity. The constructor binds this component to one
 * activity and builds the provider for FlutterSingleContainerFragment factories. buildHelper and
 * dispatchingInjector build new objects on every call, and inject calls each of them once.
 */
package app.injection;

import app.callbacks.FlutterSingleContainerFragment;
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

public final class WithdrawnActivityComponent implements AndroidInjector {
  public final ApplicationComponent component;

  /**
   * Field initializers run before the constructor body, so self is already set when memberInjector
   * is built.
   */
  public final WithdrawnActivityComponent self = this;

  /**
   * The one activity this component serves; buildHelper passes it to every Navigator it creates.
   */
  public final WithdrawnActivity activity;

  /**
   * Created in the constructor with this component; dispatchingInjector registers it as the
   * factory source for FlutterSingleContainerFragment.
   */
  public WithdrawnFlutterContainerInjectorFactoryProvider memberInjector;

  public WithdrawnActivityComponent(ApplicationComponent component, WithdrawnActivity activity) {

    this.component = component;
    this.activity = activity;
    // Built only after component and activity are set, because the provider holds this and reads
    // its fields later.
    this.memberInjector = new WithdrawnFlutterContainerInjectorFactoryProvider(this);
  }

  /**
   * Builds a new dispatcher on each call. It maps 17 activity and service classes to
   * application-level factories plus one fragment class to this component's provider, 18 entries
   * in all, matching the 18 passed to the builder.
   */
  public final DispatchingAndroidInjector<Object> dispatchingInjector() {
    ef.t_2.a_2 builder = ef.t_2.c(18);
    ApplicationComponent appComponent = component;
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
    // The only entry tied to this component, so a FlutterSingleContainerFragment inside this
    // activity is injected with this activity's bindings.
    builder.b(FlutterSingleContainerFragment.class, memberInjector);
    ef.k0_2 classKeyedInjectors = builder.a();
    // Read from a static field rather than built here; only the class-keyed map is assembled on
    // each call.
    ef.k0_2 stringKeyedInjectors = ef.k0_2.s;
    // The dispatcher finds an injector factory by the injected object's class, so an object whose
    // class is not mapped cannot be injected through it.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(classKeyedInjectors, stringKeyedInjectors);
  }

  /**
   * Creates a new Navigator on each call from the bound activity plus six values taken from the
   * application component.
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
    // A parameter that is not a WithdrawnActivity throws ClassCastException here, before any field
    // is set.
    WithdrawnActivity instance = (WithdrawnActivity) parameter;
    ApplicationComponent appComponent = component;
    instance.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    instance.navigator = buildHelper();
    instance.storeDetailUseCase = ApplicationComponent.createStoreUseCase(appComponent);
    // Runs before the dispatcher is built. Unlike AccountRegistrationActivityComponent, no
    // featureFlagsConfiguration is assigned afterwards.
    ApplicationComponent.startRemoteConfigObserver(appComponent);
    instance.androidInjector = dispatchingInjector();
  }
}
