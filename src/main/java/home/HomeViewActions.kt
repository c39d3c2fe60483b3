package home

import app.action.PromptStage
import app.catalogue.ViewStateSource
import app.cms.model.HomeBusinessModel
import app.search2.SearchHistory as SearchHistory2
import app.search2.TaxonomyBusinessModel
import app.remoteconfig.RemoteConfigBusinessModel
import com.quamenix.data.cms.entity.CmsDataType
import com.quamenix.data.preferences.entity.VideoSetting
import com.dorritor.ja.catalogue.screen.home.ModalAnimationHandler

/**
 * Contract between the home screen and its view model; most observers return streams the screen
 * subscribes to.
 */
interface HomeViewActions : ViewStateSource {
  fun setNavigator(navigator: PromptStage)
  fun setSelectedIndex(index: Int)
  fun observeVideoSettings(): io.reactivex.Observable<VideoSetting>
  fun observeProducts(): io.reactivex.Single<*>
  fun observeFavourites(): io.reactivex.Observable<Pair<List<String>, Boolean>>
  fun observeLabels(): io.reactivex.Observable<List<String>>
  fun hideLoading()
  fun setOnCloseListener(listener: ModalAnimationHandler)
  fun observeStyles(): io.reactivex.Observable<HomeBusinessModel>
  fun observeCount(): io.reactivex.Observable<Int>
  fun observeVideos(): io.reactivex.Observable<TaxonomyBusinessModel>
  fun observeSizes(): io.reactivex.Single<*>
  fun observeErrors(): io.reactivex.Single<Int>
  fun observeEvents(): io.reactivex.Single<RemoteConfigBusinessModel>
  fun updateFavourites(products: ArrayList<*>, position: Int?)
  /**
   * Reports one CMS section; wasAlreadyCached tells whether the section was served from cache.
   */
  fun addCmsData(displayName: String, wasAlreadyCached: Boolean, itemCount: Int, type: String, productIds: String, stylingType: String, dataType: CmsDataType)
  fun scrollTo(position: Int)
  fun trackEvent(screenName: String, isNewStyle: Boolean, isSpecialPage: Boolean)
  fun refreshContent()
  fun getRefreshCompletable(): io.reactivex.Completable
  fun getLocale(): String
  fun getPromotions(): io.reactivex.internal.operators.observable.ObservableMap<*, *>
  fun getMenu(): io.reactivex.internal.operators.observable.ObservableHide<*>
  fun getFilters(): io.reactivex.internal.operators.observable.ObservableHide<*>
  fun getRecommendations(): io.reactivex.internal.operators.observable.ObservableMap<*, *>
  fun getNavigator(): PromptStage
  fun getNavigationState(): io.reactivex.internal.operators.observable.ObservableHide<*>
  fun getPagerState(): io.reactivex.Completable
  fun showSnackbar()
  fun getEventLink(eventId: String, sectionLabel: String): io.reactivex.Completable
  fun clearCache()
  fun setLoading(isLoading: Boolean)
  fun showEmpty()
  fun onResume()
  fun retry()
  fun selectProduct(productId: SearchHistory2)
  fun reload()
  /** Starts loading the home screen's content ahead of its first display. */
  fun prefetch()
  /** Records that the welcome coupon dialog was shown, with the time it was shown. */
  fun onWelcomeCouponDialogDisplayed()
  /** The gender titles for the switch tutorial and whether it still shows. */
  fun genderTutorial(): io.reactivex.Observable<Pair<List<String>, Boolean>>
  fun fetchHomeScreen()
  fun getSessionId(): String?
  /** Whether the home content shows the home page and an event page, for the media banners. */
  fun fetchHomeState(): io.reactivex.Single<HomeState>
  /** The notification settings store, where the delivery segments are saved. */
  val notificationSettingDataManager: app.devicesettings.SettingsSource<*, *>
}

data class HomeState(val isHome: Boolean, val isEvent: Boolean)
