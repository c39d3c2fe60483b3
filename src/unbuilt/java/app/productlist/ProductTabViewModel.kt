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

/**
 * Holds tab selection state for the product tab screen.
 */
class ProductTabViewModel(
    val resourceProvider: StringResolver,
    val productTabUseCase: GenderDataSource,
    val featureFlagsConfiguration: UiState,
    private val iqUseCase: IxtaVoUseCase,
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

    val tabSelectionRelay: `as`.b_2<ErrorState> = `as`.b_2()
    val tabsRelay: `as`.b_2<SingletonHolder> = `as`.b_2()
    /**
     * Tabs already loaded, stored by key so they need not be fetched again.
     */
    private val tabCache = mutableMapOf<String, ProductTabList>()
    val selectedTabRelay: `as`.a_2<Int> = `as`.a_2.z()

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

    /**
     * Gathers selections into one-second windows and drops empty windows, so rapid taps arrive as
     * a single batch.
     */
    fun observeTabSelection() = tabSelectionRelay.buffer(1, TimeUnit.SECONDS)
        .filter { it.isNotEmpty() }
}
