/*
 * Injects a BankRegistrationActivity by handing it a dispatching injector built from a class-keyed
 * table of injector factories. The constructor stores the application component and creates four
 * fragment providers, each handed this component. inject combines those providers with seventeen
 * activity and service factories read from the application component, and passes the table to
 * dagger-android's DispatchingAndroidInjector_Factory. The providers live as long as this
 * component, while the table and the injector are rebuilt on every inject call.
 */
package app.injection;

import app.bank.registration.BankAgreementFragment;
import app.bank.registration.BankInputFormFragment;
import app.bank.registration.BankSelectionFragment;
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
import app.models.WebPageFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BankRegistrationInjectorComponent implements AndroidInjector {
  public final BankRegistrationInjectorComponent self = this;

  /**
   * Source of the seventeen shared activity and service factories read during inject; it is set
   * once and never replaced.
   */
  public final ApplicationComponent appComponent;

  /**
   * Each provider field is created once in the constructor and reused by every inject call, unlike
   * the table, which is rebuilt on each call.
   */
  public BankRegistrationBankAgreementFragmentFactoryProvider bankAgreementFragmentFactoryProvider;

  public BankRegistrationBankInputFormFragmentFactoryProvider bankInputFormFragmentFactoryProvider;

  public BankRegistrationBankSelectionFragmentFactoryProvider bankSelectionFragmentFactoryProvider;

  public BankRegistrationWebPageFragmentFactoryProvider webPageFragmentFactoryProvider;

  public BankRegistrationInjectorComponent(ApplicationComponent appComponent) {
    this.appComponent = appComponent;

    // The application component is assigned above before these providers are created, so each
    // provider is handed a component that already holds it.
    bankAgreementFragmentFactoryProvider = new BankRegistrationBankAgreementFragmentFactoryProvider(this);
    bankInputFormFragmentFactoryProvider = new BankRegistrationBankInputFormFragmentFactoryProvider(this);
    bankSelectionFragmentFactoryProvider = new BankRegistrationBankSelectionFragmentFactoryProvider(this);
    webPageFragmentFactoryProvider = new BankRegistrationWebPageFragmentFactoryProvider(this);
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException for any other type, so this injector serves only
    // BankRegistrationActivity instances.
    BankRegistrationActivity bankRegistrationActivity = (BankRegistrationActivity) instance;
    // The argument 21 matches the number of b calls that follow: 17 application-level entries plus
    // 4 fragment entries.
    ef.t_2.a_2 mapBuilder = ef.t_2.c(21);
    Class<HomeActivity> homeActivityClass = HomeActivity.class;
    ApplicationComponent appComponent = this.appComponent;
    // These entries are read from application-component fields at each call, so every screen's
    // table points at the same application-level factories.
    mapBuilder.b(homeActivityClass, appComponent.homeActivityInjectorFactory);
    mapBuilder.b(NewWebLoginActivity.class, appComponent.newWebLoginActivityInjectorFactory);
    mapBuilder.b(AccountRegistrationActivity.class, appComponent.accountRegistrationActivityInjectorFactory);
    mapBuilder.b(DeepLinkActivity.class, appComponent.deepLinkActivityInjectorFactory);
    mapBuilder.b(ForceUpdateActivity.class, appComponent.forceUpdateActivityInjectorFactory);
    mapBuilder.b(WithdrawnActivity.class, appComponent.withdrawnActivityInjectorFactory);
    mapBuilder.b(MaintenanceModeActivity.class, appComponent.maintenanceModeActivityInjectorFactory);
    mapBuilder.b(WebViewActivity.class, appComponent.webViewActivityInjectorFactory);
    mapBuilder.b(ProductSearchActivity.class, appComponent.productSearchActivityInjectorFactory);
    mapBuilder.b(OnboardingFlutterActivity.class, appComponent.onboardingFlutterActivityInjectorFactory);
    mapBuilder.b(CountrySwitcherFlutterActivity.class, appComponent.countrySwitcherFlutterActivityInjectorFactory);
    mapBuilder.b(FcmService.class, appComponent.fcmServiceInjectorFactory);
    mapBuilder.b(BankRegistrationActivity.class, appComponent.bankRegistrationActivityInjectorFactory);
    mapBuilder.b(CardListActivity.class, appComponent.cardListActivityInjectorFactory);
    mapBuilder.b(CardRegistrationActivity.class, appComponent.cardRegistrationActivityInjectorFactory);
    mapBuilder.b(OnboardingActivity.class, appComponent.onboardingActivityInjectorFactory);
    mapBuilder.b(DPayRegistrationActivity.class, appComponent.dPayRegistrationActivityInjectorFactory);
    // Only these four keys belong to bank registration; each maps a fragment class to a provider
    // created in the constructor.
    mapBuilder.b(BankAgreementFragment.class, this.bankAgreementFragmentFactoryProvider);
    mapBuilder.b(BankInputFormFragment.class, bankInputFormFragmentFactoryProvider);
    mapBuilder.b(BankSelectionFragment.class, bankSelectionFragmentFactoryProvider);
    mapBuilder.b(WebPageFragment.class, webPageFragmentFactoryProvider);
    ef.k0_2 injectorFactories = mapBuilder.a();
    ef.k0_2 emptyMap = ef.k0_2.s;
    // Each call replaces the activity's androidInjector with a new dispatching injector. The
    // second argument is the static field s, of the same type as the table.
    bankRegistrationActivity.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
  }
}
