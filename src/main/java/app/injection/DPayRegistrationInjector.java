/*
 * Injects a DPayRegistrationActivity by giving it a DispatchingAndroidInjector whose class-keyed
 * map covers many of the application's activities, one service and one fragment type. The
 * constructor keeps the application component and creates a DocomoRegistrationFactoryProvider that
 * points back at this injector. inject() then merges the application component's seventeen stored
 * factories with that provider. The dispatching injector later looks up the factory for the class
 * of whatever it is asked to inject, so a type missing from this map cannot be injected through
 * it.
 */
package app.injection;

import docomo.registration.DocomoRegistrationFragment;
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
import collect.FixedMap;
import collect.MapBuilder;
import javax.inject.Provider;

public final class DPayRegistrationInjector implements AndroidInjector<DPayRegistrationActivity> {
  public final ApplicationComponent component;

  /**
   * Set by a field initializer, which runs before the constructor body, so it already refers to
   * this object when the constructor hands it to the provider below.
   */
  public final DPayRegistrationInjector self = this;

  /**
   * Provider behind the DocomoRegistrationFragment entry. It is created once per injector and
   * reused by every inject() call on that injector.
   */
  public DocomoRegistrationFactoryProvider mapInjector;

  public DPayRegistrationInjector(ApplicationComponent component) {
    this.component = component;

    // Runs after component has been assigned and gives the provider a reference back to this
    // injector.
    this.mapInjector = new DocomoRegistrationFactoryProvider(self);
  }

  @Override
  public void inject(DPayRegistrationActivity instance) {
    // Builds a new map on each call. The 18 passed to newBuilder matches the 18 put() calls: 17
    // factories read from the application component, plus this injector's own fragment provider,
    // which is cast to a raw Provider to fit the map's value type. FixedMap.EMPTY fills the
    // second, string-keyed map parameter of DispatchingAndroidInjector_Factory.newInstance.
    instance.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(((MapBuilder.Builder) MapBuilder.newBuilder(18))
        .put(HomeActivity.class, this.component.homeActivityInjectorFactory)
        .put(NewWebLoginActivity.class, this.component.newWebLoginActivityInjectorFactory)
        .put(AccountRegistrationActivity.class, this.component.accountRegistrationActivityInjectorFactory)
        .put(DeepLinkActivity.class, this.component.deepLinkActivityInjectorFactory)
        .put(ForceUpdateActivity.class, this.component.forceUpdateActivityInjectorFactory)
        .put(WithdrawnActivity.class, this.component.withdrawnActivityInjectorFactory)
        .put(MaintenanceModeActivity.class, this.component.maintenanceModeActivityInjectorFactory)
        .put(WebViewActivity.class, this.component.webViewActivityInjectorFactory)
        .put(ProductSearchActivity.class, this.component.productSearchActivityInjectorFactory)
        .put(OnboardingFlutterActivity.class, this.component.onboardingFlutterActivityInjectorFactory)
        .put(CountrySwitcherFlutterActivity.class, this.component.countrySwitcherFlutterActivityInjectorFactory)
        .put(FcmService.class, this.component.fcmServiceInjectorFactory)
        .put(BankRegistrationActivity.class, this.component.bankRegistrationActivityInjectorFactory)
        .put(CardListActivity.class, this.component.cardListActivityInjectorFactory)
        .put(CardRegistrationActivity.class, this.component.cardRegistrationActivityInjectorFactory)
        .put(OnboardingActivity.class, this.component.onboardingActivityInjectorFactory)
        .put(DPayRegistrationActivity.class, this.component.dPayRegistrationActivityInjectorFactory)
        .put(DocomoRegistrationFragment.class, (Provider) mapInjector)
        .build(), FixedMap.EMPTY);
  }
}
