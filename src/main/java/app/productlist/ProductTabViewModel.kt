package app.productlist

import analytics.AnalyticsTracker2
import androidx.databinding.ObservableField
import app.catalogue.ErrorState
import app.catalogue.StringResolver
import app.ixtavo.IxtaVoUseCase
import app.settings.SingletonHolder
import app.settings.UiState
import app.viewmodel.InputViewModel
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Holds tab selection state for the product tab screen.
 */
class ProductTabViewModel(
    val resourceProvider: StringResolver,
    val productTabUseCase: GenderDataSource,
    val featureFlagsConfiguration: UiState,
    val iqUseCase: IxtaVoUseCase,
    private val firebaseAnalyticsManager: AnalyticsTracker2
) : InputViewModel(productTabUseCase, iqUseCase) {

    /**
     * Empty strings mean no tab has been selected yet.
     */
    private var lastTabId = ""
    private var lastTabName = ""
    private var lastTabKey = ""
    private var tabKey: String? = null
    var tabName: String? = null
    var genderKey: String? = null

    /** The list's title; the chat URL sends it as the category, the tab as the subcategory and the gender key as the gender. */
    var title: String? = null
    val origin get() = title
    val productRecommendationQuery get() = genderKey
    val productRecommendationId get() = tabName
    val ixtaVoUseCase get() = iqUseCase

    val tabSelectionRelay: PublishSubject<ErrorState> = PublishSubject.create()
    val tabsRelay: PublishSubject<SingletonHolder> = PublishSubject.create()
    /**
     * Tabs already loaded, stored by key so they need not be fetched again.
     */
    private val tabCache = mutableMapOf<String, ProductTabList>()
    val selectedTabRelay: BehaviorSubject<Int> = BehaviorSubject.create()
    /** Cart item counts for the toolbar badge of the screens that share this view model. */
    val cartCountUpdate: PublishSubject<Int> = PublishSubject.create()

    val titleField = ObservableField("")

    /** The IQ chat page and A/B pattern of the current tab, as the chat URL reads them. */
    var cxPageName: String? = null
    var abPatternName: String? = null
    val pageName get() = cxPageName

    /** The chat icon's visibility: the loading flag the screen binds and the trigger it listens to. */
    val iconVisible get() = loading
    val iconVisibleState get() = refreshTrigger

    /** The chat balloon shows the input text; clearing the input hides it. */
    fun showBubble(text: String?) = setInput(text)
    fun hideBubble() = clearInput()

    /** Chat switched off: the icon's loading flag and trigger, and the bubble, as BubbleStateUpdater's OFF case sets them. */
    val ixtaVoLoading get() = loading
    var ObservableField<Boolean>.value: Boolean?
        get() = get()
        set(value) = set(value)
    val refreshBubbleListener get() = refreshTrigger
    fun refreshBubble() = hideBubble()

    /** The page's chat config, whose bubble decides whether one shows. */
    fun IxtaVoUseCase.shouldShowBubble(page: String) = loadPage(page)

    /** A tab's app event: the list title as category, the tab as subcategory, the gender key as gender. */
    fun IxtaVoUseCase.trackAppEventWithDefaults(
        page: String, appType: String, origin: String?, tabName: String?, genderKey: String?, isGuest: Boolean
    ) = trackAppEvent(page, appType, origin, isGuest, tabName, null, genderKey)

    /**
     * Gathers selections into one-second windows and drops empty windows, so rapid taps arrive as
     * a single batch.
     */
    fun observeTabSelection() = tabSelectionRelay.buffer(1, TimeUnit.SECONDS)
        .filter { it.isNotEmpty() }
}
