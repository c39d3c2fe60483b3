/*
 * Builds everything a DeepLinkActivity needs when it is injected, and serves as the parent through
 * which the activity's fragments and dialogs are injected. The constructor stores the application
 * component and the activity, then creates fifty factory providers, each handed this component.
 * activityInjector puts those providers, plus seventeen activity and service factories from the
 * application component, into a class-keyed table for dagger-android's DispatchingAndroidInjector.
 * inject fills the activity's fields, including a Navigator from flexibleUpdateMapper and that
 * dispatching injector. DeepLinkSubcomponentBuilder creates one such component for each activity
 * instance.
 */
package app.injection;

import app.account.setting.AccountSettingFragment;
import app.account.setting.AccountFragment;
import catalogue.ui.dialog.OrderAndPickBottomSheet;
import catalogue.ui.dialog.PickupStoreChangeBottomSheet;
import catalogue.ui.dialog.SimpleMessageBottomSheetDialog;
import app.callbacks.FlutterSingleContainerFragment;
import cartadded.CartAddedDialog;
import app.catalogue2.SearchContentsFragment;
import app.catalogue2.SearchSuggestionFragment;
import app.catalogue.dialog.BackInStockRegisterCompletedDialog;
import app.catalogue.dialog.PromotionalInfoBannerDialog;
import app.category.CategoryContentFragment;
import category.CategoryListFragment;
import category.CategoryFragment;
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
import favorite.FavoriteSkuActionMenuDialog;
import app.favorite.menu.FavoriteActionMenuDialog;
import app.flutter.FlutterHostFragment;
import app.flutter.FlutterNavigationFragment;
import app.home.banner.HomeFragment;
import message.MessageDetailFragment;
import message.MessageHistoryFragment;
import message.MessageListFragment;
import app.navigation.Navigator;
import app.order.display.OrderDisplayFragment;
import app.paycard.ModelChangeDialog;
import app.paycard.PayCardFragment;
import app.paycard.UqpayInfoDialog;
import app.permission.PermissionFragment;
import app.productsearch.ProductSearchFragment;
import misc.MiscFragment;
import ranking.ProductListFragment;
import ranking.ProductListCaldaVelFragment;
import ranking.ProductListTabFragment;
import ranking.ProductRecentlyViewedFragment;
import ranking.ProductRecommendationFragment;
import ranking.RankingListFragment;
import ranking.RankingListTabFragment;
import search.filter.SearchFilterDialog;
import search.filter.SingleFilterFragment;
import app.settings2.AppSettingFragment;
import app.settings2.IxtaVoSettingFragment;
import app.settings2.ShoppingPreferenceFragment;
import app.settings2.VideoSettingFragment;
import io.SortFragment;
import app.storefilter.StoreFilterDialog;
import sorting.SortingFragment;
import app.storeselection2.StoreSelectionDialog;
import app.storeselection2.StoreSelectionFragment;
import app.webview.WebFragment2;
import app.webview.WebViewFragment;
import app.withdrawal.WithdrawalFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

public final class DeepLinkActivityComponent implements AndroidInjector {
  public final DeepLinkActivityComponent self = this;

  /**
   * Supplies the shared providers and static helpers that inject, activityInjector and
   * flexibleUpdateMapper read on every call.
   */
  public final ApplicationComponent appComponent;

  /**
   * The activity this component was created for. flexibleUpdateMapper passes it as the first
   * Navigator argument, so every Navigator from this component is tied to this one activity.
   */
  public final DeepLinkActivity activity;

  /**
   * Each provider field is created once in the constructor and shared by every table that
   * activityInjector builds. The class key paired with it in activityInjector, not the field name,
   * decides which fragment or dialog it serves.
   */
  public DeepLinkHomeFragmentFactoryProvider homeFragmentFactoryProvider;

  public DeepLinkProductListTabFragmentFactoryProvider productListTabFragmentFactoryProvider;

  public DeepLinkProductListFragmentFactoryProvider productListFragmentFactoryProvider;

  public DeepLinkStoreSelectionFragmentFactoryProvider storeSelectionFragmentFactoryProvider;

  /**
   * Registered in activityInjector under ProductSearchFragment.
   */
  public FormFactoryProvider productSearchFragmentFactoryProvider;

  public DeepLinkSingleFilterFragmentFactoryProvider singleFilterFragmentFactoryProvider;

  public DeepLinkSearchFilterDialogFactoryProvider searchFilterDialogFactoryProvider;

  public DeepLinkFavoriteSkuActionMenuDialogFactoryProvider favoriteSkuActionMenuDialogFactoryProvider;

  public DeepLinkOrderAndPickBottomSheetFactoryProvider orderAndPickBottomSheetFactoryProvider;

  public DeepLinkPickupStoreChangeBottomSheetFactoryProvider pickupStoreChangeBottomSheetFactoryProvider;

  public DeepLinkWebFragment2FactoryProvider webFragment2FactoryProvider;

  public DeepLinkPermissionFragmentFactoryProvider permissionFragmentFactoryProvider;

  public DeepLinkAccountSettingFragmentFactoryProvider accountSettingFragmentFactoryProvider;

  public DeepLinkAppSettingFragmentFactoryProvider appSettingFragmentFactoryProvider;

  public DeepLinkVideoSettingFragmentFactoryProvider videoSettingFragmentFactoryProvider;

  public DeepLinkIxtaVoSettingFragmentFactoryProvider ixtaVoSettingFragmentFactoryProvider;

  public DeepLinkShoppingPreferenceFragmentFactoryProvider shoppingPreferenceFragmentFactoryProvider;

  /**
   * Registered in activityInjector under AccountFragment.
   */
  public DeepLinkAccountSettingListFragmentFactoryProvider accountSettingListFragmentFactoryProvider;

  public DeepLinkWithdrawalFragmentFactoryProvider withdrawalFragmentFactoryProvider;

  public DeepLinkSortFragmentFactoryProvider sortFragmentFactoryProvider;

  public DeepLinkWebViewFragmentFactoryProvider webViewFragmentFactoryProvider;

  public DeepLinkMessageListFragmentFactoryProvider messageListFragmentFactoryProvider;

  public DeepLinkMessageHistoryFragmentFactoryProvider messageHistoryFragmentFactoryProvider;

  public DeepLinkOrderDisplayFragmentFactoryProvider orderDisplayFragmentFactoryProvider;

  public DeepLinkCartAddedDialogFactoryProvider cartAddedDialogFactoryProvider;

  /**
   * Registered in activityInjector under BackInStockRegisterCompletedDialog.
   */
  public CardRegistrationInjectorFactoryProvider backInStockRegisterCompletedDialogFactoryProvider;

  public DeepLinkProductRecommendationFragmentFactoryProvider productRecommendationFragmentFactoryProvider;

  public DeepLinkRankingListTabFragmentFactoryProvider rankingListTabFragmentFactoryProvider;

  public DeepLinkRankingListFragmentFactoryProvider rankingListFragmentFactoryProvider;

  public DeepLinkProductRecentlyViewedFragmentFactoryProvider productRecentlyViewedFragmentFactoryProvider;

  /**
   * Registered in activityInjector under MiscFragment.
   */
  public DeepLinkPromotionFragmentFactoryProvider promotionFragmentFactoryProvider;

  public DeepLinkSearchContentsFragmentFactoryProvider searchContentsFragmentFactoryProvider;

  /**
   * Registered in activityInjector under CategoryFragment.
   */
  public DeepLinkCategoryTopFragmentFactoryProvider categoryTopFragmentFactoryProvider;

  public DeepLinkCategoryListFragmentFactoryProvider categoryListFragmentFactoryProvider;

  public DeepLinkCategoryContentFragmentFactoryProvider categoryContentFragmentFactoryProvider;

  public DeepLinkStoreFilterDialogFactoryProvider storeFilterDialogFactoryProvider;

  /**
   * Registered in activityInjector under StoreSelectionDialog.
   */
  public DeepLinkStoreSearchFragmentFactoryProvider storeSearchFragmentFactoryProvider;

  public DeepLinkPayCardFragmentFactoryProvider payCardFragmentFactoryProvider;

  public DeepLinkModelChangeDialogFactoryProvider modelChangeDialogFactoryProvider;

  public DeepLinkUqpayInfoDialogFactoryProvider uqpayInfoDialogFactoryProvider;

  public DeepLinkMessageDetailFragmentFactoryProvider messageDetailFragmentFactoryProvider;

  public DeepLinkSearchSuggestionFragmentFactoryProvider searchSuggestionFragmentFactoryProvider;

  public DeepLinkFlutterNavigationFragmentFactoryProvider flutterNavigationFragmentFactoryProvider;

  public DeepLinkFlutterHostFragmentFactoryProvider flutterHostFragmentFactoryProvider;

  public DeepLinkProductListCaldaVelFragmentFactoryProvider productListCaldaVelFragmentFactoryProvider;

  /**
   * Registered in activityInjector under SortingFragment.
   */
  public DeepLinkStoreListFragmentFactoryProvider storeListFragmentFactoryProvider;

  public DeepLinkFavoriteActionMenuDialogFactoryProvider favoriteActionMenuDialogFactoryProvider;

  public DeepLinkSimpleMessageBottomSheetDialogFactoryProvider simpleMessageBottomSheetDialogFactoryProvider;

  public DeepLinkPromotionalInfoBannerDialogFactoryProvider promotionalInfoBannerDialogFactoryProvider;

  public DeepLinkFlutterSingleContainerFragmentFactoryProvider flutterSingleContainerFragmentFactoryProvider;

  /**
   * Called from DeepLinkSubcomponentBuilder.create, which rejects a null activity before it gets
   * here.
   */
  public DeepLinkActivityComponent(ApplicationComponent appComponent, DeepLinkActivity activity) {
    this.appComponent = appComponent;
    this.activity = activity;

    // Both fields above are set before any provider is created, so each provider is handed a
    // component that already holds the application component and the activity.
    homeFragmentFactoryProvider = new DeepLinkHomeFragmentFactoryProvider(this);
    productListTabFragmentFactoryProvider = new DeepLinkProductListTabFragmentFactoryProvider(this);
    productListFragmentFactoryProvider = new DeepLinkProductListFragmentFactoryProvider(this);
    storeSelectionFragmentFactoryProvider = new DeepLinkStoreSelectionFragmentFactoryProvider(this);
    productSearchFragmentFactoryProvider = new FormFactoryProvider(this);
    singleFilterFragmentFactoryProvider = new DeepLinkSingleFilterFragmentFactoryProvider(this);
    searchFilterDialogFactoryProvider = new DeepLinkSearchFilterDialogFactoryProvider(this);
    favoriteSkuActionMenuDialogFactoryProvider = new DeepLinkFavoriteSkuActionMenuDialogFactoryProvider(this);
    orderAndPickBottomSheetFactoryProvider = new DeepLinkOrderAndPickBottomSheetFactoryProvider(this);
    pickupStoreChangeBottomSheetFactoryProvider = new DeepLinkPickupStoreChangeBottomSheetFactoryProvider(this);
    webFragment2FactoryProvider = new DeepLinkWebFragment2FactoryProvider(this);
    permissionFragmentFactoryProvider = new DeepLinkPermissionFragmentFactoryProvider(this);
    accountSettingFragmentFactoryProvider = new DeepLinkAccountSettingFragmentFactoryProvider(this);
    appSettingFragmentFactoryProvider = new DeepLinkAppSettingFragmentFactoryProvider(this);
    videoSettingFragmentFactoryProvider = new DeepLinkVideoSettingFragmentFactoryProvider(this);
    ixtaVoSettingFragmentFactoryProvider = new DeepLinkIxtaVoSettingFragmentFactoryProvider(this);
    shoppingPreferenceFragmentFactoryProvider = new DeepLinkShoppingPreferenceFragmentFactoryProvider(this);
    accountSettingListFragmentFactoryProvider = new DeepLinkAccountSettingListFragmentFactoryProvider(this);
    withdrawalFragmentFactoryProvider = new DeepLinkWithdrawalFragmentFactoryProvider(this);
    sortFragmentFactoryProvider = new DeepLinkSortFragmentFactoryProvider(this);
    webViewFragmentFactoryProvider = new DeepLinkWebViewFragmentFactoryProvider(this);
    messageListFragmentFactoryProvider = new DeepLinkMessageListFragmentFactoryProvider(this);
    messageHistoryFragmentFactoryProvider = new DeepLinkMessageHistoryFragmentFactoryProvider(this);
    orderDisplayFragmentFactoryProvider = new DeepLinkOrderDisplayFragmentFactoryProvider(this);
    cartAddedDialogFactoryProvider = new DeepLinkCartAddedDialogFactoryProvider(this);
    backInStockRegisterCompletedDialogFactoryProvider = new CardRegistrationInjectorFactoryProvider(this);
    productRecommendationFragmentFactoryProvider = new DeepLinkProductRecommendationFragmentFactoryProvider(this);
    rankingListTabFragmentFactoryProvider = new DeepLinkRankingListTabFragmentFactoryProvider(this);
    rankingListFragmentFactoryProvider = new DeepLinkRankingListFragmentFactoryProvider(this);
    productRecentlyViewedFragmentFactoryProvider = new DeepLinkProductRecentlyViewedFragmentFactoryProvider(this);
    promotionFragmentFactoryProvider = new DeepLinkPromotionFragmentFactoryProvider(this);
    searchContentsFragmentFactoryProvider = new DeepLinkSearchContentsFragmentFactoryProvider(this);
    categoryTopFragmentFactoryProvider = new DeepLinkCategoryTopFragmentFactoryProvider(this);
    categoryListFragmentFactoryProvider = new DeepLinkCategoryListFragmentFactoryProvider(this);
    categoryContentFragmentFactoryProvider = new DeepLinkCategoryContentFragmentFactoryProvider(this);
    storeFilterDialogFactoryProvider = new DeepLinkStoreFilterDialogFactoryProvider(this);
    storeSearchFragmentFactoryProvider = new DeepLinkStoreSearchFragmentFactoryProvider(this);
    payCardFragmentFactoryProvider = new DeepLinkPayCardFragmentFactoryProvider(this);
    modelChangeDialogFactoryProvider = new DeepLinkModelChangeDialogFactoryProvider(this);
    uqpayInfoDialogFactoryProvider = new DeepLinkUqpayInfoDialogFactoryProvider(this);
    messageDetailFragmentFactoryProvider = new DeepLinkMessageDetailFragmentFactoryProvider(this);
    searchSuggestionFragmentFactoryProvider = new DeepLinkSearchSuggestionFragmentFactoryProvider(this);
    flutterNavigationFragmentFactoryProvider = new DeepLinkFlutterNavigationFragmentFactoryProvider(this);
    flutterHostFragmentFactoryProvider = new DeepLinkFlutterHostFragmentFactoryProvider(this);
    productListCaldaVelFragmentFactoryProvider = new DeepLinkProductListCaldaVelFragmentFactoryProvider(this);
    storeListFragmentFactoryProvider = new DeepLinkStoreListFragmentFactoryProvider(this);
    favoriteActionMenuDialogFactoryProvider = new DeepLinkFavoriteActionMenuDialogFactoryProvider(this);
    simpleMessageBottomSheetDialogFactoryProvider = new DeepLinkSimpleMessageBottomSheetDialogFactoryProvider(this);
    promotionalInfoBannerDialogFactoryProvider = new DeepLinkPromotionalInfoBannerDialogFactoryProvider(this);
    flutterSingleContainerFragmentFactoryProvider = new DeepLinkFlutterSingleContainerFragmentFactoryProvider(this);
  }

  /**
   * Builds a new table and a new dispatching injector on each call. inject calls it once, so each
   * DeepLinkActivity gets its own injector while sharing this component's providers.
   */
  public final DispatchingAndroidInjector<Object> activityInjector() {
    // 67 matches the number of b calls that follow: 17 application-level entries plus 50 entries
    // for this component's providers.
    ef.t_2.a_2 mapBuilder = ef.t_2.c(67);
    Class<HomeActivity> homeActivityClass = HomeActivity.class;
    ApplicationComponent appComponent = this.appComponent;
    // These seventeen entries use the same application-component fields, in the same order, as
    // BankRegistrationInjectorComponent and CardListInjectorComponent. That includes
    // DeepLinkActivity itself, keyed to deepLinkActivityInjectorFactory.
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
    // From here on, each key is a fragment or dialog class mapped to a provider from the
    // constructor. A class left out of this table has no entry for the dispatching injector to
    // use.
    mapBuilder.b(HomeFragment.class, homeFragmentFactoryProvider);
    mapBuilder.b(ProductListTabFragment.class, productListTabFragmentFactoryProvider);
    mapBuilder.b(ProductListFragment.class, productListFragmentFactoryProvider);
    mapBuilder.b(StoreSelectionFragment.class, storeSelectionFragmentFactoryProvider);
    mapBuilder.b(ProductSearchFragment.class, productSearchFragmentFactoryProvider);
    mapBuilder.b(SingleFilterFragment.class, singleFilterFragmentFactoryProvider);
    mapBuilder.b(SearchFilterDialog.class, searchFilterDialogFactoryProvider);
    mapBuilder.b(FavoriteSkuActionMenuDialog.class, favoriteSkuActionMenuDialogFactoryProvider);
    mapBuilder.b(OrderAndPickBottomSheet.class, orderAndPickBottomSheetFactoryProvider);
    mapBuilder.b(PickupStoreChangeBottomSheet.class, pickupStoreChangeBottomSheetFactoryProvider);
    mapBuilder.b(WebFragment2.class, webFragment2FactoryProvider);
    mapBuilder.b(PermissionFragment.class, permissionFragmentFactoryProvider);
    mapBuilder.b(AccountSettingFragment.class, accountSettingFragmentFactoryProvider);
    mapBuilder.b(AppSettingFragment.class, appSettingFragmentFactoryProvider);
    mapBuilder.b(VideoSettingFragment.class, videoSettingFragmentFactoryProvider);
    mapBuilder.b(IxtaVoSettingFragment.class, ixtaVoSettingFragmentFactoryProvider);
    mapBuilder.b(ShoppingPreferenceFragment.class, shoppingPreferenceFragmentFactoryProvider);
    mapBuilder.b(AccountFragment.class, accountSettingListFragmentFactoryProvider);
    mapBuilder.b(WithdrawalFragment.class, withdrawalFragmentFactoryProvider);
    // SortFragment and, further down, SortingFragment are distinct keys from different packages,
    // each with its own provider.
    mapBuilder.b(SortFragment.class, sortFragmentFactoryProvider);
    mapBuilder.b(WebViewFragment.class, webViewFragmentFactoryProvider);
    mapBuilder.b(MessageListFragment.class, messageListFragmentFactoryProvider);
    mapBuilder.b(MessageHistoryFragment.class, messageHistoryFragmentFactoryProvider);
    mapBuilder.b(OrderDisplayFragment.class, orderDisplayFragmentFactoryProvider);
    mapBuilder.b(CartAddedDialog.class, cartAddedDialogFactoryProvider);
    mapBuilder.b(BackInStockRegisterCompletedDialog.class, backInStockRegisterCompletedDialogFactoryProvider);
    mapBuilder.b(ProductRecommendationFragment.class, productRecommendationFragmentFactoryProvider);
    mapBuilder.b(RankingListTabFragment.class, rankingListTabFragmentFactoryProvider);
    mapBuilder.b(RankingListFragment.class, rankingListFragmentFactoryProvider);
    mapBuilder.b(ProductRecentlyViewedFragment.class, productRecentlyViewedFragmentFactoryProvider);
    mapBuilder.b(MiscFragment.class, promotionFragmentFactoryProvider);
    mapBuilder.b(SearchContentsFragment.class, searchContentsFragmentFactoryProvider);
    mapBuilder.b(CategoryFragment.class, categoryTopFragmentFactoryProvider);
    mapBuilder.b(CategoryListFragment.class, categoryListFragmentFactoryProvider);
    mapBuilder.b(CategoryContentFragment.class, categoryContentFragmentFactoryProvider);
    mapBuilder.b(StoreFilterDialog.class, storeFilterDialogFactoryProvider);
    mapBuilder.b(StoreSelectionDialog.class, storeSearchFragmentFactoryProvider);
    mapBuilder.b(PayCardFragment.class, payCardFragmentFactoryProvider);
    mapBuilder.b(ModelChangeDialog.class, modelChangeDialogFactoryProvider);
    mapBuilder.b(UqpayInfoDialog.class, uqpayInfoDialogFactoryProvider);
    mapBuilder.b(MessageDetailFragment.class, messageDetailFragmentFactoryProvider);
    mapBuilder.b(SearchSuggestionFragment.class, searchSuggestionFragmentFactoryProvider);
    mapBuilder.b(FlutterNavigationFragment.class, flutterNavigationFragmentFactoryProvider);
    mapBuilder.b(FlutterHostFragment.class, flutterHostFragmentFactoryProvider);
    mapBuilder.b(ProductListCaldaVelFragment.class, productListCaldaVelFragmentFactoryProvider);
    mapBuilder.b(SortingFragment.class, storeListFragmentFactoryProvider);
    mapBuilder.b(FavoriteActionMenuDialog.class, favoriteActionMenuDialogFactoryProvider);
    mapBuilder.b(SimpleMessageBottomSheetDialog.class, simpleMessageBottomSheetDialogFactoryProvider);
    mapBuilder.b(PromotionalInfoBannerDialog.class, promotionalInfoBannerDialogFactoryProvider);
    mapBuilder.b(FlutterSingleContainerFragment.class, flutterSingleContainerFragmentFactoryProvider);
    ef.k0_2 injectorFactories = mapBuilder.a();
    ef.k0_2 emptyMap = ef.k0_2.s;
    // The second argument is the static field s, of the same type as the table.
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(injectorFactories, emptyMap);
  }

  /**
   * Returns a new Navigator on every call. The activity and each fragment that calls this method,
   * such as SearchContentsFragment through DeepLinkSearchContentsFragmentInjector, therefore get
   * separate instances bound to the same activity.
   */
  public final Navigator flexibleUpdateMapper() {
    // After the activity, only the API URL builder comes from a static helper. The other five
    // arguments are read from application-component providers at call time.
    return new Navigator(activity, ApplicationComponent.createApiUrlBuilder(appComponent), appComponent.preferencesStoreProvider.get(), appComponent.regionConfigProvider.get(), appComponent.analyticsProvider.get(), appComponent.paymentRepositoryProvider.get(), appComponent.recentlyViewedLocalProvider.get());
  }

  @Override
  public final void inject(Object instance) {
    // The cast throws ClassCastException for any type but DeepLinkActivity.
    DeepLinkActivity deepLinkActivity = (DeepLinkActivity) instance;
    deepLinkActivity.viewModelFactory = ApplicationComponent.createViewModelFactory(appComponent);
    // Builds one new Navigator for the activity itself, separate from any Navigator its fragments
    // receive.
    deepLinkActivity.navigator = flexibleUpdateMapper();
    deepLinkActivity.storeDetailUseCase = ApplicationComponent.createStoreUseCase(appComponent);
    // Called only for its effect: any result is discarded. It runs once on every injection, after
    // the store use case is set and before the injector is built.
    ApplicationComponent.startRemoteConfigObserver(appComponent);
    // Each DeepLinkActivity receives the injector built by activityInjector, and its registered
    // fragments and dialogs are injected through it.
    deepLinkActivity.androidInjector = activityInjector();
    deepLinkActivity.endpoint = appComponent.endpointProvider.get();
    // Filled from appNavigatorProvider, which the FlexibleUpdateHelper below reads again.
    deepLinkActivity.firebaseAnalyticsManager = appComponent.appNavigatorProvider.get();
    // The helper is constructed here rather than taken from a provider. It is built from the view
    // model that createFlexibleUpdateViewModel returns and a second value from
    // appNavigatorProvider.
    deepLinkActivity.flexibleUpdateHelper = new FlexibleUpdateHelper(ApplicationComponent.createFlexibleUpdateViewModel(appComponent), appComponent.appNavigatorProvider.get());
    deepLinkActivity.appsFlyerManager = appComponent.appLauncherProvider.get();
    // Reads the same preferencesStoreProvider that flexibleUpdateMapper passes to each Navigator.
    deepLinkActivity.configStore = appComponent.preferencesStoreProvider.get();
    deepLinkActivity.accountPreferences = appComponent.appConfigProvider.get();
    // This use case comes from an instance method of the application component, unlike the static
    // ApplicationComponent helpers used above.
    deepLinkActivity.startUseCase = appComponent.createRemoteConfigUseCase();
  }
}
