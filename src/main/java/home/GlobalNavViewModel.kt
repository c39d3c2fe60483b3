package home

import analytics.AnalyticsTracker2
import android.view.View
import android.widget.CheckBox
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.oblanex.StringUtils
import app.catalogue.SettingsStore
import app.catalogue.StringResolver
import app.cookie.ResponseHandler
import app.iq.LanleRioBusinessModel
import app.ixtavo.IxtaVoUseCase
import app.settings.NavigationTab
import app.settings.SingletonHolder
import app.settings.UiState
import clicks.DoubleClickGuard
import com.quamenix.data.preferences.entity.IxtaVoSetting
import com.dorritor.ja.catalogue.R
import io.reactivex.rxkotlin.Observables
import disposables.DisposableBag
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import api.config.Endpoint
import io.reactivex.rxkotlin.addTo
import jsbridge.IqAvailability
import jsbridge.IqPageInfo
import logging.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import subjects.StateSubject
import subjects.ValueSubject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.internal.observers.CallbackCompletableObserver

/**
 * Navigation view model for the global bar; its IQ button state follows the page most recently
 * reported by onPageInFront.
 */
class GlobalNavViewModel(
  private val resourceProvider: StringResolver,
  private val homeUseCase: HomeViewActions,
  private val singleContainerUseCase : SettingsStore,
  val iqUseCase: IxtaVoUseCase,
  val featureFlagsConfiguration: UiState
) : ViewModel()  {
  var iqPage: String? = null
  var abPatternName : String? = null
  private var pendingRefresh: Boolean = false
  private var tabIndex : Int = 0
  /**
   * Must be assigned before onIqToggled runs, since loadIqData reads it to build the cookie URL.
   */
  lateinit var endpoint: Endpoint
  private val menuOpened: StateSubject<SingletonHolder> = StateSubject()

  val searchOpened: StateSubject<SingletonHolder> =
    StateSubject()
  val bottomSheetOpened: StateSubject<SingletonHolder> =
    StateSubject()
  val cartOpened: StateSubject<SingletonHolder> =
    StateSubject()
  val accountOpened: StateSubject<SingletonHolder> =
    StateSubject()
  val loadingVisible: ObservableBoolean = ObservableBoolean(false)
  val selectedTab: ObservableField<NavigationTab> = ObservableField(NavigationTab.HOME)
  private val tabSelectedEvents: StateSubject<NavigationTab> =
    StateSubject()
  private val tabReselectedEvents: StateSubject<NavigationTab> =
    StateSubject()
  var currentPageInfo : IqPageInfo = IqPageInfo.EmptyRoute()
  val iqAvailable = ObservableBoolean(false)
  val iqAvailabilityEvents =
    ValueSubject.create<IqAvailability>()
  @JvmField internal val iqPageKeyEvents =
    ValueSubject.create<Pair<String, String>>()
  /** The page key and IQ URL of each IQ window to open. */
  val iqUrlSource: io.reactivex.Observable<Pair<String, String>> get() = iqPageKeyEvents
  val toggleOnEvents: StateSubject<SingletonHolder> =
    StateSubject()
  private val toggleOffEvents: StateSubject<SingletonHolder> =
    StateSubject()
  val refreshEvents =
    ValueSubject.create<Boolean>()

  /**
   * Only forwards the page event when IQ is enabled; the extras are passed through unchanged and
   * may be null.
   */
  fun fetchLanleRioData(page: String, key: String, firstExtra: String? = null, secondExtra: String? = null,
                        thirdExtra: String? = null, fourthExtra: String? = null
  ) {
    Logger2.debug("+++++++++ fetchLanleRioData : page - $page key - $key")
    if (featureFlagsConfiguration.isIqEnabled()) {
      iqUseCase.trackPageEvent(page, key, firstExtra, secondExtra, thirdExtra, fourthExtra, true)
    }
  }

  val tooltipVisible = ObservableBoolean(false)
  val buttonVisible = ObservableBoolean(true)
  private val tabIndexEvents =
    ValueSubject.create<Int>()
  private val contentFeed = homeUseCase.getNavigationState()
  private val requestDisposables = DisposableBag()
  private val iqDisposables = DisposableBag()
  @JvmField val navigationEvents: StateSubject<SingletonHolder> = StateSubject()


  /**
   * Clearing both bags stops pending cookie saves and IQ config loads from delivering into a
   * cleared model.
   */
  override fun onCleared() {
    requestDisposables.clear()
    iqDisposables.clear()
    homeUseCase.dispose()
  }

  /**
   * The cookie carrying the session id is saved first; ResponseHandler receives the built IQ URL
   * once that save responds.
   */
  fun loadIqData(pageInfo: IqPageInfo, page: String?, abPatternName: String?, toggle: Boolean, forceIqUrl : Boolean) {
    val iqUrl = iqUseCase.buildIqUrl(featureFlagsConfiguration.iqUrlConfig(), pageInfo, page, abPatternName, toggle, forceIqUrl)
    val requestCookie = singleContainerUseCase.saveCredentials(endpoint.buildUrl(false),"fr-app-session-id="+singleContainerUseCase.getUserId())
    val observer = CallbackCompletableObserver(ResponseHandler(this, pageInfo, iqUrl))
    requestCookie.subscribe(observer)
    // Tied to requestDisposables so onCleared cancels an in-flight cookie save.
    observer.addTo(requestDisposables)
  }

  /**
   * Must be assigned before onIqToggled or onGlobalMenuClicked, both of which log through it.
   */
  lateinit var firebaseAnalyticsManager : AnalyticsTracker2

  /**
   * Repeated taps inside the guard window are dropped before any request or event is sent.
   */
  fun onIqToggled(toggled: Boolean, forceIqUrl : Boolean) {
    if (DoubleClickGuard.isBlocked()) return
    loadIqData(currentPageInfo, iqPage, abPatternName, toggled, forceIqUrl)
    if (toggled) toggleOnEvents.emit(SingletonHolder.instance)
    else toggleOffEvents.emit(SingletonHolder.instance)

    // Home, list and detail routes log as l2, l3 and l4; any other route logs nothing.
    if(currentPageInfo is IqPageInfo.HomeRoute){
      firebaseAnalyticsManager.logIqToggle("l2")
    } else if(currentPageInfo is IqPageInfo.PlpRoute){
      firebaseAnalyticsManager.logIqToggle("l3")
    } else if (currentPageInfo is IqPageInfo.PdpRoute){
      firebaseAnalyticsManager.logIqToggle("l4")
    }

  }

  fun onGlobalMenuClicked() {
    menuOpened.emit(SingletonHolder.instance)
    singleContainerUseCase.clearSession()
    firebaseAnalyticsManager.logUaEvent(
      "global_menu",
      "click_menu",
      "navigation")
  }

  fun publishTabIndex(index: Int) {
    tabIndexEvents.emit(index)
  }
  /**
   * Tapping the already selected tab emits a reselect event instead of a select event; the tab is
   * stored either way.
   */
  fun onTabSelected(tab: NavigationTab, item: View?) {
    Logger2.debug("++++ Global Navigation: selected tab index ${tab.index}")
    val currentTab = selectedTab.get()
    if (currentTab == tab) {
      tabReselectedEvents.emit(tab)
      restoreTabEvents.onNext(tab)
    } else {
      tabSelectedEvents.emit(tab)
      selectTabEvents.onNext(tab)
    }
    tabIndex = tab.index
    selectedTab.set(tab)
    // Only a CheckBox item is checked; other views are left as they are.
    val check = item as? CheckBox
    check?.setChecked(true)
  }

  /**
   * With IQ disabled nothing changes, not even the stored page info.
   */
  fun onPageInFront(pageInfo: IqPageInfo) {
    Logger2.debug("+++++++++ updateIQbyPageInFront page info: page - ${pageInfo.page} key - ${pageInfo.key()}")
    if (!featureFlagsConfiguration.isIqEnabled()) return

    currentPageInfo = pageInfo
    // An empty route hides the button and sends no request.
    if (pageInfo is IqPageInfo.EmptyRoute) {
      setIqButtonVisible(false)
    } else {
      setIqButtonVisible(true)
      // Dropping the previous load first keeps a slower result for an older page from overwriting
      // the newer one.
      iqDisposables.clear()
      Observables.zip(
          iqUseCase.loadPageByKey(pageInfo.page, pageInfo.key()),
          iqUseCase.getChatSetting())
        .observeOn(AndroidSchedulers.mainThread())
        .firstOrError()
        .subscribeBy(onError = ThrowableIgnorer) { result ->
          val lanleRio = (result.first as LanleRioBusinessModel)
          iqPage = lanleRio.cxPageName
          abPatternName = lanleRio.bubble.abPatternName
          val ixtaVoSetting = (result.second as IxtaVoSetting)
          // With no speech attempts left the wording is empty, so the tooltip stays hidden even
          // when the bubble is enabled.
          val speechAttemptsLeft = iqUseCase.hasSpeechAttemptsLeft()
          val showTooltip = speechAttemptsLeft && ixtaVoSetting == IxtaVoSetting.SHOW_ICON_AND_MESSAGE && lanleRio.bubble.show
          val tooltipWrording = if (speechAttemptsLeft) {
            if (StringUtils.hasText(lanleRio.bubble.bubbleText)) {
              lanleRio.bubble.bubbleText
            } else {
              resourceProvider.getString(R.string.text_app_iq_chat_default_wording)
            }
          } else {
            ""
          }
          // The tooltip also needs non-empty wording, so a blank bubble text never opens an empty
          // bubble.
          updateIqAvailability(true, showTooltip && tooltipWrording.length > 0, tooltipWrording, lanleRio.bubble.timeToHideBubble.toLong(), lanleRio.bubble.timeToShowBubble.toLong())

        }
        .addTo(iqDisposables)
    }
  }

  /**
   * The -1 timings go with a hidden tooltip and empty text.
   */
  fun setIqButtonVisible(visible: Boolean) {
    updateIqAvailability(visible, false, "", -1, -1)
  }

  private fun updateIqAvailability(isVisible: Boolean, showTooltip: Boolean, tooltipWrording: String, timeToHideBubble: Long, timeToShowBubble: Long) {
    Logger2.debug("+++++++++ updateIqAvailability showButton: $isVisible, showTooltip: $showTooltip, text: $tooltipWrording, " +
        "show delay: $timeToShowBubble, dismiss duration: $timeToHideBubble")
    iqAvailable.set(isVisible)
    iqAvailabilityEvents.emit(
      IqAvailability(showTooltip, tooltipWrording, timeToHideBubble, timeToShowBubble))
  }

  private val selectTabEvents = PublishSubject.create<NavigationTab>()
  private val restoreTabEvents = PublishSubject.create<NavigationTab>()
  private val newUnreadMessageEvents = PublishSubject.create<Int>()
  private val coachmarkEvents = BehaviorSubject.create<Boolean>()
  private var coachmarkShown = false
  val unreadMessageCount = ObservableInt(0)

  /** A tab picked in the bar that is not the current one; the screen switches its stack to it. */
  val selectTab: Observable<NavigationTab> = selectTabEvents.hide()

  /** The current tab picked again; the screen returns that tab to its root. */
  val restoreTab: Observable<NavigationTab> = restoreTabEvents.hide()

  /** A rise of the unread message count after the first count was read. */
  val newUnreadMessage: Observable<Int> = newUnreadMessageEvents.hide()

  val showWishList: Observable<SingletonHolder> = PublishSubject.create<SingletonHolder>().hide()
  val showCheckOutList: Observable<SingletonHolder> = PublishSubject.create<SingletonHolder>().also { s -> cartOpened.subscribe { s.onNext(it) } }.hide()
  val showMembershipTab: Observable<SingletonHolder> = PublishSubject.create<SingletonHolder>().also { s -> accountOpened.subscribe { s.onNext(it) } }.hide()

  /** Emits once whether the desktop coachmark still has to be shown; see [setupCoachMark]. */
  val showDesktopCoachmarkIfNeeded: Observable<Boolean> = coachmarkEvents.hide()

  /** The global menu button tapped; the screen opens the navigation sheet. */
  val showGlobalMenu: Observable<SingletonHolder> = PublishSubject.create<SingletonHolder>().also { s -> menuOpened.subscribe { s.onNext(it) } }.hide()

  /** Starts the bar on the home tab. */
  fun initialize() {
    tabIndex = NavigationTab.HOME.index
    selectedTab.set(NavigationTab.HOME)
    publishTabIndex(tabIndex)
  }

  /** The coachmark is offered once for the life of this view model. */
  fun setupCoachMark() {
    coachmarkEvents.onNext(!coachmarkShown)
    coachmarkShown = true
  }

  /**
   * Marks [tab] as the current one and sends it as a select event, so the screen switches its stack
   * to it (nothing changes when the navigation controller is on it already); its item view, when it
   * is a CheckBox, is checked.
   */
  fun setNewTab(tab: NavigationTab, view: View?) {
    tabIndex = tab.index
    selectedTab.set(tab)
    (view as? CheckBox)?.setChecked(true)
    publishTabIndex(tab.index)
    selectTabEvents.onNext(tab)
  }

  /** Shows the bar again on the stored tab (after a screen that hid it, or a stack reset). */
  fun resetTabRightNow() {
    buttonVisible.set(true)
    selectedTab.set(NavigationTab.fromIndex(tabIndex))
    publishTabIndex(tabIndex)
  }

  /** Tab resets that a closing screen sends: each one runs [resetTabRightNow]. */
  val tabResetEvents: StateSubject<SingletonHolder> =
    StateSubject<SingletonHolder>().also { events -> events.subscribe { resetTabRightNow() } }

  /** Reads the unread message count; later rises are passed on as [newUnreadMessage]. */
  fun getUnreadMessage() {
    requestDisposables.add(homeUseCase.observeCount().subscribe { count ->
      val previous = unreadMessageCount.get()
      unreadMessageCount.set(count)
      if (count > previous && pendingRefresh) newUnreadMessageEvents.onNext(count)
      pendingRefresh = true
    })
  }

  /** Asks the shown page to refresh its top appearance when the app comes back to the front. */
  fun updateTopAppearance() {
    refreshEvents.emit(true)
  }
}
