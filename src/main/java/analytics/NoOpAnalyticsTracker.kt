/*
 * Implements every AnalyticsTracker method with an empty body, for use where tracking must do
 * nothing. The interface's default logAddToWishList and reset still route into trackWishList and
 * refresh here, and those also do nothing.
 */
package analytics

import android.app.Application
import android.content.Context
import com.appsflyer.deeplink.DeepLinkListener

class NoOpAnalyticsTracker : AnalyticsTracker {

  override fun init2(application: Application) {
  }

  override fun start2(context: Context) {
  }

  override fun trackLogin() {
  }

  override fun trackRegister() {
  }

  override fun trackSearch(searchText: String, categoryList: ArrayList<*>) {
  }

  override fun trackWishList(contentType: String, contentId: String) {
  }

  override fun trackEvent(eventName: String, params: Map<String, Any>) {
  }

  override fun trackPurchase(data: AnalyticsWebData) {
  }

  override fun trackPush() {
  }

  override fun trackTutorial() {
  }

  override fun refresh() {
  }

  override fun subscribeDeepLink(deepLinkListener: DeepLinkListener) {
  }

  override fun setUserProperty(name: String, value: String) {
  }
}
