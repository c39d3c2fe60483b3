/*
 * Builds the fragment dispatcher for an OnboardingActivity and fills its payment data manager.
 * Each inject call puts two sets of entries into one class-keyed map: the app component's shared
 * activity and service injector factories, and providers for the onboarding screens' fragments. It
 * wraps that map in a DispatchingAndroidInjector and stores it in the activity's androidInjector.
 * The six provider fields are made once in the constructor, each holding this injector. The three
 * sign-up page entries are lambdas that build a new factory on every lookup. Because the map is
 * rebuilt on every call, injecting the same activity twice gives it a new dispatcher.
 */
package app.injection;

import app.account.setting.AccountFragment;
import bank.BankFragment;
import collect.FrozenMap;
import collect.RegularFrozenMap;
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
import onboarding.OnboardingFinishFragment;
import onboarding.OnboardingIntroFragment;
import onboarding.OnboardingPermissionFragment;
import onboarding.OnboardingTermsFragment;

import dagger.android.DispatchingAndroidInjector;

public final class OnboardingActivityInjector implements dagger.android.AndroidInjector {
    public final OnboardingActivityInjector self = this;
    public final ApplicationComponent appComponent;
    /**
     * The six provider fields are set once in the constructor and read by inject each time. They
     * are not final, so reassigning one changes what later inject calls put in the map.
     */
    public OnboardingIntroFactoryProvider introFactoryProvider;
    public OnboardingTermsFactoryProvider termsFactoryProvider;
    public OnboardingPermissionFactoryProvider permissionFactoryProvider;
    public OnboardingFinishFactoryProvider finishFactoryProvider;
    public OnboardingAccountFactoryProvider accountFactoryProvider;
    public OnboardingBankFactoryProvider bankFactoryProvider;

    public OnboardingActivityInjector(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
        // Each provider receives this injector while it is still being built: appComponent is
        // already set, but the provider fields assigned on later lines are still null at that
        // point.
        introFactoryProvider = new OnboardingIntroFactoryProvider(this);
        termsFactoryProvider = new OnboardingTermsFactoryProvider(this);
        permissionFactoryProvider = new OnboardingPermissionFactoryProvider(this);
        finishFactoryProvider = new OnboardingFinishFactoryProvider(this);
        accountFactoryProvider = new OnboardingAccountFactoryProvider(this);
        bankFactoryProvider = new OnboardingBankFactoryProvider(this);
    }

    @Override
    public void inject(Object instance) {
        // Any other type fails here with ClassCastException before the map is built.
        final OnboardingActivity activity = (OnboardingActivity) instance;
        // 26 matches the entries put below: 17 activity or service keys plus 9 onboarding fragment
        // keys. Adding a key means raising this number.
        final FrozenMap.Builder builder = FrozenMap.builder(26);
        final ApplicationComponent component = this.appComponent;
        // These 17 values are the app component's own factory fields, the same ones
        // ProductSearchActivityComponent puts in its map. Only the onboarding entries further down
        // belong to this injector.
        builder.put(HomeActivity.class, component.homeActivityInjectorFactory);
        builder.put(NewWebLoginActivity.class, component.newWebLoginActivityInjectorFactory);
        builder.put(AccountRegistrationActivity.class, component.accountRegistrationActivityInjectorFactory);
        builder.put(DeepLinkActivity.class, component.deepLinkActivityInjectorFactory);
        builder.put(ForceUpdateActivity.class, component.forceUpdateActivityInjectorFactory);
        builder.put(WithdrawnActivity.class, component.withdrawnActivityInjectorFactory);
        builder.put(MaintenanceModeActivity.class, component.maintenanceModeActivityInjectorFactory);
        builder.put(WebViewActivity.class, component.webViewActivityInjectorFactory);
        builder.put(ProductSearchActivity.class, component.productSearchActivityInjectorFactory);
        builder.put(OnboardingFlutterActivity.class, component.onboardingFlutterActivityInjectorFactory);
        builder.put(CountrySwitcherFlutterActivity.class, component.countrySwitcherFlutterActivityInjectorFactory);
        builder.put(FcmService.class, component.fcmServiceInjectorFactory);
        builder.put(BankRegistrationActivity.class, component.bankRegistrationActivityInjectorFactory);
        builder.put(CardListActivity.class, component.cardListActivityInjectorFactory);
        builder.put(CardRegistrationActivity.class, component.cardRegistrationActivityInjectorFactory);
        builder.put(OnboardingActivity.class, component.onboardingActivityInjectorFactory);
        builder.put(DPayRegistrationActivity.class, component.dPayRegistrationActivityInjectorFactory);
        // OnboardingIntroFragment through BankFragment resolve to the providers made in the
        // constructor, each of which holds this injector.
        builder.put(OnboardingIntroFragment.class, this.introFactoryProvider);
        builder.put(OnboardingTermsFragment.class, termsFactoryProvider);
        builder.put(OnboardingPermissionFragment.class, permissionFactoryProvider);
        builder.put(OnboardingFinishFragment.class, finishFactoryProvider);
        builder.put(AccountFragment.class, accountFactoryProvider);
        builder.put(BankFragment.class, bankFactoryProvider);
        // The wallet sign-up's own pages: the intro pager, the landing/terms web page and the SMS check.
        builder.put(app.onboarding.OnboardingFragment.class, (javax.inject.Provider<Object>) () -> new OnboardingInjectorFactory(component, this));
        // Like the OnboardingFragment entry above it, this lambda and the next one capture
        // component and this. Each builds a new factory on every get call instead of keeping one
        // in a field.
        builder.put(app.models.WebPageFragment.class, (javax.inject.Provider<Object>) () -> new OnboardingWebPageFragmentSubcomponentFactory(component, this));
        builder.put(app.onboarding.SmsAuthFragment.class, (javax.inject.Provider<Object>) () -> new SmsAuthFragmentInjectorFactory(component, this));
        final RegularFrozenMap map = builder.build();
        final RegularFrozenMap empty = RegularFrozenMap.EMPTY;
        // Dagger's dispatcher takes a class-keyed map and a string-keyed map. Passing the empty
        // one leaves only the class keys above, so an object whose class has no entry is rejected.
        // The new dispatcher replaces any dispatcher set by an earlier inject call.
        activity.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(map, empty);
        // Called only for its side effect before paymentDataManager is set; the result is discarded.
        component.paymentStateProvider.get();
        // paymentDataManager is set last, after the dispatcher and after the paymentStateProvider
        // read above.
        activity.paymentDataManager = component.paymentRepositoryProvider.get();
    }
}
