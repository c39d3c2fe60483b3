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
  fun observeVideoSettings(): dr.l_2<VideoSetting>
  fun observeProducts(): pr.l_2<*>
  fun observeFavourites(): dr.l_2<Pair<List<String>, Boolean>>
  fun observeLabels(): dr.l_2<List<String>>
  fun hideLoading()
  fun setOnCloseListener(listener: ModalAnimationHandler)
  fun observeStyles(): dr.l_2<HomeBusinessModel>
  fun observeCount(): dr.l_2<Int>
  fun observeVideos(): dr.l_2<TaxonomyBusinessModel>
  fun observeSizes(): pr.l_2<*>
  fun observeErrors(): dr.r_2<Int>
  fun observeEvents(): dr.r_2<RemoteConfigBusinessModel>
  fun updateFavourites(products: ArrayList<*>, position: Int?)
  /**
   * Reports one CMS section; wasAlreadyCached tells whether the section was served from cache.
   */
  fun addCmsData(displayName: String, wasAlreadyCached: Boolean, itemCount: Int, type: String, productIds: String, stylingType: String, dataType: CmsDataType)
  fun scrollTo(position: Int)
  fun trackEvent(screenName: String, isNewStyle: Boolean, isSpecialPage: Boolean)
  fun refreshContent()
  fun getRefreshCompletable(): dr.b_2
  fun getLocale(): String
  fun getPromotions(): or.f0_2<*, *>
  fun getMenu(): or.a0_2<*>
  fun getFilters(): or.a0_2<*>
  fun getRecommendations(): or.f0_2<*, *>
  fun getNavigator(): PromptStage
  fun getNavigationState(): or.a0_2<*>
  fun getPagerState(): kr.j_2
  fun showSnackbar()
  fun getEventLink(eventId: String, sectionLabel: String): dr.b_2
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
  fun genderTutorial(): dr.l_2<Pair<List<String>, Boolean>>
  fun fetchHomeScreen()
  fun getSessionId(): String?
  /** Whether the home content shows the home page and an event page, for the media banners. */
  fun fetchHomeState(): io.reactivex.Single<HomeState>
  /** The notification settings store, where the delivery segments are saved. */
  val notificationSettingDataManager: app.devicesettings.SettingsSource<*, *>
}

data class HomeState(val isHome: Boolean, val isEvent: Boolean)
