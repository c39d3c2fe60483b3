/*
 * Backs the account settings screen. refresh subscribes to the member info and newsletter opt-in
 * streams, and two handlers write the results into the observable fields and push events through
 * the subjects the screen listens to. Three Boolean flags carry intent from refresh and
 * setNeedsLogin into ConsentChangeHandler. Every subscription goes into the inherited disposables
 * container and ends with it.
 */
package account.settings

import analytics.AnalyticsTracker2
import app.action.AppSessionState
import app.search.CallbackConsumer as ConsumerWrapper
import app.mypage.settings.SettingsView
import app.payment2.ScreenController
import app.settings.SingletonHolder
import app.settings.UiState
import app.viewmodel.ErrorAwareViewModel
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import io.reactivex.internal.functions.Functions
import payment3.PaymentDataManager
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class SettingsViewModel(
    val useCase: SettingsView,
    val featureFlagsConfiguration: UiState,
    val firebaseAnalyticsManager: AnalyticsTracker2,
    paymentCallback: ScreenController,
    val paymentDataManager: PaymentDataManager,
    val accountPreferencesDataManager: AppSessionState,
    val observeOnScheduler: Scheduler,
    val subscribeOnScheduler: Scheduler,
) : ErrorAwareViewModel(useCase) {
    /**
     * Set by refresh and cleared by ConsentChangeHandler after its next update. If that update
     * shows a logged-out member, navigateToLoginEvent is emitted first.
     */
    var sendOnResume: Boolean = false
    /**
     * Has the same lifecycle as sendOnResume, but it emits emailChangedEvent when the update shows
     * a logged-in member.
     */
    var sendPending: Boolean = false
    /**
     * Read only on a logged-out update. The handler never resets it, so it stays armed until
     * setNeedsLogin(false) is called.
     */
    var refreshPending: Boolean = false
    val isLoading = ObservableBoolean(false)
    val userEmail = ObservableField<String>()
    val isFeatureEnabled = ObservableBoolean(false)
    val navigateToLoginEvent = PublishSubject.create<SingletonHolder>()
    val navigateToHomeEvent = PublishSubject.create<SingletonHolder>()
    val emailChangedEvent = PublishSubject.create<SingletonHolder>()
    val passwordChangedEvent = PublishSubject.create<SingletonHolder>()
    val openSettingEvent = PublishSubject.create<AccountSetting>()
    val errorEvent = PublishSubject.create<SingletonHolder>()
    val successEvent = PublishSubject.create<SingletonHolder>()
    val stateRelay: BehaviorSubject<SingletonHolder> = BehaviorSubject.create()
    /**
     * Read once at construction, so a different list returned later by the use case is not picked
     * up.
     */
    val menuGroups: SettingGroup = useCase.settingList
    @JvmField val dismissEvent = PublishSubject.create<SingletonHolder>()

    /** This view model and its use case under the names the web screen and the withdraw flow use. */
    val useCase21: SettingsViewModel get() = this
    val accountPreferences: SettingsView get() = useCase

    /** Whether a logout seen by the next update reports the password change (a login is needed again). */
    fun setNeedsLogin(needsLogin: Boolean) {
        refreshPending = needsLogin
    }

    /** Clears the account's local data; the subscription ends with this view model. */
    fun clearData() {
        accountPreferencesDataManager.clearAccountData().onErrorComplete().subscribe().addTo(disposables)
    }

    // Subscribes to member info and opt-in updates; the pending flags are consumed by ConsentChangeHandler.
    fun refresh(sendPending: Boolean = false, sendOnResume: Boolean = false, forceRefresh: Boolean = true) {
        this.sendOnResume = sendOnResume
        this.sendPending = sendPending
        val linkage = useCase.linkage()
        // Member info updates are handled on whatever thread the linkage stream emits on. Unlike
        // the opt-in stream below, no schedulers are applied here.
        val linkageDisposable = linkage.subscribe(ConsumerWrapper(ConsentChangeHandler(this), 14), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        val compositeDisposable = disposables
        linkageDisposable.addTo(compositeDisposable)

        // distinctUntilChanged drops repeated opt-in values, so the handler runs only on the first
        // value and each change after it.
        val notificationObservable = useCase.observeNewsletterOptIn().toObservable().distinctUntilChanged()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribe(ConsumerWrapper(NotifyOnChangeHandler(this, forceRefresh), 15), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        notificationObservable.addTo(compositeDisposable)

        // Read again on every refresh call.
        this.isFeatureEnabled.set(featureFlagsConfiguration.isFeatureEnabled())

    }
}
