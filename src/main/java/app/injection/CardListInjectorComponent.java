/*
 * Injects a CardListActivity by handing it a dispatching injector built from a class-keyed table.
 * The constructor stores the application component and creates twelve payment-screen providers,
 * each handed this component. inject combines those providers with seventeen activity and service
 * factories read from the application component, and passes the table to dagger-android's
 * DispatchingAndroidInjector_Factory. The providers live as long as this component, while the
 * table and the injector are rebuilt on every inject call.
 */
package app.injection;

import cardselection.CardSelectionDialog;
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
import payment.CardDeactivateFragment;
import payment.CardListFragment;
import payment.CardMenuBottomSheet;
import payment.CardOptionDialogFragment;
import payment.CardRegisterDialog;
import payment.CardSettingFragment;
import payment.PaymentTabFragment;
import payment.RemovePaymentMethodDialog;
import payment.WithdrawAppErrorDialog;
import payment.WithdrawalConfirmationDialog;
import app.models.WebPageFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class CardListInjectorComponent implements AndroidInjector {
  public final CardListInjectorComponent self = this;

  /**
   * Source of the seventeen shared activity and service factories read during inject; it is set
   * once and never replaced.
   */
  public final ApplicationComponent appComponent;

  /**
   * Each provider field is created once in the constructor and reused by every inject call. The
   * class key paired with it in inject, not the field name, decides which fragment or dialog it
   * serves.
   */
  public CardListCardDeactivateFragmentFactoryProvider cardDeactivateFragmentFactoryProvider;

  public CardListRemovePaymentMethodDialogFactoryProvider removePaymentMethodDialogFactoryProvider;

  public CardListCardListFragmentFactoryProvider cardListFragmentFactoryProvider;

  public CardListCardMenuBottomSheetFactoryProvider cardMenuBottomSheetFactoryProvider;

  public CardListCardOptionDialogFragmentFactoryProvider cardOptionDialogFragmentFactoryProvider;

  public CardListCardRegisterDialogFactoryProvider cardRegisterDialogFactoryProvider;

  public CardListCardSettingFragmentFactoryProvider cardSettingFragmentFactoryProvider;

  public CardListPaymentTabFragmentFactoryProvider paymentTabFragmentFactoryProvider;

  public CardListWithdrawalConfirmationDialogFactoryProvider withdrawalConfirmationDialogFactoryProvider;

  public CardListWithdrawAppErrorDialogFactoryProvider withdrawAppErrorDialogFactoryProvider;

  public CardListWebPageFragmentFactoryProvider webPageFragmentFactoryProvider;

  public CardListCardSelectionDialogFactoryProvider cardSelectionDialogFactoryProvider;

  public CardListInjectorComponent(ApplicationComponent appComponent) {
    // The application component is stored before the providers are created, so each provider is
    // handed a component that already holds it.
    this.appComponent = appComponent;

    cardDeactivateFragmentFactoryProvider = new CardListCardDeactivateFragmentFactoryProvider(this);
    removePaymentMethodDialogFactoryProvider = new CardListRemovePaymentMethodDialogFactoryProvider(this);
    cardListFragmentFactoryProvider = new CardListCardListFragmentFactoryProvider(this);
    cardMenuBottomSheetFactoryProvider = new CardListCardMenuBottomSheetFactoryProvider(this);
    cardOptionDialogFragmentFactoryProvider = new CardListCardOptionDialogFragmentFactoryProvider(this);
    cardRegisterDialogFactoryProvider = new CardListCardRegisterDialogFactoryProvider(this);
    cardSettingFragmentFactoryProvider = new CardListCardSettingFragmentFactoryProvider(this);
    paymentTabFragmentFactoryProvider = new CardListPaymentTabFragmentFactoryProvider(this);
    withdrawalConfirmationDialogFactoryProvider = new CardListWithdrawalConfirmationDialogFactoryProvider(this);
    withdrawAppErrorDialogFactoryProvider = new CardListWithdrawAppErrorDialogFactoryProvider(this);
    webPageFragmentFactoryProvider = new CardListWebPageFragmentFactoryProvider(this);
    cardSelectionDialogFactoryProvider = new CardListCardSelectionDialogFactoryProvider(this);
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException for any type but CardListActivity, so this injector
    // serves only that activity.
    CardListActivity cardListActivity = (CardListActivity) instance;
    // 29 matches the number of b calls that follow: 17 application-level entries plus 12
    // payment-screen entries.
    ef.t_2.a_2 mapBuilder = ef.t_2.c(29);
    Class<HomeActivity> homeActivityClass = HomeActivity.class;
    ApplicationComponent appComponent = this.appComponent;
    // These seventeen entries use the same application-component fields, in the same order, as
    // BankRegistrationInjectorComponent and DeepLinkActivityComponent, so each screen's table
    // points at the same application-level factories.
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
    // From here on, each key is a fragment or dialog class that this screen registers, mapped to a
    // provider from the constructor.
    mapBuilder.b(CardDeactivateFragment.class, this.cardDeactivateFragmentFactoryProvider);
    mapBuilder.b(RemovePaymentMethodDialog.class, removePaymentMethodDialogFactoryProvider);
    mapBuilder.b(CardListFragment.class, cardListFragmentFactoryProvider);
    mapBuilder.b(CardMenuBottomSheet.class, cardMenuBottomSheetFactoryProvider);
    mapBuilder.b(CardOptionDialogFragment.class, cardOptionDialogFragmentFactoryProvider);
    mapBuilder.b(CardRegisterDialog.class, cardRegisterDialogFactoryProvider);
    mapBuilder.b(CardSettingFragment.class, cardSettingFragmentFactoryProvider);
    mapBuilder.b(PaymentTabFragment.class, paymentTabFragmentFactoryProvider);
    mapBuilder.b(WithdrawalConfirmationDialog.class, withdrawalConfirmationDialogFactoryProvider);
    mapBuilder.b(WithdrawAppErrorDialog.class, withdrawAppErrorDialogFactoryProvider);
    // BankRegistrationInjectorComponent also registers WebPageFragment, with its own provider
    // type. Which one serves a given fragment depends on whose dispatching injector is used.
    mapBuilder.b(WebPageFragment.class, webPageFragmentFactoryProvider);
    mapBuilder.b(CardSelectionDialog.class, cardSelectionDialogFactoryProvider);
    ef.k0_2 injectorFactories = mapBuilder.a();
    ef.k0_2 emptyMap = ef.k0_2.s;
    // Each call replaces the activity's androidInjector with a new dispatching injector. The
    // second argument is the static field s, of the same type as the table.
    cardListActivity.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
  }
}
