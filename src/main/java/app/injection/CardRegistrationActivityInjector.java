/*
 * Injects a CardRegistrationActivity by giving it a Dagger Android DispatchingAndroidInjector that
 * maps classes to injector factories. Activity and service classes map to factory entries held by
 * the ApplicationComponent. The three classes CvvErrorDialog, CardRegistrationFragment and
 * WebPageFragment map to providers owned by this injector. Those providers hold a reference back
 * to this injector and read its appComponent only when their get() runs. The constructor must
 * finish before inject is called, because inject reads the provider fields it sets.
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
import collect.FrozenMap;
import collect.FrozenMapImpl;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.forms.CardRegistrationFragment;
import app.forms.CvvErrorDialog;
import app.models.WebPageFragment;

public final class CardRegistrationActivityInjector implements AndroidInjector {
    /**
     * Runs as a field initialiser before the constructor body, so it is already non-null when
     * handed to the three providers below. WebPageFragmentFactoryProvider later passes it on to
     * the factory it builds.
     */
    public final CardRegistrationActivityInjector self = this;
    public final ApplicationComponent appComponent;
    /**
     * The provider fields are set once in the constructor and reused by every inject call, so
     * every dispatching injector built here shares the same three provider objects.
     */
    public CvvErrorDialogFactoryProvider cvvErrorDialogFactoryProvider;
    public CardRegistrationFragmentFactoryProvider cardRegistrationFragmentFactoryProvider;
    public WebPageFragmentFactoryProvider webPageFragmentFactoryProvider;

    public CardRegistrationActivityInjector(ApplicationComponent appComponent) {
        // Assigned before the providers are created, since the providers read appComponent through
        // the self reference whenever their get() is called.
        this.appComponent = appComponent;
        this.cvvErrorDialogFactoryProvider = new CvvErrorDialogFactoryProvider(self);
        this.cardRegistrationFragmentFactoryProvider = new CardRegistrationFragmentFactoryProvider(self);
        this.webPageFragmentFactoryProvider = new WebPageFragmentFactoryProvider(self);
    }

    @Override
    public final void inject(Object o) {
        // The cast comes first, so a wrong type fails before any map is built. The dispatcher
        // installed at the end gets an empty second map, which leaves lookups to the class keys
        // alone. Dagger's dispatching injector throws IllegalArgumentException for a class with no
        // entry.
        CardRegistrationActivity instance = (CardRegistrationActivity) o;
        // A new map is built on every inject call. The expected size of 20 matches the twenty put
        // calls below: seventeen entries from the ApplicationComponent and three local providers.
        FrozenMap.Builder androidInjectorFactoriesMapBuilder = FrozenMap.builderWithExpectedSize(20);
        androidInjectorFactoriesMapBuilder.put(HomeActivity.class, appComponent.homeActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(NewWebLoginActivity.class, appComponent.newWebLoginActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(AccountRegistrationActivity.class, appComponent.accountRegistrationActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(DeepLinkActivity.class, appComponent.deepLinkActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(ForceUpdateActivity.class, appComponent.forceUpdateActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(WithdrawnActivity.class, appComponent.withdrawnActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(MaintenanceModeActivity.class, appComponent.maintenanceModeActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(WebViewActivity.class, appComponent.webViewActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(ProductSearchActivity.class, appComponent.productSearchActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(OnboardingFlutterActivity.class, appComponent.onboardingFlutterActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(CountrySwitcherFlutterActivity.class, appComponent.countrySwitcherFlutterActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(FcmService.class, appComponent.fcmServiceInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(BankRegistrationActivity.class, appComponent.bankRegistrationActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(CardListActivity.class, appComponent.cardListActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(CardRegistrationActivity.class, appComponent.cardRegistrationActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(OnboardingActivity.class, appComponent.onboardingActivityInjectorFactory);
        androidInjectorFactoriesMapBuilder.put(DPayRegistrationActivity.class, appComponent.dPayRegistrationActivityInjectorFactory);
        // Child entries: a dialog or fragment of these types gets its factory from the provider's
        // get(). WebPageFragmentFactoryProvider, for example, returns a new
        // CardRegistrationWebPageFragmentInjectorFactory on each get().
        androidInjectorFactoriesMapBuilder.put(CvvErrorDialog.class, cvvErrorDialogFactoryProvider);
        androidInjectorFactoriesMapBuilder.put(CardRegistrationFragment.class, cardRegistrationFragmentFactoryProvider);
        androidInjectorFactoriesMapBuilder.put(WebPageFragment.class, webPageFragmentFactoryProvider);

        // Inject the Activity
        instance.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactoriesMapBuilder.build(), FrozenMapImpl.EMPTY);
    }
}
