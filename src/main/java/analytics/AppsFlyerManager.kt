/*
 * Reports app events to AppsFlyer through the AppsFlyerLib singleton, using the application as
 * context for every call. Most track methods map to an AppsFlyerEvent and go through sendEvent,
 * which builds the parameter map, while trackEvent passes a caller's name and map straight
 * through. init2 registers ConversionListener with the SDK and should run before start2, which
 * refresh repeats. User properties pile up in one map that is resent whole on each change.
 */
package analytics

import android.app.Application
import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import logging.Logger2
import com.appsflyer.deeplink.DeepLinkListener

/**
 * Class to track analytics of all events
 */
class AppsFlyerManager(application: Application) : AnalyticsTracker {

  private val context: Context = application

  /**
   * Event names sent to AppsFlyer; PURCHASE_EC and PURCHASE_STORE carry the same name, so events
   * from the two arrive under one name.
   */
  enum class AppsFlyerEvent(val type: String) {
    TUTORIAL("af_tutorial_completion"),
    REGISTER("af_complete_registration"),
    LOGIN("af_login"),
    SEARCH("af_search"),
    PDP("af_content_view"),
    WISH_LIST("af_add_to_wishlist"),
    CART("af_add_to_cart"),
    PURCHASE_EC("af_purchase"),
    PURCHASE_STORE("af_purchase"),
    COUPON("af_coupon_code"),
    SCAN("scan"),
    PUSH("af_opened_from_push_notification")
  }

  /**
   *
   * Send event to AppsFlyer analytics
   *
   */
  fun sendEvent(
    event: AppsFlyerEvent,
    contentType: String? = null,
    contentId: String? = null,
    searchString: String? = null,
    revenue: String? = null,
    price: Float? = null,
    quantity: Int? = null,
    currency: String? = null,
    orderId: String? = null
  ) {
    // Only non-null arguments become parameters, so trackLogin sends an empty map, and trackSearch
    // with the query "shirt" sends just a content type and a search string.
    val eventValues = HashMap<String, Any>()

    contentType?.let { eventValues[AFInAppEventParameterName.CONTENT_TYPE] = it }
    contentId?.let { eventValues[AFInAppEventParameterName.CONTENT_ID] = it }
    searchString?.let { eventValues[AFInAppEventParameterName.SEARCH_STRING] = it }
    revenue?.let { eventValues[AFInAppEventParameterName.REVENUE] = it }
    price?.let { eventValues[AFInAppEventParameterName.PRICE] = it }
    quantity?.let { eventValues[AFInAppEventParameterName.QUANTITY] = it }
    currency?.let { eventValues[AFInAppEventParameterName.CURRENCY] = it }
    orderId?.let { eventValues[AFInAppEventParameterName.ORDER_ID] = it }

    AppsFlyerLib.getInstance().logEvent(context, event.type, eventValues)
  }

  override fun init2(application: Application) {
    val conversionListener = ConversionListener()
    // The listener receives the attribution results, and init uses the stored application context
    // rather than the argument.
    AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, context)
  }

  override fun start2(context: Context) {
    Logger2.debug("AppsFlyerManager: start")
    AppsFlyerLib.getInstance().start(context)
  }

  /**
   * refresh is start2 with the stored application context, whatever context was passed at the
   * first start.
   */
  override fun refresh() = start2(context)

  /** The user properties set so far; AppsFlyer sends them with each later event as additional data. */
  private val userProperties = HashMap<String, Any>()

  /**
   * Properties accumulate: a repeated name replaces its value, and the whole map is passed to
   * setAdditionalData each time.
   */
  override fun setUserProperty(name: String, value: String) {
    userProperties[name] = value
    AppsFlyerLib.getInstance().setAdditionalData(userProperties)
  }

  override fun trackEvent(eventName: String, params: Map<String, Any>) {
    AppsFlyerLib.getInstance().logEvent(context, eventName, params)
  }

  override fun trackSearch(searchText: String, categoryList: ArrayList<*>) {
    // Categories are joined with commas, so [men, tops] gives "men,tops"; an empty list gives an
    // empty content type that is still sent.
    sendEvent(
      event = AppsFlyerEvent.SEARCH,
      contentType = categoryList.joinToString(","),
      searchString = searchText
    )
  }

  override fun trackWishList(contentType: String, contentId: String) {
    sendEvent(
      event = AppsFlyerEvent.WISH_LIST,
      contentType = contentType,
      contentId = contentId
    )
  }

  override fun trackPurchase(data: AnalyticsWebData) {
    // Only the first product is reported. orEmpty turns missing strings into "", so those keys are
    // still sent, while a missing price or quantity leaves its key out; with no products, the
    // content type and id are both empty.
    val products = data.ecommerce?.purchase?.products
    val product = products?.firstOrNull()

    sendEvent(
      event = AppsFlyerEvent.PURCHASE_EC,
      contentType = product?.productName.orEmpty(),
      contentId = product?.productId.orEmpty(),
      revenue = data.ecommerce?.purchase?.actionField?.revenue.orEmpty(),
      price = product?.price,
      quantity = product?.quantity,
      currency = data.ecommerce?.currencyCode.orEmpty(),
      orderId = data.ecommerce?.purchase?.actionField?.orderId.orEmpty()
    )
  }

  override fun subscribeDeepLink(deepLinkListener: DeepLinkListener) {
    AppsFlyerLib.getInstance().subscribeForDeepLink(deepLinkListener)
  }

  override fun trackLogin() {
    sendEvent(AppsFlyerEvent.LOGIN)
  }

  override fun trackRegister() {
    sendEvent(AppsFlyerEvent.REGISTER)
  }

  override fun trackTutorial() {
    sendEvent(AppsFlyerEvent.TUTORIAL)
  }

  override fun trackPush() {
    sendEvent(AppsFlyerEvent.PUSH)
  }

  /**
   *
   * Register listener for handling the AppsFlyer response from the server
   *
   */
  class ConversionListener : AppsFlyerConversionListener {

    /**
     * AppsFlyer got the response successfully.
     *
     * @param map The attribute data from AppsFlyer (JSON).
     */
    override fun onConversionDataSuccess(map: Map<String, Any>) {
      // The conversion and attribution callbacks only log; nothing is stored or passed on.
      Logger2.debug("AppsFlyer conversion_attribute")
    }

    /**
     * AppsFlyer failed to get the response from the server.
     *
     * @param s The error description.
     */
    override fun onConversionDataFail(s: String) {
      Logger2.error("AppsFlyer error onAttributionFailure :  $s")
    }

    /**
     * @param map The attribute data from AppsFlyer (JSON).
     */
    override fun onAppOpenAttribution(map: Map<String, String>) {
      Logger2.debug("AppsFlyer onAppOpen_attribute: $map")
    }

    /**
     * @param s The error description.
     */
    override fun onAttributionFailure(s: String) {
      Logger2.error("AppsFlyer error onAttributionFailure :  $s")
    }
  }
}
