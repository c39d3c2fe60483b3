package analytics

import android.app.Application
import android.content.Context
import com.appsflyer.deeplink.DeepLinkListener

/**
 * Common contract for attribution trackers, so a no-op version can replace the real one without
 * callers changing.
 */
interface AnalyticsTracker {

  fun subscribeDeepLink(deepLinkListener: DeepLinkListener)

  /**
   * Expected to run before start2 so the tracker is set up before it begins sending.
   */
  fun init2(application: Application)

  fun start2(context: Context)

  fun trackLogin()

  fun trackRegister()

  fun trackSearch(queryText: String, categoryList: ArrayList<*>)

  fun trackWishList(contentType: String, contentId: String)

  /** [trackWishList] under the name the wish list screen calls it by. */
  fun logAddToWishList(contentType: String, contentId: String) = trackWishList(contentType, contentId)

  fun trackEvent(eventName: String, params: Map<String, Any>)

  fun trackPurchase(data: AnalyticsWebData)

  fun trackPush()

  fun trackTutorial()

  /** A new login session was stored: the tracker starts its session again for it. */
  fun refresh()

  /** [refresh] under the name the web screen calls after a relogin. */
  fun reset() = refresh()

  /** A property of the user, sent along with the tracker's later events. */
  fun setUserProperty(name: String, value: String)

  companion object {
    /** An event logged through the given tracker, with no contents. */
    fun logUaEvent(tracker: AnalyticsTracker2, eventScreen: String, interaction: String) =
      AnalyticsTracker2.logUaEvent(tracker, eventScreen, interaction, null)
  }
}
