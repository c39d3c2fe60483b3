/*
 * Holds the injection graph tied to one HomeActivity. It keeps the application component and the
 * activity, builds one injector provider per fragment or dialog type at construction, and fills a
 * HomeActivity's fields in inject. Among those fields it installs a DispatchingAndroidInjector
 * whose map sends 17 activity and service classes to factories owned by the application component
 * and 54 fragment and dialog classes to the providers held here. Most values come from the
 * application component's providers, while Navigator, IxtaVoUseCaseImpl and FlexibleUpdateHelper
 * are built anew on each inject call.
 */
package app.injection;

import app.account.setting.AccountFragment;
import app.account.setting.AccountSettingFragment;
import app.callbacks.FlutterSingleContainerFragment;
import app.catalogue.dialog.BackInStockRegisterCompletedDialog;
import app.catalogue.dialog.PromotionalInfoBannerDialog;
import app.catalogue2.SearchContentsFragment;
import app.catalogue2.SearchSuggestionFragment;
import app.category.CategoryContentFragment;
import category.CategoryFragment;
import app.category.CategoryTabFragment;
import app.di2.IoSchedulerProvider;
import app.favorite.menu.FavoriteActionMenuDialog;
import app.flutter.FlutterHostFragment;
import app.flutter.FlutterNavigationFragment;
import app.home.banner.HomeBannerFragment;
import app.home.banner.HomeFragment;
import app.ixtavo.IxtaVoUseCaseImpl;
import app.navigation.Navigator;
import app.order.display.OrderDisplayFragment;
import app.paycard.CouponReceivedDialog;
import app.paycard.ModelChangeDialog;
import app.paycard.PayCardFragment;
import app.paycard.UqpayInfoDialog;
import app.permission.PermissionFragment;
import app.settings2.AppSettingFragment;
import app.settings2.IxtaVoSettingFragment;
import app.settings2.NotificationRecheckDialogFragment;
import app.settings2.ShoppingPreferenceFragment;
import app.settings2.VideoSettingFragment;
import app.storefilter.StoreFilterDialog;
import app.storeselection2.StoreSelectionDialog;
import app.storeselection2.StoreSelectionFragment;
import app.webview.FeedbackDialogFragment;
import app.webview.WebFragment2;
import app.webview.WebViewFragment;
import app.withdrawal.WithdrawalFragment;
import cartadded.CartAddedDialog;
import schedulers.MainSchedulerProvider;
import favorite.FavoriteSkuActionMenuDialog;
import app.productsearch.ProductSearchFragment;
import io.SortFragment;
import sorting.SortingFragment;
import misc.MiscFragment;
import message.MessageDetailFragment;
import message.MessageHistoryFragment;
import message.MessageListFragment;
import ranking.ProductListFragment;
import ranking.ProductListCaldaVelFragment;
import ranking.ProductListTabFragment;
import ranking.ProductRecentlyViewedFragment;
import ranking.ProductRecommendationFragment;
import ranking.RankingListFragment;
import ranking.RankingListTabFragment;
import search.filter.SearchFilterDialog;
import search.filter.SingleFilterFragment;
import catalogue.ui.dialog.OrderAndPickBottomSheet;
import catalogue.ui.dialog.PickupStoreChangeBottomSheet;
import catalogue.ui.dialog.SimpleMessageBottomSheetDialog;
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
import com.dorritor.ja.catalogue.view.mobile.product.FlexibleUpdateHelper;
import com.dorritor.ja.catalogue.view.mobile.productsearch.ProductSearchActivity;
import com.dorritor.ja.catalogue.view.mobile.web.WebViewActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import ef.k0_2;
import ef.t_2;

public final class HomeActivitySubcomponent implements AndroidInjector {

    /**
     * Source of the application-level providers and of the factories registered for activities and
     * FcmService; it is also passed to the static ApplicationComponent helpers that build the view
     * model factory, URL builder, store use case and update view model.
     */
    public final ApplicationComponent appComponent;
    /**
     * The HomeActivity this subcomponent was created for; createNavigator always uses this
     * instance, not the object handed to inject.
     */
    public final HomeActivity activity;
    /**
     * Always refers to this same object; it is assigned first in the constructor.
     */
    public final HomeActivitySubcomponent selfComponent;
    /**
     * Registered as the factory for HomeFragment.
     */
    public DatabaseFactory databaseFactory;
    /**
     * Each provider field from here down is created once in the constructor with a reference to
     * this component and registered under exactly one fragment or dialog class. The fields are
     * public and non-final, so replacing one after construction changes what the next built map
     * contains.
     */
    public ProductListTabFragmentInjectorProvider productListTabFragmentInjectorProvider;
    public ProductListFragmentInjectorProvider productListFragmentInjectorProvider;
    public StoreSelectionFragmentInjectorFactoryProvider storeSelectionFragmentInjectorProvider;
    public ProductSearchFragmentInjectorProvider productSearchFragmentInjectorProvider;
    public SingleFilterFragmentInjectorProvider singleFilterFragmentInjectorProvider;
    public SearchFilterDialogInjectorProvider searchFilterDialogInjectorProvider;
    public FavoriteSkuActionMenuDialogInjectorProvider favoriteSkuActionMenuDialogInjectorProvider;
    public OrderAndPickBottomSheetInjectorProvider orderAndPickBottomSheetInjectorProvider;
    /**
     * Registered for PickupStoreChangeBottomSheet, although its type is
     * StorageDialogSubcomponentFactoryProvider.
     */
    public StorageDialogSubcomponentFactoryProvider pickupStoreChangeBottomSheetInjectorProvider;
    public WebFragment2InjectorProvider webFragment2InjectorProvider;
    public PermissionFragmentInjectorProvider permissionFragmentInjectorProvider;
    /**
     * Registered for AccountSettingFragment.
     */
    public OrderProviderFactory orderProviderFactory;
    public AppSettingFragmentInjectorProvider appSettingFragmentInjectorProvider;
    public VideoSettingFragmentInjectorProvider videoSettingFragmentInjectorProvider;
    public IxtaVoSettingFragmentFactoryProvider ixtaVoSettingFragmentInjectorProvider;
    public ShoppingPreferenceFragmentInjectorProvider shoppingPreferenceFragmentInjectorProvider;
    public AccountFragmentInjectorProvider accountFragmentInjectorProvider;
    public WithdrawalFragmentInjectorProvider withdrawalFragmentInjectorProvider;
    /**
     * Registered for SortFragment.
     */
    public StorageRepositoryFactory storageRepositoryFactory;
    /**
     * Registered for WebViewFragment; WebViewActivity is instead dispatched to the application
     * component's factory.
     */
    public HomeWebViewFragmentInjectorFactoryProvider webViewFragmentInjectorProvider;
    /**
     * Registered for MessageListFragment, although its type is
     * StorageViewSubcomponentFactoryProvider.
     */
    public StorageViewSubcomponentFactoryProvider messageListFragmentInjectorProvider;
    public MessageHistoryFragmentInjectorProvider messageHistoryFragmentInjectorProvider;
    public OrderDisplayFragmentInjectorProvider orderDisplayFragmentInjectorProvider;
    public CartAddedDialogInjectorProvider cartAddedDialogInjectorProvider;
    public BackInStockRegisterCompletedDialogInjectorProvider backInStockRegisterCompletedDialogInjectorProvider;
    public ProductRecommendationFactoryProvider productRecommendationFragmentInjectorProvider;
    public RankingListTabFragmentInjectorProvider rankingListTabFragmentInjectorProvider;
    public RankingListFragmentInjectorProvider rankingListFragmentInjectorProvider;
    public ProductRecentlyViewedFragmentInjectorFactoryProvider productRecentlyViewedFragmentInjectorProvider;
    public MiscFragmentInjectorProvider miscFragmentInjectorProvider;
    public SearchContentsFragmentInjectorProvider searchContentsFragmentInjectorProvider;
    public CategoryFragmentInjectorProvider categoryFragmentInjectorProvider;
    public CategoryTabFragmentInjectorProvider categoryTabFragmentInjectorProvider;
    public CategoryContentFragmentInjectorProvider categoryContentFragmentInjectorProvider;
    public StoreFilterDialogInjectorFactoryProvider storeFilterDialogInjectorProvider;
    /**
     * Registered for StoreSelectionDialog, while StoreSelectionFragment uses
     * storeSelectionFragmentInjectorProvider.
     */
    public CartProviderFactory cartProviderFactory;
    public PayCardFragmentInjectorProvider payCardFragmentInjectorProvider;
    public ModelChangeDialogInjectorProvider modelChangeDialogInjectorProvider;
    public UqpayInfoDialogInjectorProvider uqpayInfoDialogInjectorProvider;
    public MessageDetailFragmentFactoryProvider messageDetailFragmentInjectorProvider;
    public SearchSuggestionFragmentInjectorProvider searchSuggestionFragmentInjectorProvider;
    /**
     * Registered for FlutterNavigationFragment.
     */
    public FileStoreFactory fileStoreFactory;
    /**
     * Registered for FlutterHostFragment.
     */
    public StorageFactory storageFactory;
    public ProductListCaldaVelFragmentInjectorProvider productListCaldaVelFragmentInjectorProvider;
    public SortingFragmentInjectorProvider sortingFragmentInjectorProvider;
    public FavoriteActionMenuDialogInjectorProvider favoriteActionMenuDialogInjectorProvider;
    public SimpleMessageBottomSheetDialogInjectorProvider simpleMessageBottomSheetDialogInjectorProvider;
    public PromotionalInfoBannerDialogInjectorProvider promotionalInfoBannerDialogInjectorProvider;
    public HomeBannerFragmentInjectorProvider homeBannerFragmentInjectorProvider;
    public FeedbackDialogFragmentInjectorProvider feedbackDialogFragmentInjectorProvider;
    /**
     * Registered for FlutterSingleContainerFragment, the fragment whose results
     * FlutterResultCallback feeds back into its view model.
     */
    public FlutterSingleContainerFragmentInjectorProvider flutterSingleContainerFragmentInjectorProvider;
    public NotificationRecheckDialogFragmentInjectorProvider notificationRecheckDialogFragmentInjectorProvider;
    public CouponReceivedDialogInjectorProvider couponReceivedDialogInjectorProvider;

    public HomeActivitySubcomponent(ApplicationComponent appComponent, HomeActivity homeActivity) {
        // Fields are assigned in order while the constructor runs, and each provider receives this
        // before construction finishes. A provider that read another field of this component from
        // its own constructor would see null for every field assigned after it.
        this.selfComponent = this;
        this.appComponent = appComponent;
        this.activity = homeActivity;
        this.databaseFactory = new DatabaseFactory(this);
        this.productListTabFragmentInjectorProvider = new ProductListTabFragmentInjectorProvider(this);
        this.productListFragmentInjectorProvider = new ProductListFragmentInjectorProvider(this);
        this.storeSelectionFragmentInjectorProvider = new StoreSelectionFragmentInjectorFactoryProvider(this);
        this.productSearchFragmentInjectorProvider = new ProductSearchFragmentInjectorProvider(this);
        this.singleFilterFragmentInjectorProvider = new SingleFilterFragmentInjectorProvider(this);
        this.searchFilterDialogInjectorProvider = new SearchFilterDialogInjectorProvider(this);
        this.favoriteSkuActionMenuDialogInjectorProvider = new FavoriteSkuActionMenuDialogInjectorProvider(this);
        this.orderAndPickBottomSheetInjectorProvider = new OrderAndPickBottomSheetInjectorProvider(this);
        this.pickupStoreChangeBottomSheetInjectorProvider = new StorageDialogSubcomponentFactoryProvider(this);
        this.webFragment2InjectorProvider = new WebFragment2InjectorProvider(this);
        this.permissionFragmentInjectorProvider = new PermissionFragmentInjectorProvider(this);
        this.orderProviderFactory = new OrderProviderFactory(this);
        this.appSettingFragmentInjectorProvider = new AppSettingFragmentInjectorProvider(this);
        this.videoSettingFragmentInjectorProvider = new VideoSettingFragmentInjectorProvider(this);
        this.ixtaVoSettingFragmentInjectorProvider = new IxtaVoSettingFragmentFactoryProvider(this);
        this.shoppingPreferenceFragmentInjectorProvider = new ShoppingPreferenceFragmentInjectorProvider(this);
        this.accountFragmentInjectorProvider = new AccountFragmentInjectorProvider(this);
        this.withdrawalFragmentInjectorProvider = new WithdrawalFragmentInjectorProvider(this);
        this.storageRepositoryFactory = new StorageRepositoryFactory(this);
        this.webViewFragmentInjectorProvider = new HomeWebViewFragmentInjectorFactoryProvider(this);
        this.messageListFragmentInjectorProvider = new StorageViewSubcomponentFactoryProvider(this);
        this.messageHistoryFragmentInjectorProvider = new MessageHistoryFragmentInjectorProvider(this);
        this.orderDisplayFragmentInjectorProvider = new OrderDisplayFragmentInjectorProvider(this);
        this.cartAddedDialogInjectorProvider = new CartAddedDialogInjectorProvider(this);
        this.backInStockRegisterCompletedDialogInjectorProvider = new BackInStockRegisterCompletedDialogInjectorProvider(this);
        this.productRecommendationFragmentInjectorProvider = new ProductRecommendationFactoryProvider(this);
        this.rankingListTabFragmentInjectorProvider = new RankingListTabFragmentInjectorProvider(this);
        this.rankingListFragmentInjectorProvider = new RankingListFragmentInjectorProvider(this);
        this.productRecentlyViewedFragmentInjectorProvider = new ProductRecentlyViewedFragmentInjectorFactoryProvider(this);
        this.miscFragmentInjectorProvider = new MiscFragmentInjectorProvider(this);
        this.searchContentsFragmentInjectorProvider = new SearchContentsFragmentInjectorProvider(this);
        this.categoryFragmentInjectorProvider = new CategoryFragmentInjectorProvider(this);
        this.categoryTabFragmentInjectorProvider = new CategoryTabFragmentInjectorProvider(this);
        this.categoryContentFragmentInjectorProvider = new CategoryContentFragmentInjectorProvider(this);
        this.storeFilterDialogInjectorProvider = new StoreFilterDialogInjectorFactoryProvider(this);
        this.cartProviderFactory = new CartProviderFactory(this);
        this.payCardFragmentInjectorProvider = new PayCardFragmentInjectorProvider(this);
        this.modelChangeDialogInjectorProvider = new ModelChangeDialogInjectorProvider(this);
        this.uqpayInfoDialogInjectorProvider = new UqpayInfoDialogInjectorProvider(this);
        this.messageDetailFragmentInjectorProvider = new MessageDetailFragmentFactoryProvider(this);
        this.searchSuggestionFragmentInjectorProvider = new SearchSuggestionFragmentInjectorProvider(this);
        this.fileStoreFactory = new FileStoreFactory(this);
        this.storageFactory = new StorageFactory(this);
        this.productListCaldaVelFragmentInjectorProvider = new ProductListCaldaVelFragmentInjectorProvider(this);
        this.sortingFragmentInjectorProvider = new SortingFragmentInjectorProvider(this);
        this.favoriteActionMenuDialogInjectorProvider = new FavoriteActionMenuDialogInjectorProvider(this);
        this.simpleMessageBottomSheetDialogInjectorProvider = new SimpleMessageBottomSheetDialogInjectorProvider(this);
        this.promotionalInfoBannerDialogInjectorProvider = new PromotionalInfoBannerDialogInjectorProvider(this);
        this.homeBannerFragmentInjectorProvider = new HomeBannerFragmentInjectorProvider(this);
        this.feedbackDialogFragmentInjectorProvider = new FeedbackDialogFragmentInjectorProvider(this);
        this.flutterSingleContainerFragmentInjectorProvider = new FlutterSingleContainerFragmentInjectorProvider(this);
        this.notificationRecheckDialogFragmentInjectorProvider = new NotificationRecheckDialogFragmentInjectorProvider(this);
        this.couponReceivedDialogInjectorProvider = new CouponReceivedDialogInjectorProvider(this);
    }

    /**
     * Builds a fresh class-keyed map and DispatchingAndroidInjector on every call; inject calls it
     * once per HomeActivity. Dagger's DispatchingAndroidInjector chooses a factory by the exact
     * runtime class of the object being injected, so a subclass of a listed fragment is not
     * matched by its parent's entry.
     */
    public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        // 71 equals the number of registrations that follow: 17 activity and service classes plus
        // 54 fragment and dialog classes.
        t_2.a_2 homeActivitySubcomponentFactory = t_2.c(71);
        // The activity entries take their factories from the application component rather than
        // from fields of this subcomponent.
        homeActivitySubcomponentFactory.b(HomeActivity.class, this.appComponent.homeActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(NewWebLoginActivity.class, this.appComponent.newWebLoginActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(AccountRegistrationActivity.class, this.appComponent.accountRegistrationActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(DeepLinkActivity.class, this.appComponent.deepLinkActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(ForceUpdateActivity.class, this.appComponent.forceUpdateActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(WithdrawnActivity.class, this.appComponent.withdrawnActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(MaintenanceModeActivity.class, this.appComponent.maintenanceModeActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(WebViewActivity.class, this.appComponent.webViewActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(ProductSearchActivity.class, this.appComponent.productSearchActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(OnboardingFlutterActivity.class, this.appComponent.onboardingFlutterActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(CountrySwitcherFlutterActivity.class, this.appComponent.countrySwitcherFlutterActivityInjectorFactory);
        // FcmService is a service, not an activity, but it is dispatched through the same map.
        homeActivitySubcomponentFactory.b(FcmService.class, this.appComponent.fcmServiceInjectorFactory);
        homeActivitySubcomponentFactory.b(BankRegistrationActivity.class, this.appComponent.bankRegistrationActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(CardListActivity.class, this.appComponent.cardListActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(CardRegistrationActivity.class, this.appComponent.cardRegistrationActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(OnboardingActivity.class, this.appComponent.onboardingActivityInjectorFactory);
        homeActivitySubcomponentFactory.b(DPayRegistrationActivity.class, this.appComponent.dPayRegistrationActivityInjectorFactory);
        // From here on each class maps to a provider created in this subcomponent's constructor,
        // so fragments and dialogs injected through this map use providers that hold this
        // HomeActivity's subcomponent.
        homeActivitySubcomponentFactory.b(HomeFragment.class, this.databaseFactory);
        homeActivitySubcomponentFactory.b(ProductListTabFragment.class, this.productListTabFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(ProductListFragment.class, this.productListFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(StoreSelectionFragment.class, this.storeSelectionFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(ProductSearchFragment.class, this.productSearchFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(SingleFilterFragment.class, this.singleFilterFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(SearchFilterDialog.class, this.searchFilterDialogInjectorProvider);
        homeActivitySubcomponentFactory.b(FavoriteSkuActionMenuDialog.class, this.favoriteSkuActionMenuDialogInjectorProvider);
        homeActivitySubcomponentFactory.b(OrderAndPickBottomSheet.class, this.orderAndPickBottomSheetInjectorProvider);
        homeActivitySubcomponentFactory.b(PickupStoreChangeBottomSheet.class, this.pickupStoreChangeBottomSheetInjectorProvider);
        homeActivitySubcomponentFactory.b(WebFragment2.class, this.webFragment2InjectorProvider);
        homeActivitySubcomponentFactory.b(PermissionFragment.class, this.permissionFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(AccountSettingFragment.class, this.orderProviderFactory);
        homeActivitySubcomponentFactory.b(AppSettingFragment.class, this.appSettingFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(VideoSettingFragment.class, this.videoSettingFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(IxtaVoSettingFragment.class, this.ixtaVoSettingFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(ShoppingPreferenceFragment.class, this.shoppingPreferenceFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(AccountFragment.class, this.accountFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(WithdrawalFragment.class, this.withdrawalFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(SortFragment.class, this.storageRepositoryFactory);
        homeActivitySubcomponentFactory.b(WebViewFragment.class, this.webViewFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(MessageListFragment.class, this.messageListFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(MessageHistoryFragment.class, this.messageHistoryFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(OrderDisplayFragment.class, this.orderDisplayFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(CartAddedDialog.class, this.cartAddedDialogInjectorProvider);
        homeActivitySubcomponentFactory.b(BackInStockRegisterCompletedDialog.class, this.backInStockRegisterCompletedDialogInjectorProvider);
        homeActivitySubcomponentFactory.b(ProductRecommendationFragment.class, this.productRecommendationFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(RankingListTabFragment.class, this.rankingListTabFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(RankingListFragment.class, this.rankingListFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(ProductRecentlyViewedFragment.class, this.productRecentlyViewedFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(MiscFragment.class, this.miscFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(SearchContentsFragment.class, this.searchContentsFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(CategoryFragment.class, this.categoryFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(CategoryTabFragment.class, this.categoryTabFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(CategoryContentFragment.class, this.categoryContentFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(StoreFilterDialog.class, this.storeFilterDialogInjectorProvider);
        homeActivitySubcomponentFactory.b(StoreSelectionDialog.class, this.cartProviderFactory);
        homeActivitySubcomponentFactory.b(PayCardFragment.class, this.payCardFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(ModelChangeDialog.class, this.modelChangeDialogInjectorProvider);
        homeActivitySubcomponentFactory.b(UqpayInfoDialog.class, this.uqpayInfoDialogInjectorProvider);
        homeActivitySubcomponentFactory.b(MessageDetailFragment.class, this.messageDetailFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(SearchSuggestionFragment.class, this.searchSuggestionFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(FlutterNavigationFragment.class, this.fileStoreFactory);
        homeActivitySubcomponentFactory.b(FlutterHostFragment.class, this.storageFactory);
        homeActivitySubcomponentFactory.b(ProductListCaldaVelFragment.class, this.productListCaldaVelFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(SortingFragment.class, this.sortingFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(FavoriteActionMenuDialog.class, this.favoriteActionMenuDialogInjectorProvider);
        homeActivitySubcomponentFactory.b(SimpleMessageBottomSheetDialog.class, this.simpleMessageBottomSheetDialogInjectorProvider);
        homeActivitySubcomponentFactory.b(PromotionalInfoBannerDialog.class, this.promotionalInfoBannerDialogInjectorProvider);
        homeActivitySubcomponentFactory.b(HomeBannerFragment.class, this.homeBannerFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(FeedbackDialogFragment.class, this.feedbackDialogFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(FlutterSingleContainerFragment.class, this.flutterSingleContainerFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(NotificationRecheckDialogFragment.class, this.notificationRecheckDialogFragmentInjectorProvider);
        homeActivitySubcomponentFactory.b(CouponReceivedDialog.class, this.couponReceivedDialogInjectorProvider);
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(homeActivitySubcomponentFactory.a(), k0_2.s);
    }

    /**
     * Returns a new Navigator on every call, bound to the activity stored at construction. Besides
     * the activity it takes a URL builder from a static helper and five values fetched with get()
     * at call time, four of which come from providers that inject reads again for other fields.
     */
    public final Navigator createNavigator() {
        return new Navigator(this.activity, ApplicationComponent.createApiUrlBuilder(this.appComponent), this.appComponent.preferencesStoreProvider.get(), this.appComponent.regionConfigProvider.get(), this.appComponent.analyticsProvider.get(), this.appComponent.paymentRepositoryProvider.get(), this.appComponent.recentlyViewedLocalProvider.get());
    }

    /**
     * The argument must be a HomeActivity or the cast throws ClassCastException. Fields are
     * written one by one, so an exception from any provider leaves the earlier fields set and the
     * later ones unset.
     */
    @Override
    public final void inject(Object o1) {
        HomeActivity homeActivity = (HomeActivity) o1;
        homeActivity.viewModelFactory = ApplicationComponent.createViewModelFactory(this.appComponent);
        // Built around this.activity from the constructor, not the homeActivity argument.
        homeActivity.navigator = createNavigator();
        homeActivity.storeDetailUseCase = ApplicationComponent.createStoreUseCase(this.appComponent);
        // Called for its effect on the application component and assigns nothing; it runs again
        // each time a HomeActivity is injected.
        ApplicationComponent.startRemoteConfigObserver(this.appComponent);
        // Builds the 71-entry map anew for this activity; fragments later injected through it use
        // this subcomponent's providers.
        homeActivity.androidInjector = getDispatchingAndroidInjectorOfObject();
        homeActivity.legalPreferences = this.appComponent.userPreferencesProvider.get();
        homeActivity.analyticsSettings = this.appComponent.endpointProvider.get();
        // analyticsProvider also supplied the Navigator built above, through a separate get()
        // call.
        homeActivity.featureFlagsConfiguration = this.appComponent.analyticsProvider.get();
        // appNavigatorProvider is read again below for FlexibleUpdateHelper.
        homeActivity.firebaseAnalyticsManager = this.appComponent.appNavigatorProvider.get();
        homeActivity.userSettings = this.appComponent.userSettingsProvider.get();
        homeActivity.accountPreferences = this.appComponent.appConfigProvider.get();
        // preferencesStoreProvider also supplied the Navigator.
        homeActivity.commonPreferences = this.appComponent.preferencesStoreProvider.get();
        // The application object must be the App class, or this cast throws ClassCastException.
        // Its startUseCase field is read at injection time, so a later reassignment on App is not
        // seen by this activity.
        homeActivity.startUseCase = ((com.dorritor.ja.catalogue.App) this.appComponent.applicationInstance.get()).startUseCase;
        // A new IxtaVoUseCaseImpl for each injection, given the IO scheduler, the scheduler from
        // MainSchedulerProvider, resources, the repository and userSettingsProvider's value, the
        // same provider that filled userSettings above.
        homeActivity.iqUseCase = new IxtaVoUseCaseImpl(IoSchedulerProvider.provideIoScheduler(), MainSchedulerProvider.provideScheduler(), this.appComponent.resourcesProvider.get(), this.appComponent.iqRepositoryProvider.get(), this.appComponent.userSettingsProvider.get());
        // paymentRepositoryProvider also supplied the Navigator's payment argument.
        homeActivity.paymentDataManager = this.appComponent.paymentRepositoryProvider.get();
        // A new FlexibleUpdateHelper for each injection, combining a view model from the
        // application component's static helper with appNavigatorProvider's value, which also
        // filled firebaseAnalyticsManager.
        homeActivity.flexibleUpdateHelper = new FlexibleUpdateHelper(ApplicationComponent.createFlexibleUpdateViewModel(this.appComponent), this.appComponent.appNavigatorProvider.get());
        // regionConfigProvider also supplied the Navigator.
        homeActivity.regionPreferences = this.appComponent.regionConfigProvider.get();
    }
}
