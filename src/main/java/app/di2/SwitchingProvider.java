/*
 * Builds one of fourteen kinds of object, chosen by an id fixed at construction: one for each id
 * from 0 to 12, and a web browser login view model for every other id. The six providers are
 * untyped, and their meaning changes with the id. Each branch calls get on all six, in order from
 * first to sixth, and casts every result to what its constructor needs. Each get builds a new
 * object and nothing is cached here; only branch 0 checks its results for null.
 */
package app.di2;

import analytics.AnalyticsTracker2;
import analytics.CertonaReporter;
import app.account.WebBrowserLoginViewModel;
import app.account.WebBrowserUseCase;
import app.account.WebBrowserUseCaseImpl;
import app.account.WebBrowserViewModel;
import app.account2.LinkageContract;
import app.action.AccountPrefs;
import app.action.AppSessionState;
import app.action.ObservableUserSettings;
import app.action2.HomeRepository;
import app.bank.input.BankInputUseCaseImpl;
import app.bratavio.recommendedsize.RecommendedSizeStore;
import app.checkout.PaymentRepository;
import app.devices.auth.AuthStateSource;
import app.favorite.FavoriteListUseCase;
import app.favorites.FavoriteUseCase;
import app.favorites.FavoriteViewModel;
import app.caldavel.CaldaVelUseCase;
import app.caldavel.CaldaVelViewModel;
import app.home.HomeUseCaseImpl;
import app.ixtavo.IxtaVoUseCase;
import app.login.LoginView;
import app.message.local.MessageSyncSource;
import app.model.size.NewOnboardingInteractor;
import app.notifications.NotificationSettingsUseCaseImpl;
import app.order.repository.OrderRepository;
import app.orders.AppStartViewModel;
import app.orders.OrderListContract;
import app.orders.OrderListPresenter;
import app.product3.FavoriteLocalSource;
import app.product3.FavoriteRepository;
import app.productsearch.viewmodel.ProductSearchApi;
import app.response.Converter;
import app.settings.NetworkMonitor;
import app.settings.StoreUrls;
import app.settings.UiState;
import app.storelist.ui.StoreListUseCase;
import app.store.StoreRepository;
import app.storeselection.StoreSelectionPresenter;
import app.storeselection.StoreSelectionView;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;
import app.cookie.WebCookieHandler;
import dagger.internal.Factory;
import favorites.FavoritesApi;
import api.config.Endpoint;
import app.product2.ProductCacheStore;
import kotlin.jvm.internal.Intrinsics;
import remoteconfig.RemoteConfigSource;

public final class SwitchingProvider implements Factory {
  /**
   * Chooses the branch in get. It is set once, so a given instance always yields the same kind of
   * object. Ids 0 to 12 pick the numbered cases; any other value, negatives included, falls to
   * default.
   */
  public final int id;

  /**
   * The six providers are raw, and their result type depends on id: for example, the first yields
   * a FavoritesApi for id 0 and a Scheduler for id 1. A provider wired for the wrong id fails with
   * a ClassCastException at the cast in get.
   */
  public final javax.inject.Provider firstProvider;

  public final javax.inject.Provider secondProvider;

  public final javax.inject.Provider thirdProvider;

  public final javax.inject.Provider fourthProvider;

  public final javax.inject.Provider fifthProvider;

  public final javax.inject.Provider sixthProvider;

  /**
   * The id comes after the six providers. Every branch calls get on all six, so all of them must
   * be non-null whatever the id, or get throws a NullPointerException.
   */
  public SwitchingProvider(javax.inject.Provider first, javax.inject.Provider second, javax.inject.Provider third, javax.inject.Provider fourth, javax.inject.Provider fifth, javax.inject.Provider sixth, int id) {
    this.id = id;
    this.firstProvider = first;
    this.secondProvider = second;
    this.thirdProvider = third;
    this.fourthProvider = fourth;
    this.fifthProvider = fifth;
    this.sixthProvider = sixth;
  }

  @Override
  public final Object get() {
    int id = this.id;
    javax.inject.Provider sixthProvider = this.sixthProvider;
    javax.inject.Provider fifthProvider = this.fifthProvider;
    javax.inject.Provider fourthProvider = this.fourthProvider;
    javax.inject.Provider thirdProvider = this.thirdProvider;
    javax.inject.Provider secondProvider = this.secondProvider;
    javax.inject.Provider firstProvider = this.firstProvider;
    switch(id) {
    // The constructor order differs from the provider order. FavoriteRepository takes the two
    // mappers second and third, the auth source fourth, the favorite local source fifth, and the
    // product cache store last, so a reorder here must follow the constructor, not the provider
    // numbers.
    case 0:
      FavoritesApi collectionRemote = (FavoritesApi)firstProvider.get();
      ProductCacheStore productLocal = (ProductCacheStore)secondProvider.get();
      AuthStateSource devicesDataManager = (AuthStateSource)thirdProvider.get();
      Converter favoriteProductMapper = (Converter)fourthProvider.get();
      Converter favoriteAllMapper = (Converter)fifthProvider.get();
      FavoriteLocalSource favoriteAllLocal = (FavoriteLocalSource)sixthProvider.get();
      // Branch 0 alone checks for null; every other branch passes provider results on unchecked.
      Intrinsics.checkNotNullParameter(collectionRemote, "collectionRemote");
      Intrinsics.checkNotNullParameter(productLocal, "productLocal");
      Intrinsics.checkNotNullParameter(devicesDataManager, "devicesDataManager");
      Intrinsics.checkNotNullParameter(favoriteProductMapper, "favoriteProductMapper");
      Intrinsics.checkNotNullParameter(favoriteAllMapper, "favoriteAllMapper");
      Intrinsics.checkNotNullParameter(favoriteAllLocal, "favoriteAllLocal");
      return new FavoriteRepository<>(collectionRemote, favoriteProductMapper, favoriteAllMapper, devicesDataManager, favoriteAllLocal, productLocal);
    // Branches 1, 4, 5, 6, 7, 10 and 12 take the subscribe and observe schedulers from the first
    // and second providers. Both schedulers have the same type, so a swap passes every cast and
    // goes unnoticed until runtime threading changes.
    case 1:
    	io.reactivex.Scheduler subscribeOnScheduler = (io.reactivex.Scheduler)firstProvider.get();

    	io.reactivex.Scheduler observeOnScheduler = (io.reactivex.Scheduler)secondProvider.get();

    	NetworkMonitor networkMonitor = (NetworkMonitor)thirdProvider.get();

    	MessageSyncSource messageSyncSource = (MessageSyncSource)fourthProvider.get();

    	ObservableUserSettings userSettings = (ObservableUserSettings)fifthProvider.get();

    	AuthStateSource authStateSource = (AuthStateSource)sixthProvider.get();
    	return new PaymentRepository(subscribeOnScheduler, observeOnScheduler, networkMonitor, messageSyncSource, userSettings, authStateSource);

    case 2:
	 	// Here the schedulers come third and fourth, unlike in most branches, with the use case
	 	// and UI state ahead of them.
	 	CaldaVelUseCase caldaVelUseCase = (CaldaVelUseCase)firstProvider.get();
	 	UiState uiState = (UiState)secondProvider.get();
	 	io.reactivex.Scheduler subscribeOnScheduler2 = (io.reactivex.Scheduler)thirdProvider.get();
	 	io.reactivex.Scheduler observeOnScheduler2 = (io.reactivex.Scheduler)fourthProvider.get();
	 	FavoriteListUseCase favoriteListUseCase = (FavoriteListUseCase)fifthProvider.get();
	 	AnalyticsTracker2 analyticsTracker = (AnalyticsTracker2)sixthProvider.get();
	 	return new CaldaVelViewModel(caldaVelUseCase, uiState, subscribeOnScheduler2, observeOnScheduler2, favoriteListUseCase, analyticsTracker);

    case 3:
	 	// Both schedulers come last, in the fifth and sixth positions.
	 	FavoriteUseCase favoriteUseCase = (FavoriteUseCase)firstProvider.get();

	 	FavoriteListUseCase favoriteListUseCase2 = (FavoriteListUseCase)secondProvider.get();

	 	AnalyticsTracker2 analyticsTracker2 = (AnalyticsTracker2)thirdProvider.get();

	 	CertonaReporter certonaReporter = (CertonaReporter)fourthProvider.get();

	 	io.reactivex.Scheduler subscribeOnScheduler3 = (io.reactivex.Scheduler)fifthProvider.get();

	 	io.reactivex.Scheduler observeOnScheduler3 = (io.reactivex.Scheduler)sixthProvider.get();

	 	return new FavoriteViewModel(favoriteUseCase, favoriteListUseCase2, analyticsTracker2, certonaReporter, subscribeOnScheduler3, observeOnScheduler3);

    case 4:
	    io.reactivex.Scheduler subscribeOnScheduler4 = (io.reactivex.Scheduler)firstProvider.get();
	
	    io.reactivex.Scheduler observeOnScheduler4 = (io.reactivex.Scheduler)secondProvider.get();
	
	    // The unboxing cast throws a NullPointerException if the third provider returns null, and
	    // a ClassCastException if it returns anything but an Integer.
	    int bankListHeaderHintLimit = (Integer)thirdProvider.get();
	
	    NetworkMonitor networkMonitor2 = (NetworkMonitor)fourthProvider.get();
	
	    AuthStateSource authStateSource2 = (AuthStateSource)fifthProvider.get();
	
	    RemoteConfigSource remoteConfigSource = (RemoteConfigSource)sixthProvider.get();
	    return new BankInputUseCaseImpl(subscribeOnScheduler4, observeOnScheduler4, bankListHeaderHintLimit, networkMonitor2, authStateSource2, remoteConfigSource);
	
	case 5:
        io.reactivex.Scheduler subscribeOnScheduler5 = (io.reactivex.Scheduler)firstProvider.get();
        
        io.reactivex.Scheduler observeOnScheduler5 = (io.reactivex.Scheduler)secondProvider.get();
        
        // Unboxed like the limit in branch 4, so the same rules apply: null throws a
        // NullPointerException and a non-Integer throws a ClassCastException.
        int editingModeScrollDelay = (Integer)thirdProvider.get();

        NetworkMonitor networkMonitor3 = (NetworkMonitor)fourthProvider.get();
        
        AuthStateSource authStateSource3 = (AuthStateSource)fifthProvider.get();
        
        RemoteConfigSource remoteConfigSource2 = (RemoteConfigSource)sixthProvider.get();
        return new NotificationSettingsUseCaseImpl(subscribeOnScheduler5, observeOnScheduler5, editingModeScrollDelay, networkMonitor3, authStateSource3, remoteConfigSource2);
	

	case 6:
		io.reactivex.Scheduler subscribeOnScheduler6 = (io.reactivex.Scheduler)firstProvider.get();

		io.reactivex.Scheduler observeOnScheduler6 = (io.reactivex.Scheduler)secondProvider.get();

		NetworkMonitor networkMonitor4 = (NetworkMonitor)thirdProvider.get();

		ObservableUserSettings userSettings2 = (ObservableUserSettings)fourthProvider.get();

		// The home repository is the only dependency in this branch that no other branch uses.
		HomeRepository homeRepository = (HomeRepository)fifthProvider.get();

		MessageSyncSource messageSyncSource2 = (MessageSyncSource)sixthProvider.get();
		return new HomeUseCaseImpl(subscribeOnScheduler6, observeOnScheduler6, networkMonitor4, userSettings2, homeRepository, messageSyncSource2);
	case 7:
		io.reactivex.Scheduler subscribeOnScheduler7 = (io.reactivex.Scheduler)firstProvider.get();

		io.reactivex.Scheduler observeOnScheduler7 = (io.reactivex.Scheduler)secondProvider.get();

		NetworkMonitor networkMonitor5 = (NetworkMonitor)thirdProvider.get();

		ObservableUserSettings userSettings3 = (ObservableUserSettings)fourthProvider.get();

		AppSessionState appSessionState = (AppSessionState)fifthProvider.get();

		AuthStateSource authStateSource4 = (AuthStateSource)sixthProvider.get();
		return new NewOnboardingInteractor(subscribeOnScheduler7, observeOnScheduler7, networkMonitor5, userSettings3, appSessionState, authStateSource4);
		
    case 8:
       	// In branches 8 and 9 the schedulers sit fourth and fifth, after the repository or UI
       	// state, the contract and one more dependency.
       	OrderRepository orderRepository = (OrderRepository)firstProvider.get();

       	LinkageContract viewModel = (LinkageContract)secondProvider.get();

       	AppSessionState appSessionState2 = (AppSessionState)thirdProvider.get();
   		
       	io.reactivex.Scheduler subscribeOnScheduler8 = (io.reactivex.Scheduler)fourthProvider.get();

       	io.reactivex.Scheduler observeOnScheduler8 = (io.reactivex.Scheduler)fifthProvider.get();

       	NetworkMonitor networkMonitor6 = (NetworkMonitor)sixthProvider.get();
       	
       	return new OrderListPresenter(orderRepository, viewModel, appSessionState2, subscribeOnScheduler8, observeOnScheduler8, networkMonitor6);
       	
    case 9:
       	UiState uiState2 = (UiState)firstProvider.get();

       	OrderListContract viewModel2 = (OrderListContract)secondProvider.get();

       	AnalyticsTracker2 analyticsTracker3 = (AnalyticsTracker2)thirdProvider.get();
   		
       	io.reactivex.Scheduler subscribeOnScheduler9 = (io.reactivex.Scheduler)fourthProvider.get();

       	io.reactivex.Scheduler observeOnScheduler9 = (io.reactivex.Scheduler)fifthProvider.get();

       	// A null result passes the cast to String and reaches the view model unchecked.
       	String entrance = (String)sixthProvider.get();
       	
       	return new AppStartViewModel(uiState2, viewModel2, analyticsTracker3, subscribeOnScheduler9, observeOnScheduler9, entrance);

    case 10:
        io.reactivex.Scheduler subscribeOnScheduler10 = (io.reactivex.Scheduler)firstProvider.get();

        io.reactivex.Scheduler observeOnScheduler10 = (io.reactivex.Scheduler)secondProvider.get();

        NetworkMonitor netwrkMon7 = (NetworkMonitor)thirdProvider.get();

        ProductSearchApi searchApi = (ProductSearchApi)fourthProvider.get();

        StoreRepository storeRepository = (StoreRepository)fifthProvider.get();
    	
    	UiState uiState4 = (UiState)sixthProvider.get();

    	// The search API and the store repository come fourth and fifth, between the network
    	// monitor and the UI state.
    	return new StoreSelectionPresenter(subscribeOnScheduler10,observeOnScheduler10,netwrkMon7,searchApi,storeRepository,uiState4);
    	
    case 11:
        StoreSelectionView storeSelectionView = (StoreSelectionView)firstProvider.get();

        StoreListUseCase storeListUseCase = (StoreListUseCase)secondProvider.get();

        UiState uiState3 = (UiState)thirdProvider.get();

        AnalyticsTracker2 analyticsTracker4 = (AnalyticsTracker2)fourthProvider.get();
        
        // The schedulers come fifth and sixth again, after the view, the use case, the UI state
        // and the tracker.
        io.reactivex.Scheduler subscribeOnScheduler11 = (io.reactivex.Scheduler)fifthProvider.get();
    	
		io.reactivex.Scheduler observeOnScheduler11 = (io.reactivex.Scheduler)sixthProvider.get();
		return new StoreSelectionViewModel(storeSelectionView, storeListUseCase, uiState3, analyticsTracker4, subscribeOnScheduler11, observeOnScheduler11);
		
    case 12:
		io.reactivex.Scheduler subscribeOnSchedulerx = (io.reactivex.Scheduler)firstProvider.get();

		io.reactivex.Scheduler observeOnSchedulerx = (io.reactivex.Scheduler)secondProvider.get();

		NetworkMonitor networkMonitorx = (NetworkMonitor)thirdProvider.get();

		AccountPrefs accountPrefs = (AccountPrefs)fourthProvider.get();

		ObservableUserSettings userSettingsx = (ObservableUserSettings)fifthProvider.get();

		// The sixth provider must yield a RecommendedSizeStore; it is the only branch that uses
		// one.
		RecommendedSizeStore recommendedSizeStore = (RecommendedSizeStore)sixthProvider.get();
		return new WebBrowserUseCaseImpl(subscribeOnSchedulerx, observeOnSchedulerx, networkMonitorx, accountPrefs, userSettingsx, recommendedSizeStore);

	// Reached for every id outside 0 to 12. The view model is built from the first three providers
	// only; the remaining results are read afterwards.
	default:
	    LoginView loginView = (LoginView)firstProvider.get();
        WebBrowserUseCase webBrowserUseCase = (WebBrowserUseCase)secondProvider.get();
        IxtaVoUseCase ixtaVoUseCase = (IxtaVoUseCase)thirdProvider.get();
        
		WebBrowserViewModel webBrowserLoginViewModel =  new WebBrowserLoginViewModel(loginView, webBrowserUseCase, ixtaVoUseCase);
		
		// Resolved from its provider but not passed on
		StoreUrls urlsLocal = (StoreUrls)fourthProvider.get();
		
		// Set after construction, so the constructor cannot see this value; the cast assumes the
		// fifth provider yields a WebCookieHandler.
		webBrowserLoginViewModel.webViewTracker = (WebCookieHandler)fifthProvider.get();
		
		// Also assigned after the constructor, from the sixth provider cast to Endpoint. Both
		// field values come from assignment, not from constructor arguments.
		webBrowserLoginViewModel.loginNavigator = (Endpoint)sixthProvider.get();
		return webBrowserLoginViewModel;

    }
  }

}
