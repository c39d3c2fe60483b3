/*
 * Exposes bindable fields that three subscriptions keep current, plus commands that ask the
 * settings use case to reload. observeData starts the subscriptions in streams, resubscribe swaps
 * them for fresh ones, and onCleared drops them. fetchMembershipGroups turns loading on and relies
 * on the linkage stream to turn it off. Taps leave only as BannerType values on memberMenuEvents.
 */
package app.home2

import analytics.AnalyticsTracker2
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.checkout.FcmRepository
import app.mypage.settings.SettingsView
import app.productlist.RecentlyViewedListUseCase
import app.settings.FeatureFlagsConfiguration
import app.settings.UiState
import app.storeselection.StoreSelectionView
import app.viewmodel.ErrorAwareViewModel
import com.dorritor.ja.catalogue.R
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import payment3.PaymentDataManager
import io.reactivex.subjects.PublishSubject

/**
 * The membership (member card) screen: the member's id and points from the account linkage, the
 * selected store, the recently viewed products, and the taps on its menu entries and banners,
 * published on memberMenuEvents for the screen to act on.
 */
class MembershipViewModel(
    val memberUseCase: MenuViewModel,
    val settingsView: SettingsView,
    val fcmRepository: FcmRepository,
    val recentlyViewedUseCase: RecentlyViewedListUseCase,
    @JvmField val firebaseAnalyticsManager: AnalyticsTracker2,
    val paymentDataManager: PaymentDataManager,
    val storeSelectionUseCase: StoreSelectionView,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    val uiState: UiState
) : ErrorAwareViewModel(storeSelectionUseCase) {

    /** The feature flags; the DI-given UiState until the screen hands in its own. */
    var featureFlagsConfiguration: FeatureFlagsConfiguration = uiState

    /**
     * A PublishSubject gives a subscriber only the taps made after it subscribes, with none
     * replayed.
     */
    @JvmField val memberMenuEvents: PublishSubject<BannerType> = PublishSubject.create()
    @JvmField val loginCompletedEvents: PublishSubject<Boolean> = PublishSubject.create()

    @JvmField val titleResId = ObservableField(R.string.membership_title)
    @JvmField val memberIdText = ObservableField<String>()
    @JvmField val pointsText = ObservableField<String>()
    @JvmField val welcomeMessage = ObservableField<String>()
    @JvmField val isSmsRequired = ObservableField(false)
    @JvmField val isStoreSelected = ObservableBoolean(false)
    @JvmField val isLoading = ObservableBoolean(false)
    @JvmField val isTooltipVisible = ObservableBoolean(false)
    @JvmField val isCouponVisible = ObservableBoolean(false)
    @JvmField val hasProducts = ObservableBoolean(false)
    @JvmField val hasBanners = ObservableBoolean(false)
    val promotionItems = ObservableArrayList<PromotionBanner>()
    /** The phone number the personalized-store text names while the member's SMS code is unchecked. */
    @JvmField val phoneNumber = ObservableField<String>()
    /** Whether the points ticker shows: a linked member's, until its close tap. */
    @JvmField val isMember = ObservableField(false)
    /** The expiry of the member's points, shown in the ticker with [pointsText]. */
    @JvmField val expiryText = ObservableField<String>()
    /** Messages that the pay completion stream hands on. */
    @JvmField val errorMessages: PublishSubject<String> = PublishSubject.create()
    /** The badge's count text ("9+" above nine), whether a refresh is due, and the refresh events. */
    @JvmField val memberNameText = ObservableField<String>()
    var shouldRefresh = false
    @JvmField val refreshEvents: PublishSubject<app.settings.SingletonHolder> = PublishSubject.create()
    /** The ids of the stores with a floor map, and whether the selected store has an IMS id. */
    var selectedIds: List<String> = emptyList()
    @JvmField val isSmsVerified = ObservableBoolean(false)
    /** A Flutter call that waits for the member id; the member id stream answers it once. */
    var dataCallback: io.flutter.plugin.common.MethodChannel.Result? = null
    /** The ticker's dismissals, by points-and-expiry key. */
    @JvmField val tickerUseCase = TickerDismissals()

    /** Keeps the keys of the tickers closed, so a closed notice stays hidden until its points or expiry change. */
    inner class TickerDismissals {
        private val dismissed = mutableSetOf<String>()
        fun dismissTicker(key: String) { dismissed += key }
        // The key joins the current texts with a dash: points "120" and expiry "X" give "120-X".
        // dismissTicker must be handed a key in this form. A null text reads as "null".
        fun isDismissed(): Boolean = "${pointsText.get()}-${expiryText.get()}" in dismissed
    }

    /** The screen's own subscriptions; replaced on each resubscribe. */
    private var streams = CompositeDisposable()

    /** Follows the account linkage, the selected store and the recently viewed products. */
    fun observeData() {
        // Each run of observeData adds three subscriptions, so calling it again without
        // resubscribe follows each source twice.
        streams.add(settingsView.linkage()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ member ->
                memberIdText.set(member.memberId)
                welcomeMessage.set(member.memberId)
                // The SMS prompt is for members who are logged in with the code unchecked. The
                // tooltip is for members who are logged in but unlinked.
                isSmsRequired.set(member.isLoggedIn && !member.isCodeChecked)
                isTooltipVisible.set(member.isLoggedIn && !member.isLinked)
                // This is evaluated again on each linkage emission, so a dismissal hides the
                // ticker from the next emission on.
                isMember.set(member.isLinked && !tickerUseCase.isDismissed())
                // Either outcome clears the loading flag that fetchMembershipGroups sets.
                isLoading.set(false)
            }, { isLoading.set(false) }))
        // An error ends this stream and leaves isStoreSelected as it was.
        streams.add(storeSelectionUseCase.observeSelectedStore()
            .observeOn(mainScheduler)
            .subscribe({ isStoreSelected.set(it.id.isNotEmpty()) }, {}))
        // The flag is read once, when observeData runs, so a later store change reaches this
        // source only after resubscribe.
        streams.add(recentlyViewedUseCase.observeRecentlyViewed(isStoreSelected.get())
            .observeOn(mainScheduler)
            .subscribe({ hasProducts.set(it.items.isNotEmpty()) }, {}))
    }

    /** Drops the subscriptions of the last visit and follows the sources again. */
    fun resubscribe() {
        // A disposed CompositeDisposable disposes anything added later at once, so a new one must
        // be in place before observeData adds to it.
        streams.dispose()
        streams = CompositeDisposable()
        observeData()
    }

    /** Loads the member, the store and the linkage state for a visit of the screen. */
    fun initialize() {
        // The flag is set directly here as well as by the store stream, so it holds a value before
        // that stream first emits.
        isStoreSelected.set(storeSelectionUseCase.getSelectedStore().id.isNotEmpty())
        // Both flags reflect promotionItems at this moment only, and later changes to the list
        // don't update them.
        isCouponVisible.set(promotionItems.isNotEmpty())
        hasBanners.set(promotionItems.any { it.visible.get() })
        settingsView.refreshAccount()
    }

    /** Reloads the linkage (the member's groups); force skips what is cached. */
    fun fetchMembershipGroups(force: Boolean) {
        // The flag goes off only when the linkage stream emits or fails, so observeData must be
        // running.
        isLoading.set(true)
        settingsView.refreshLinkageState(force)
    }

    /** A screen opened from here has returned: a completed one may have changed the account. */
    fun onActivityReturn(result: ActivityResult) {
        // Only RESULT_OK refreshes the linkage, so a cancelled screen leaves it as it was.
        if (result.resultCode == Activity.RESULT_OK) {
            settingsView.refreshLinkage()
        }
    }

    /** A menu entry or banner was tapped; a tap without a type reports nothing. */
    fun onMemberMenuClicked(type: BannerType?) {
        // RxJava 2 subjects reject null, so this check also keeps onNext from throwing.
        if (type != null) {
            memberMenuEvents.onNext(type)
        }
    }

    override fun onCleared() {
        // Drops the subscriptions before the base class clears.
        streams.dispose()
        super.onCleared()
    }
}
