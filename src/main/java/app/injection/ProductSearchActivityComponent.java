/*
 * Serves one ProductSearchActivity. Each inject call fills the activity's view model factory, view
 * model and navigator, and calls startRemoteConfigObserver. It then builds a class-keyed
 * dispatcher for the activity's fragments and dialogs and stores it in androidInjector. The map
 * joins three groups: the app component's shared activity and service factories, the fourteen
 * providers this component makes in its constructor, and two inline factories for
 * SearchContentsFragment and FavoriteSkuActionMenuDialog. searchParams also feeds each
 * SearchContentsFragment, and ResultsInjector calls createViewModel as well.
 */
package app.injection;

import browse.BrowseDialog;
import browse.BrowseFragment;
import app.category.CategoryContentFragment;
import category.CategoryListFragment;
import app.category.CategoryTabFragment;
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
import history.HistoryFragment;
import payment.RemovePaymentMethodDialog;
import app.productsearch.ProductSearchFragment;
import results.ResultsDialog;
import results.ResultsFragment;
import search.filter.SearchFilterDialog;
import search.SearchFragment;
import store.StoreDialog;
import store.StoreFragment;
import app.favorite.bridge.ProductSearchViewModel;
import app.navigation.Navigator;

import dagger.android.DispatchingAndroidInjector;

public final class ProductSearchActivityComponent implements dagger.android.AndroidInjector {
    public final ProductSearchActivityComponent self = this;
    public final ApplicationComponent appComponent;
    /**
     * The activity given at construction. searchParams passes it to every Navigator it builds,
     * which ties this component's navigators to that one activity.
     */
    public final ProductSearchActivity productSearchActivity;
    /**
     * The fourteen provider fields are made once in the constructor, each with this component, and
     * are put in the dispatcher map on every inject call. They are not final, so a reassignment
     * shows up in later maps.
     */
    public ProductSearchFragmentFactoryProvider productSearchFactoryProvider;
    public BrowseFragmentFactoryProvider browseFactoryProvider;
    public BrowseDialogFactoryProvider browseDialogFactoryProvider;
    public ResultsFragmentFactoryProvider resultsFactoryProvider;
    public ResultsDialogFactoryProvider resultsDialogFactoryProvider;
    public HistoryFragmentFactoryProvider historyFactoryProvider;
    public StoreFragmentFactoryProvider storeFactoryProvider;
    public StoreDialogFactoryProvider storeDialogFactoryProvider;
    public CategoryTabFactoryProvider categoryTabFactoryProvider;
    public CategoryListFactoryProvider categoryListFactoryProvider;
    public SearchFragmentFactoryProvider searchFactoryProvider;
    public SearchFilterFactoryProvider searchFilterFactoryProvider;
    public CategoryContentFactoryProvider categoryContentFactoryProvider;
    public RemovePaymentMethodFactoryProvider removePaymentMethodFactoryProvider;

    public ProductSearchActivityComponent(ApplicationComponent appComponent, ProductSearchActivity productSearchActivity) {
        this.appComponent = appComponent;
        this.productSearchActivity = productSearchActivity;
        // Each provider receives this component before the constructor ends: appComponent and
        // productSearchActivity are already set, but provider fields assigned below are still null
        // at that point.
        productSearchFactoryProvider = new ProductSearchFragmentFactoryProvider(this);
        browseFactoryProvider = new BrowseFragmentFactoryProvider(this);
        browseDialogFactoryProvider = new BrowseDialogFactoryProvider(this);
        resultsFactoryProvider = new ResultsFragmentFactoryProvider(this);
        resultsDialogFactoryProvider = new ResultsDialogFactoryProvider(this);
        historyFactoryProvider = new HistoryFragmentFactoryProvider(this);
        storeFactoryProvider = new StoreFragmentFactoryProvider(this);
        storeDialogFactoryProvider = new StoreDialogFactoryProvider(this);
        categoryTabFactoryProvider = new CategoryTabFactoryProvider(this);
        categoryListFactoryProvider = new CategoryListFactoryProvider(this);
        searchFactoryProvider = new SearchFragmentFactoryProvider(this);
        searchFilterFactoryProvider = new SearchFilterFactoryProvider(this);
        categoryContentFactoryProvider = new CategoryContentFactoryProvider(this);
        removePaymentMethodFactoryProvider = new RemovePaymentMethodFactoryProvider(this);
    }

    /**
     * Builds a new Navigator per call around this activity, as the home activity's component does; the
     * fragments of this activity take it as their navigator.
     */
    public final Navigator searchParams() {
        // Each call reads the API URL builder and all five app-component providers afresh, in
        // argument order. As a result, the activity and each SearchContentsFragment get separate
        // Navigator objects.
        return new Navigator(this.productSearchActivity, ApplicationComponent.createApiUrlBuilder(this.appComponent), this.appComponent.preferencesStoreProvider.get(), this.appComponent.regionConfigProvider.get(), this.appComponent.analyticsProvider.get(), this.appComponent.paymentRepositoryProvider.get(), this.appComponent.recentlyViewedLocalProvider.get());
    }

    /**
     * Each call reads productHistoryUseCaseFactory again and casts the value; if the provider
     * yields anything other than a ProductSearchViewModel, the cast throws ClassCastException.
     * Both the activity and ResultsInjector get their view model here.
     */
    public final ProductSearchViewModel createViewModel() {
        final ApplicationComponent component = this.appComponent;
        return (ProductSearchViewModel) component.productHistoryUseCaseFactory.get();
    }

    @Override
    public void inject(Object instance) {
        // Any other type fails here with ClassCastException before any field is set.
        final ProductSearchActivity activity = (ProductSearchActivity) instance;
        final ApplicationComponent component = this.appComponent;
        // The three activity fields are filled before startRemoteConfigObserver runs and before
        // androidInjector is set, so androidInjector is the last field written.
        activity.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
        activity.viewModel = createViewModel();
        // A navigator is made for each injection around this activity.
        activity.navigator = searchParams();
        // Runs on every inject call and is given only the app component, not the activity.
        ApplicationComponent.startRemoteConfigObserver(component);
        // 32 matches the entries below: 17 activity or service keys plus 15 fragment and dialog
        // keys. Change it together with the puts.
        final FrozenMap.Builder builder = FrozenMap.builder(32);
        // The same 17 app-component factory fields that OnboardingActivityInjector puts, so both
        // dispatchers resolve those activities and the service through the same objects.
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
        // From here on, the fragment and dialog keys resolve to this component's providers, so
        // their factories are built with this activity's component rather than the app component
        // alone.
        builder.put(ProductSearchFragment.class, productSearchFactoryProvider);
        builder.put(BrowseFragment.class, browseFactoryProvider);
        builder.put(BrowseDialog.class, browseDialogFactoryProvider);
        builder.put(ResultsFragment.class, resultsFactoryProvider);
        builder.put(ResultsDialog.class, resultsDialogFactoryProvider);
        builder.put(HistoryFragment.class, historyFactoryProvider);
        builder.put(StoreFragment.class, storeFactoryProvider);
        builder.put(StoreDialog.class, storeDialogFactoryProvider);
        builder.put(CategoryTabFragment.class, categoryTabFactoryProvider);
        builder.put(CategoryListFragment.class, categoryListFactoryProvider);
        builder.put(SearchFragment.class, searchFactoryProvider);
        builder.put(SearchFilterDialog.class, searchFilterFactoryProvider);
        builder.put(CategoryContentFragment.class, categoryContentFactoryProvider);
        builder.put(RemovePaymentMethodDialog.class, removePaymentMethodFactoryProvider);
        // The search fragment's contents child, filled as DeepLinkSearchContentsFragmentInjector fills it.
        builder.put(app.catalogue2.SearchContentsFragment.class, (javax.inject.Provider<Object>) () -> (dagger.android.AndroidInjector.Factory<Object>) f -> fragment -> {
            // This body is the inject method of an injector returned by create, and create belongs
            // to a factory returned by the provider's get. Because create ignores its argument f,
            // get builds a new factory and create a new injector on every call.
            app.catalogue2.SearchContentsFragment contents = (app.catalogue2.SearchContentsFragment) fragment;
            // Each contents fragment gets its own Navigator around this component's activity.
            contents.navigator = searchParams();
            contents.viewModelFactory = ApplicationComponent.createViewModelFactory(component);
            contents.firebaseAnalyticsManager = component.appNavigatorProvider.get();
            contents.networkStateObserver = component.resourcesProvider.get();
            // A new flag for each fragment, never shared.
            contents.doubleClickPreventer = new app.settings.DebouncedFlag();
            contents.regionPreferences = component.regionConfigProvider.get();
            contents.featureFlagsConfiguration = component.analyticsProvider.get();
            contents.endpoint = component.endpointProvider.get();
        });
        // The SKU picker that a search result's heart opens, filled as on home.
        builder.put(favorite.FavoriteSkuActionMenuDialog.class, (javax.inject.Provider<Object>) () -> (dagger.android.AndroidInjector.Factory<Object>)
                f -> (dagger.android.AndroidInjector<Object>) (dagger.android.AndroidInjector<?>) new FavoriteSkuActionMenuInjector(component));
        // The entry just above works the same way: its factory ignores f and returns a new
        // FavoriteSkuActionMenuInjector built from the app component alone. Its double cast only
        // retypes that injector as AndroidInjector<Object>, checking at run time only that it is
        // an AndroidInjector.
        final RegularFrozenMap map = builder.build();
        final RegularFrozenMap empty = RegularFrozenMap.EMPTY;
        // The empty second map is the string-keyed table, so only class keys match. The new
        // dispatcher replaces the one from any earlier inject call on the same activity.
        activity.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(map, empty);
    }
}
