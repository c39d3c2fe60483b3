package app.caldavel

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import app.cart.model.CartItem
import app.cart.model.CartItemGroup
import app.favorite.FavoriteListUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.catalogue.model.ProductListBusinessModel
import api.config.Endpoint.ApiVersion
import app.settings.SingletonHolder
import app.settings.UiState
import app.viewmodel.ErrorAwareViewModel
import io.reactivex.subjects.PublishSubject

/**
 * Holds the observable state and one-shot signals bound by the frequently bought screen.
 */
class CaldaVelViewModel constructor(
    useCase: CaldaVelUseCase,
    featureFlagsConfiguration: UiState,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler,
    favoriteListUseCase: FavoriteListUseCase,
    firebaseAnalyticsManager: AnalyticsTracker2
) : ErrorAwareViewModel(useCase) {

    private val useCase = useCase
    private val observeOnScheduler = observeOnScheduler
    private val subscribeOnScheduler = subscribeOnScheduler
    private val favoriteListUseCase = favoriteListUseCase
    val firebaseAnalyticsManager = firebaseAnalyticsManager
    val reloadSignal = PublishSubject.create<SingletonHolder>()
    val addToBasketSignal = PublishSubject.create<SingletonHolder>()
    val removeSignal = PublishSubject.create<SingletonHolder>()
    val errorMessage = ObservableField<String>("")
    val loadingState = ObservableInt(0)
    val progress = ObservableFloat(0f)
    val isEmptyState = ObservableBoolean(false)
    val rating = ObservableFloat(0f)
    val price = ObservableFloat(0f)

    // The flag is still queried, but the feature stays switched off on this screen.
    val isFeatureEnabled: Boolean = run {
        featureFlagsConfiguration.actionDResumeTelemetry()
        false
    }
    val isPromoVisible = featureFlagsConfiguration.isPromoEnabled()
    val isFavorite = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val showAddedMessage: PublishSubject<SingletonHolder> = PublishSubject.create()
    val navigateToBasket: PublishSubject<SingletonHolder> = PublishSubject.create()
    val productClicked: PublishSubject<CartItem> = PublishSubject.create()
    val isBasketVisible = ObservableBoolean(false)
    /** The flower section's check box (a tap toggles it) and whether the section shows. */
    @JvmField val checked = ObservableBoolean(false)
    @JvmField val visible = ObservableBoolean(true)
    /** Whether removing is offered in the added-to-cart sheet; the handle shows while it or isBasketVisible is set. */
    @JvmField val isMinusAddEnabled = ObservableBoolean(false)
    /** Whether the sheet is expanded; its buttons collapse it through [listener] before they act. */
    @JvmField val isExpanded = ObservableBoolean(false)
    @JvmField val listener = CollapseListener { isExpanded.set(false) }
    /**
     * Assigned only by CaldaVelMapper; reading it first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var caldaVelItem: CartItemGroup
    /**
     * True only when the configuration reports ApiVersion.V2.
     */
    val isNewFeatureOn: Boolean = featureFlagsConfiguration.actionGBufferPoolManager() == ApiVersion.V2
    val messageSignal: PublishSubject<Pair<String, String>> = PublishSubject.create()

    // The added-to-cart dialog's names: its close tap, the shipping-info tap (the flower section's
    // enabled restriction line posts removeSignal), the flower section once it may be filled, the loaded list (CaldaVelMapper sets caldaVelItem, then fires
    // navigateToBasket) and a favourite tap (product id and price group).
    val dismissSignal: PublishSubject<SingletonHolder> = PublishSubject.create()
    val shippingInfoSignal get() = removeSignal
    val flowerSectionLoaded: PublishSubject<SingletonHolder> = PublishSubject.create()
    val caldaVelLoaded get() = navigateToBasket
    val favoriteClicked get() = messageSignal

    /**
     * The names that a frequently bought item's cell binding reads: the feature switch, its favourite tap (product id
     * and price group), its product tap, the favourites use case and the loaded item group.
     */
    @JvmField val isNewFeature: Boolean = isNewFeatureOn
    @JvmField val productSelectEvent: PublishSubject<Pair<String, String>> = messageSignal
    @JvmField val productClickEvent: PublishSubject<CartItem> = productClicked
    @JvmField val favoriteUseCase: FavoriteListUseCase = favoriteListUseCase
    fun getUiState(): CartItemGroup = caldaVelItem

    fun interface CollapseListener {
        fun onClick()
    }

    /** Tells the dialog, once it observes on [observeOnScheduler], that the flower section may be filled. */
    fun itemsRelationRelaxation() {
        Completable.complete()
            .observeOn(observeOnScheduler)
            .subscribe { flowerSectionLoaded.onNext(SingletonHolder.instance) }
            .addTo(disposables)
    }

    /** Loads the products bought with [itemId], with their favourite flags, into [caldaVelItem]. */
    @Suppress("UNCHECKED_CAST")
    fun loadCaldaVel(itemId: String?) {
        (useCase.observeProductWithFavorites(itemId.orEmpty()) as Observable<ProductListBusinessModel>)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = CaldaVelMapper(this), onError = { isBasketVisible.set(false) })
            .addTo(disposables)
    }
}
