/*
 * Routes each call arriving on a Flutter method channel to a native action and sends exactly one
 * reply back to the Dart side. The companion's resolveMethod turns the call's method name into a
 * WebBridgeMethod constant, and onMethodCall switches on that constant. Each branch reads its
 * arguments, fills in defaults for missing ones, and forwards them to the BindingsDelegate. The
 * one exception is PUT_PERF_METRIC, which writes straight to the Trace passed in at construction.
 * Some branches reply themselves with success, error or notImplemented. Others hand the Result to
 * the delegate or answer from a callback the delegate invokes, and in those branches the handler
 * must not touch the Result again.
 */
package app.calratro

import app.product.model.StyleKind
import com.quamenix.data.order.entity.OrderStatusOrder
import com.quamenix.data.order.entity.OrderStatusResult
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.oblanex.isNotNullOrEmpty
import extensions.trimmed
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import jsbridge.EntryPoint
import jsbridge.IqPageInfo
import jsbridge.PermissionType
import jsbridge.WebBridgeMethod
import jsbridge.WebBridgeMethod.*
import logging.Logger2
import settings.AppSettings
import storeselection.StoreSelectionType

/**
 * Handle calls received in the FlutterMethodChannel
 */
open class FlutterMethodCallHandler(
    val delegate: BindingsDelegate,
    val trace: Trace,
) : MethodChannel.MethodCallHandler {

    /**
     * Resolves the called [WebBridgeMethod] and forwards it to [delegate].
     * Methods without a handler answer with [MethodChannel.Result.notImplemented].
     *
     * @param call the method name and its optional arguments
     * @param result the callback that answers the FlutterMethodChannel
     */
    override open fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // A method name that matches no WebBridgeMethod resolves to NOT_DEFINED. No branch below
        // handles that constant, so it falls through to the else branch and the Dart side gets
        // notImplemented.
        val webBridgeMethod = resolveMethod(call)
        // Kept raw for the few branches whose Dart caller sends a single bare value, such as a
        // String or Boolean, rather than a map. For those branches call.argument(key) does not
        // apply.
        val args: Any? = call.arguments

        when (webBridgeMethod) {

            // Every value here is optional except productId. imageUrl is read but is not among the
            // values passed on.
            OPEN_PDP -> {
                val productId: String? = call.argument("productId")
                val colorDisplayCode: String? = call.argument("colorDisplayCode")
                val priceGroupSeq: String? = call.argument("priceGroupSeq")
                val sizeDisplayCode: String? = call.argument("sizeDisplayCode")
                val lengthDisplayCode: String? = call.argument("lengthDisplayCode")
                val imageUrl: String? = call.argument("imageUrl")
                // When productId is missing, openPdp is skipped but the call still reports
                // success. The Dart side cannot tell whether a page was opened.
                productId?.let {
                    delegate.openPdp(
                        productId,
                        colorDisplayCode,
                        priceGroupSeq,
                        sizeDisplayCode,
                        lengthDisplayCode,
                    )
                }
                result.success(null)
            }

            SEND_GA_EVENT -> {
                // A missing eventName becomes an empty string and a missing param map becomes an
                // empty map. The event is always forwarded, even with no name.
                val eventName: String = call.argument("eventName") ?: ""
                val param: Map<*, *> = call.argument<Map<*, *>>("param") ?: emptyMap<Any, Any>()
                delegate.sendGaEvent(eventName, param)
                result.success(null)
            }

            PUT_PERF_METRIC -> {
                val metricName: String = call.argument("metricName") ?: ""
                // The duration arrives as an Int and is widened to Long for Trace.putMetric. When
                // it is missing, the metric is still written, with the value 0 under whatever name
                // was given (possibly an empty one).
                val duration: Int = call.argument("duration") ?: 0
                trace.putMetric(metricName, duration.toLong())
                result.success(null)
            }

            SAVE_SESSION_ID -> {
                val sessionId: String? = call.argument("sessionId")
                // Null and empty IDs both take the error branch, so the !! on the next line only
                // ever runs on a non-empty string.
                if (sessionId.isNotNullOrEmpty()) {
                    delegate.saveSessionId(sessionId!!)
                    result.success(null)
                } else {
                    // Every error reply in this handler that uses an empty error code carries its
                    // meaning only in the message text.
                    result.error("", "Invalid session ID", null)
                }
            }

            // From here on, branches that pass result to the delegate leave the reply to it. A
            // Flutter Result may be answered only once, so these branches must not also call
            // success or error.
            PROCEED_REGISTER -> {
                delegate.proceedRegister(result)
            }

            GET_SESSION_ID -> {
                // Unlike SAVE_SESSION_ID, a stored but empty session ID is reported as an error,
                // not returned as an empty string.
                val sessionId = delegate.getSessionId()
                if (sessionId.isNotNullOrEmpty()) {
                    result.success(sessionId)
                } else {
                    result.error("", "Invalid session ID", null)
                }
            }

            OPEN_STYLING -> {
                // A missing type becomes an empty string before StyleKind.fromValue sees it. A
                // missing styleIds becomes an empty list and a missing offset becomes 0, so
                // openStyling is always called.
                val rawValue: String = call.argument("type") ?: ""
                val styleIds: List<*> = call.argument<List<*>>("styleIds") ?: emptyList<Any>()
                val offset: Int = call.argument("offset") ?: 0
                delegate.openStyling(styleIds, StyleKind.fromValue(rawValue), offset)
                result.success(null)
            }

            GET_REMOTE_CONFIG -> {
                // The key is sent as the bare channel argument rather than inside a map, so it is
                // read from args. A null key is looked up as an empty string.
                val remoteConfigKey = args as String?
                val value = delegate.getRemoteConfig(remoteConfigKey ?: "")
                // Only a null value counts as failure. An empty string or any other non-null
                // value, including a falsy one, is returned as success.
                if (value != null) {
                    result.success(value)
                } else {
                    result.error("", "Invalid remoteConfigKey", null)
                }
            }

            GET_LOCAL_FEATURE_FLAG -> {
                // Unlike GET_REMOTE_CONFIG, this branch returns whatever the delegate gives,
                // including null, without turning it into an error.
                val key = args as String?
                val flag = delegate.getLocalFeatureFlag(key ?: "")
                result.success(flag)
            }

            SYNC_CART_ITEM_COUNT -> {
                // A missing count syncs as 0, which the delegate cannot tell apart from a cart
                // that really is empty.
                val number: Int = call.argument("numberOfItem") ?: 0
                delegate.syncCartItemCount(number)
                result.success(null)
            }

            GET_BASKET_ID -> {
                delegate.getBasketId(result)
            }

            SYNC_BASKET_INFO -> {
                // Both values default to empty strings. The delegate owns the reply, so any check
                // on an empty basket ID is made there.
                val basketId: String = call.argument("basketId") ?: ""
                val basketETag: String = call.argument("basketETag") ?: ""
                delegate.syncBasketInfo(basketId, basketETag, result)
            }

            OPEN_MESSAGE_BOX -> {
                delegate.openMessageBox()
                result.success(null)
            }

            OPEN_WISH_LIST -> {
                delegate.openWishList()
                result.success(null)
            }

            OPEN_CART -> {
                delegate.openCart()
                result.success(null)
            }

            OPEN_IMAGE_SEARCH -> {
                delegate.openImageSearch()
                result.success(null)
            }

            BACK_TO_PREVIOUS_PAGE -> {
                delegate.backToPreviousPage()
                result.success(null)
            }

            REQUEST_PERMISSION -> {
                val type: String? = call.argument("type")
                type?.let {
                    // The type string is uppercased and then looked up by enum constant name, so
                    // Dart may send it in any case. A null type skips the delegate and answers
                    // with an error.
                    delegate.requestPermission(PermissionType.valueOf(type.uppercase()), result)
                } ?: result.error("", "Invalid permission type", null)
            }

            CHECK_PERMISSION_STATUS -> {
                val type: String? = call.argument("type")
                type?.let {
                    // Same lookup as REQUEST_PERMISSION: uppercase, then match a PermissionType
                    // constant name. Only a missing type is answered here, with an error.
                    delegate.checkPermissionStatus(PermissionType.valueOf(type.uppercase()), result)
                } ?: result.error("", "Invalid permission type", null)
            }

            GET_DEVICE_NAME -> {
                val name = delegate.getDeviceName()
                result.success(name)
            }

            OPEN_APP_SETTINGS -> {
                delegate.openAppSettings()
                result.success(null)
            }

            PROCEED_REFRESH_TOKEN -> {
                delegate.proceedRefreshToken(result)
            }

            SEND_APPS_FLYER_EVENT -> {
                val eventName: String = call.argument("eventName") ?: ""
                val values: Map<*, *> = call.argument<Map<*, *>>("eventValues") ?: emptyMap<Any, Any>()
                // Keys become strings through toString, and null values become empty strings. For
                // example, {1: null, "a": 2} arrives at the delegate as {"1": "", "a": 2}.
                delegate.sendAppsFlyerEvent(eventName, values.entries.associate { (key, value) -> key.toString() to (value ?: "") })
                result.success(null)
            }

            SHOW_FLOOR_MAP_TOOL_TIP -> {
                val show = delegate.shouldShowFloorMapToolTip()
                result.success(show)
            }

            SAVE_SHOULD_SHOW_FLOOR_MAP_TOOL_TIP -> {
                val value: Boolean? = call.argument("displayFloorMapToolTip")
                // The flag is saved only when a Boolean is present. A missing flag leaves the
                // stored value unchanged but still reports success.
                value?.let { delegate.saveShouldShowFloorMapToolTip(it) }
                result.success(null)
            }

            GET_PREFERRED_GENDER -> {
                delegate.getPreferredGender()
                result.success(-1)
            }

            GET_PREFERRED_GENDER_KEY -> {
                val genderKey = delegate.getPreferredGenderKey()
                result.success(genderKey)
            }

            SAVE_PREFERRED_GENDER_KEY -> {
                // The key arrives as the bare argument. A null key is saved as an empty string,
                // not skipped.
                val genderKey = args as String?
                delegate.savePreferredGenderKey(genderKey ?: "")
                result.success(null)
            }

            GET_ORDERS_FROM_CACHE -> {
                // The cached orders are read before the try, so only a failure during JSON
                // serialization is turned into an error reply.
                val data = delegate.getOrdersFromCache()
                try {
                    val gson = Gson()
                    // The Dart side gets the orders as one JSON string, not as a structured
                    // channel value.
                    val jsonString = gson.toJson(data)
                    result.success(jsonString)
                } catch (e: Exception) {
                    // The exception message becomes the error message and the details are an empty
                    // string. Nothing is thrown back to the channel.
                    result.error("get orders error", e.message, "")
                }
            }

            SAVE_ORDERS_TO_CACHE -> {
                val orders: String? = call.argument("orders")
                try {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds OrderStatusOrder objects rather than untyped maps.
                    val typeToken = object : TypeToken<List<OrderStatusOrder>>() {}.type
                    // Any Gson parse exception is caught below and reported as a "save order
                    // error" reply, so nothing is saved from malformed JSON.
                    val orderList: List<OrderStatusOrder> = Gson().fromJson(orders, typeToken)
                    // The parsed list is wrapped in an OrderStatusResult whose second value is
                    // null. AppSettings.toOrderStatusCache then converts it to the form the
                    // delegate stores.
                    delegate.saveOrdersToCache(
                        AppSettings.toOrderStatusCache(
                            OrderStatusResult(
                                orderList,
                                null
                            )
                        )
                    )
                    result.success(null)
                } catch (exception: Exception) {
                    result.error("save order error", exception.message, "")
                }
            }

            DID_OPEN_MESSAGE_BOX -> {
                delegate.didOpenMessageBox()
                result.success(null)
            }

            SAVE_FLOWER_DISCLAIMER_CONFIRMATION_BY_USER -> {
                // Handled like the floor-map tooltip flag: it is saved only when a Boolean is
                // present, and success is always reported.
                val isConformationByUser: Boolean? =
                    call.argument("flowerDisclaimerConfirmationByUser")
                isConformationByUser?.let { delegate.saveFlowerDisclaimerConfirmationByUser(it) }
                result.success(null)
            }

            GET_FLOWER_DISCLAIMER_CONFIRMATION_BY_USER -> {
                delegate.getFlowerDisclaimerConfirmationByUser(result)
            }

            GET_VIDEO_PLAYBACK_SETTING -> {
                delegate.getVideoPlaybackSetting(result)
            }

            GET_IQ_SETTING -> {
                delegate.getIqSetting(result)
            }

            GET_NETWORK_CONNECTION_TYPE -> {
                val type = delegate.getNetworkConnectionType()
                result.success(type)
            }

            OPEN_ROUTE -> {
                val url: String? = call.argument("url")
                val title: String? = call.argument("title")
                // Each of these four flags defaults to false when missing. Only the first three
                // and the title are passed to openRoute; isFromMessageBox is read but is not among
                // them.
                val isLoginRequired = call.argument<Boolean>("isLoginRequired") ?: false
                val showLogin = call.argument<Boolean>("showLoginPage") ?: false
                val isAuthorizationOptional = call.argument<Boolean>("isAuthOptional") ?: false
                val isFromMessageBox = call.argument<Boolean>("isFromMessageBox") ?: false

                // This check runs before the delegate is called, so an empty or missing url never
                // reaches openRoute.
                if (url.isNullOrEmpty()) {
                    result.error("", "invalid url", "")
                } else {
                    delegate.openRoute(
                        url,
                        isLoginRequired,
                        showLogin,
                        isAuthorizationOptional,
                        title ?: ""
                    )
                    result.success(null)
                }
            }

            GET_SUB -> {
                val sub = delegate.getSub()
                result.success(sub)
            }

            GET_LINKAGE_STATUS -> {
                delegate.getLinkageStatus(result)
            }

            GET_LINKAGE_EC_MEMBER_ID -> {
                delegate.getLinkageEcMemberId(result)
            }

            GET_READ_MESSAGE_IDS -> {
                delegate.getReadMessageIds(result)
            }

            SAVE_READ_MESSAGE_IDS -> {
                // Each element is converted with toString, so numeric IDs from Dart are stored as
                // text. For example, [5, "a"] becomes ["5", "a"].
                val ids: List<*> = call.argument<List<*>>("ids") ?: emptyList<Any>()
                delegate.saveReadMessageIds(ids.map { it.toString() })
                result.success(null)
            }

            GET_DEVICE_TOKEN -> {
                delegate.getDeviceToken(result)
            }

            SAVE_LATEST_MESSAGE_ID -> {
                // A missing id is saved as an empty string, not skipped.
                val id: String = call.argument("id") ?: ""
                delegate.saveLatestMessageId(id)
                result.success(null)
            }

            NEED_GET_MESSAGES_FROM_CACHE -> {
                delegate.needGetMessagesFromCache(result)
            }

            GET_FAVORITE_STATUS_WITH_L2_ID -> {
                // A missing l2Id is passed as an empty string. The delegate owns the reply and any
                // validation.
                val l2Id: String = call.argument("l2Id") ?: ""
                delegate.getFavoriteStatusWithL2Id(l2Id, result)
            }

            PROCEED_LOGIN -> {
                delegate.proceedLogin(result)
            }

            GET_FLOOR_MAP_ENABLED -> {
                val isEnabled = delegate.isFloorMapEnabled()
                result.success(isEnabled)
            }

            GET_FLOOR_MAP_ENABLED_STORE_IDS -> {
                val ids = delegate.getFloorMapEnabledStoreIds()
                result.success(ids)
            }

            SHOW_LOCATION_PERMISSION_POPUP -> {
                delegate.showLocationPermissionPopup()
                result.success(null)
            }

            SYNC_DELETE_FAVORITE_STATUS -> {
                // As in SAVE_READ_MESSAGE_IDS, each ID is stringified. An empty list reaches the
                // delegate unchanged when l2Ids is missing.
                val ids: List<*> = call.argument<List<*>>("l2Ids") ?: emptyList<Any>()
                delegate.syncDeleteFavoriteStatus(ids.map { it.toString() }, result)
            }

            GET_FAVORITE_STATUS -> {
                val ids: List<*> = call.argument<List<*>>("l2Ids") ?: emptyList<Any>()
                delegate.getFavoriteStatus(ids.map { it.toString() }, result)
            }

            SYNC_POST_FAVORITE_STATUS -> {
                val l2Id: String = call.argument("l2Id") ?: ""
                // The flag arrives as a string, not a Boolean. toBoolean gives true only for
                // "true" ignoring case, so "TRUE" maps to true, while "1", "yes" or a missing
                // value map to false.
                val isRepresentative: Boolean =
                    call.argument<String>("isRepresentative")?.toBoolean() ?: false
                val productId: String = call.argument("productId") ?: ""
                val productName: String = call.argument("productName") ?: ""
                delegate.syncPostFavoriteStatus(l2Id, isRepresentative, productId, productName, result)
            }

            SAVE_STORE -> {
                val storeId: String = call.argument("storeId") ?: ""
                val storeName: String = call.argument("storeName") ?: ""
                // The type arrives as a string. It is passed through trimmed() and then parsed
                // with toInt, and a missing type leaves rawType null. fromRawValue then gets
                // either the parsed number or null.
                val rawType: Int? = call.argument<String>("type")?.trimmed()?.toInt()
                val type: StoreSelectionType? = StoreSelectionType.fromRawValue(rawType)

                delegate.saveStore(storeId, storeName, type)
                result.success(null)
            }

            SET_USER_PROPERTY -> {
                val propertyName: String = call.argument("propertyName") ?: ""
                val value: String = call.argument("value") ?: ""
                // Both values default to empty strings, so a missing propertyName or value fails
                // this check and returns an error without calling the delegate.
                if (propertyName.isNotNullOrEmpty() && value.isNotNullOrEmpty()) {
                    delegate.setUserProperty(propertyName, value)
                    result.success(null)
                } else {
                    result.error("", "propertyName or value is Invalid", "")
                }
            }

            SET_BOTTOM_NAVIGATION_HIDDEN -> {
                // The flag is the bare channel argument. A null argument means the navigation is
                // shown.
                val hidden = args as Boolean?
                delegate.setBottomNavigationHidden(hidden ?: false)
                result.success(null)
            }

            UPDATE_IQ_PAGE_INFO -> {
                // The whole argument is a map whose keys mix snake_case and camelCase. Each value
                // is read with a safe cast, so a value of the wrong type becomes null instead of
                // throwing.
                val data = args as Map<*, *>?
                val genderKey: String? = data?.get("gender_key") as? String
                val genderId: String? = data?.get("genderId") as? String
                val classKey: String? = data?.get("class_key") as? String
                val categoryKey: String? = data?.get("category_key") as? String
                val l1Id: String? = data?.get("l1Id") as? String
                val productId: String? = data?.get("productId") as? String
                val priceGroup: String? = data?.get("priceGroup") as? String
                val sizeDisplayCode: String? = data?.get("sizeDisplayCode") as? String
                val colorDisplayCode: String? = data?.get("colorDisplayCode") as? String
                val sizeChartUrl: String? = data?.get("sizeChartUrl") as? String
                val isSizeChartUrlAvailable: Boolean? = data?.get("isSizeChartUrlAvailable") as? Boolean
                val isMySizeAssistAvailable: Boolean? = data?.get("isMySizeAssistAvailable") as? Boolean
                val sizeModal: Boolean? = data?.get("sizeModal") as? Boolean
                val page: String = (data?.get("page") as? String) ?: ""
                // The page string picks the route. "home" needs only the gender key, which
                // defaults to "". "plp" keeps nullable keys. "pdp" defaults l1Id and productId to
                // "" and priceGroup to "00". Any other page, including a missing one, yields
                // EmptyRoute(0).
                val iqPageInfo = when (page) {
                    "home" -> { IqPageInfo.HomeRoute(genderKey ?: "") }
                    "plp" -> { IqPageInfo.PlpRoute(genderKey, classKey, categoryKey) }
                    "pdp" -> { IqPageInfo.PdpRoute(genderId, l1Id ?: "", productId ?: "", priceGroup ?: "00", colorDisplayCode, sizeDisplayCode, sizeChartUrl, isSizeChartUrlAvailable, isMySizeAssistAvailable, sizeModal) }
                    else -> { IqPageInfo.EmptyRoute(0) }
                }
                delegate.updateIqPageInfo(iqPageInfo)
                result.success(null)
            }

            SET_USER_DEMOGRAPHICS_GA_PROPERTIES -> {
                val gender: String = call.argument("gender") ?: ""
                val state: String = call.argument("state") ?: ""
                // The delegate takes state before gender, the reverse of the order in which they
                // are read here.
                delegate.setUserDemographicsGaProperties(state, gender)
                result.success(null)
            }

            OPEN_APPLICATION -> {
                val url: String = call.argument("url") ?: ""
                delegate.openApplication(url)
                result.success(null)
            }

            OPEN_SYSTEM_SETTINGS -> {
                delegate.openSystemSettings()
                result.success(null)
            }

            OPEN_STORE_DETAIL -> {
                // The store ID is read under the key g1ImsStoreId6. A missing key becomes an empty
                // string, which the length check below rejects.
                val storeId: String = call.argument("g1ImsStoreId6") ?: ""
                if (storeId.length > 0) {
                    delegate.openStoreDetail(storeId)
                    result.success(null)
                } else {
                    result.error("", "storeId is Invalid", "")
                }
            }

            GET_STORE_SELECTION -> {
                val storeSelection = delegate.getStoreSelection()
                result.success(storeSelection)
            }

            UPDATE_SELECTED_COUNTRY -> {
                val countryId: String = call.argument("countryCode") ?: ""
                val languageId: String = call.argument("languageCode") ?: ""
                // The entry point string is uppercased and then matched against an EntryPoint
                // constant name, so "settings" and "SETTINGS" resolve alike.
                val entryPoint: String = call.argument("from") ?: ""
                // The tag is set and the entry point logged before the lookup and delegate call,
                // so the log line appears even if those steps do not finish.
                Logger2.setTag("flutter-android")
                Logger2.log("UPDATE_SELECTED_COUNTRY from :$entryPoint")
                delegate.updateSelectedCountry(
                    countryId,
                    languageId,
                    EntryPoint.valueOf(entryPoint.uppercase())
                )
                result.success(null)
            }

            GET_LAST_PRODUCT_ID_ON_PDP -> {
                delegate.getLastProductIdOnPdp()
                result.success(null)
            }

            CREATE_SEARCH_HISTORY -> {
                val type: String? = call.argument("type")
                val title: String? = call.argument("title")
                val url: String? = call.argument("url")
                // The l-level IDs are read as Int, unlike the String IDs in other branches. The
                // delegate gets each name before its ID, which differs from the order they are
                // read here.
                val l1Id: Int? = call.argument("l1Id")
                val l1Name: String? = call.argument("l1Name")
                val l2Id: Int? = call.argument("l2Id")
                val l2Name: String? = call.argument("l2Name")
                val l3Id: Int? = call.argument("l3Id")
                val l3Name: String? = call.argument("l3Name")
                // Only type is required. A null type skips the delegate and returns an error,
                // while every other value is passed through as possibly null.
                type?.let {
                    delegate.createSearchHistory(type, title, url, l1Name, l1Id, l2Name, l2Id, l3Name, l3Id, result)
                } ?: result.error("", "Search type is null", "")
            }

            GET_ALL_SEARCH_HISTORY -> {
                delegate.getAllSearchHistory(result)
            }

            REMOVE_SEARCH_HISTORY -> {
                val index: Int? = call.argument<Any>("index") as? Int
                // The index must arrive as an Int for the delegate to run; anything else is an error.
                index?.let { delegate.removeSearchHistory(it, result) } ?: result.error("", "Invalid index", null)
            }

            CLEAR_ALL_SEARCH_HISTORY -> {
                delegate.clearAllSearchHistory(result)
            }

            OPEN_STORE_SELECTION -> {
                val productId: String = call.argument("productId") ?: ""
                val name: String = call.argument("productName") ?: ""
                val imagePath: String = call.argument("imageUrl") ?: ""
                val color: String = call.argument("color") ?: ""
                val size: String = call.argument("size") ?: ""
                val communicationCode: String = call.argument("communicationCode") ?: ""
                val l2Id: String = call.argument("l2Id") ?: ""
                val priceGroupSeq: String = call.argument("priceGroupSequence") ?: ""
                // Every value defaults to an empty string. The delegate's parameters follow the
                // order in which they are read here.
                delegate.openStoreSelection(
                    productId,
                    name,
                    imagePath,
                    color,
                    size,
                    communicationCode,
                    l2Id,
                    priceGroupSeq
                )
                if (productId.length > 0) {
                    result.success(null)
                } else {
                    result.error("", "Invalid product ID", null)
                }
            }

            OPEN_SHARING -> {
                val l1Id: String = call.argument("l1Id") ?: ""
                val l2Id: String = call.argument("l2Id") ?: ""
                val productId: String = call.argument("productId") ?: ""
                val priceGroupSeq: String = call.argument("priceGroupSeq") ?: ""
                val productName: String = call.argument("productName") ?: ""
                val colorDisplayCode: String = call.argument("colorDisplayCode") ?: ""
                val sizeDisplayCode: String = call.argument("sizeDisplayCode") ?: ""
                val lengthDisplayCode: String = call.argument("lengthDisplayCode") ?: ""
                // No value is checked here; each missing one is passed as an empty string and
                // success is always reported.
                delegate.openSharing(
                    l1Id,
                    l2Id,
                    productId,
                    priceGroupSeq,
                    productName,
                    colorDisplayCode,
                    sizeDisplayCode,
                    lengthDisplayCode
                )
                result.success(null)
            }

            OPEN_REVIEW_LIST -> {
                val productId: String? = call.argument("productId")
                val productName: String = call.argument("productName") ?: ""
                val priceGroupSequence: String = call.argument("priceGroupSequence") ?: ""
                val isFlower: Boolean = call.argument("isFlower") ?: false
                val writeReviewAvailable: Boolean = call.argument("writeReviewAvailable") ?: false

                // A null productId is rejected, but an empty one passes. The success reply is sent
                // inside let, right after the delegate returns.
                productId?.let {
                    delegate.openReviewList(
                        productId,
                        productName,
                        priceGroupSequence,
                        isFlower,
                        writeReviewAvailable
                    )
                    result.success(null)
                } ?: result.error("", "Invalid product ID", null)
            }

            OPEN_FIS -> {
                val productId: String = call.argument("productId") ?: ""
                val priceGroupSeq: String = call.argument("priceGroupSequence") ?: ""
                val l2ID: String = call.argument("l2Id") ?: ""
                val productName: String = call.argument("productName") ?: ""
                val eventId: String = call.argument("eventId") ?: ""
                // A missing or empty productId fails this check and returns an error before
                // openFIS runs.
                if (productId.length > 0) {
                    delegate.openFIS(productId, priceGroupSeq, l2ID, productName, eventId)
                    result.success(null)
                } else {
                    result.error("", "productId is Invalid", "")
                }
            }

            OPEN_RECOMMENDED_PRODUCT_LIST -> {
                val itemId: String = call.argument("itemId") ?: ""
                val title: String = call.argument("title") ?: ""
                val scheme: String? = call.argument("scheme")
                // The scheme goes through trimmed() only when present. A missing scheme stays null
                // rather than becoming an empty string.
                delegate.openRecommendedProductList(itemId, title, scheme?.trimmed())
                result.success(null)
            }

            GET_STORE_PURCHASE_CONFIRM -> {
                val confirm = delegate.getStorePurchaseConfirm()
                result.success(confirm)
            }

            SAVE_STORE_PURCHASE_CONFIRM -> {
                delegate.saveStorePurchaseConfirm(
                    call.argument<Boolean>("shouldShowStorePurchaseConfirmation") == true
                )
                result.success(null)
            }

            OPEN_IQ_CHAT_WINDOW -> {
                val isFromSizeModal: Boolean? = call.argument("isFromSizeModal")
                // A missing isFromSizeModal is treated as false.
                delegate.openIxtaVoWindow(isFromSizeModal ?: false)
                result.success(null)
            }

            SET_VIDEO_PLAY_BACK_SETTING -> {
                val status: String? = call.argument("status")
                // A missing status is passed as an empty string, not skipped.
                delegate.setVideoPlayBackSetting(status ?: "")
                result.success(null)
            }

            GET_CURRENT_COUNTRY_AND_LANGUAGE -> {
                // The reply is sent from the callback, so it goes out only when the delegate
                // invokes it, which may be after onMethodCall has returned. Null and empty values
                // become errors.
                delegate.getCurrentCountryAndLanguage { countryAndLanguage ->
                    if (countryAndLanguage.isNullOrEmpty()) {
                        result.error("", "get country is empty or null", null)
                    } else {
                        result.success(countryAndLanguage)
                    }
                }
            }

            SET_IQ_SETTING -> {
                val status: String? = call.argument("status")
                delegate.setIqSetting(status ?: "")
                result.success(null)
            }

            SHOULD_SHOW_PUSH_NOTIFICATION_DIALOG -> {
                val show = delegate.shouldShowPushNotificationDialog()
                result.success(show)
            }

            GET_NOTIFICATION_AUTHORIZATION -> {
                val authorized = delegate.getNotificationAuthorization()
                result.success(authorized)
            }

            GET_DEVICE_HASH -> {
                // Same callback pattern as GET_CURRENT_COUNTRY_AND_LANGUAGE: the reply waits for
                // the delegate, and a null or empty hash is reported as an error.
                delegate.getDeviceHash { deviceHash ->
                    if (deviceHash.isNotNullOrEmpty()) {
                        result.success(deviceHash)
                    } else {
                        result.error("", "DeviceHash is null or Empty", null)
                    }
                }
            }

            STOP_PUSH_NOTIFICATION_DIALOG -> {
                // The safe cast turns a missing or non-Boolean argument into null. The delegate is
                // then skipped, but the call still reports success.
                val stop = args as? Boolean
                stop?.let { delegate.stopPushNotificationDialog(it) }
                result.success(null)
            }

            OPEN_SYSTEM_PUSH_NOTIFICATION_SETTING -> {
                delegate.openSystemPushNotificationSetting()
                result.success(null)
            }

            SAVE_NOTIFICATION_PERMISSION_REQUEST_TIME -> {
                delegate.saveNotificationPermissionRequestTime()
                result.success(null)
            }

            GET_SELECTED_TAB -> {
                val tab = delegate.getSelectedTab()
                result.success(tab)
            }

            GET_PRESENTATION_TYPE -> {
                val type = delegate.getPresentationType()
                result.success(type)
            }

            OPEN_NAVIGATION_SCREEN -> {
                delegate.openNavigationScreen()
                result.success(null)
            }

            REFRESH_PAY_STATUS -> {
                delegate.refreshPayStatus()
                result.success(null)
            }

            GET_MEMBER_ID -> {
                delegate.getMemberId(result)
            }

            CLOSE_EC_MIGRATION_TIP -> {
                delegate.closeEcMigrationTip()
                result.success(null)
            }

            TAP_EC_MIGRATION_TIP -> {
                delegate.tapEcMigrationTip()
                result.success(null)
            }

            TRY_OPENING_PAY_SETTING -> {
                delegate.tryOpeningPaySetting()
                result.success(null)
            }

            WIDGET_DID_BECOME_INVISIBLE -> {
                delegate.widgetDidBecomeInvisible()
                result.success(null)
            }

            OPEN_SHARING_WITH_REFERRAL_CODE -> {
                val text: String = call.argument("text") ?: ""
                val referralCodeTitle: String = call.argument("referralCodeTitle") ?: ""
                val referralCode: String = call.argument("referralCode") ?: ""
                val storeUrlTitle: String = call.argument("storeUrlTitle") ?: ""
                val storeUrl: String = call.argument("storeUrl") ?: ""
                if (referralCode.length > 0) {
                    delegate.openSharingWithReferralCode(
                        text,
                        referralCodeTitle,
                        referralCode,
                        storeUrlTitle,
                        storeUrl
                    )
                    result.success(null)
                } else {
                    result.error("", "Invalid referral code", null)
                }
            }

            TOGGLE_NATIVE_SYSTEM_BACK -> {
                val enable: Boolean? = call.argument("enable")
                // Unlike most flags here, a missing enable defaults to true.
                delegate.toggleNativeSystemBack(enable ?: true)
                result.success(null)
            }

            GET_BOTTOM_NAVIGATION_HEIGHT -> {
                // The height is converted to Double before replying, so the Dart side always
                // receives a floating-point number.
                val height = delegate.getBottomNavigationHeight().toDouble()
                result.success(height)
            }

            GET_ON_BOARDING_WITH_SURVEY_INTERESTS_GENDER -> {
                delegate.getOnBoardingWithSurveyInterestsGender(result)
            }

            SET_HOME_BALLOON_TIP_HIDDEN -> {
                // Only a bare Boolean true hides the tip. null, false or a value of any other type
                // all pass false.
                delegate.setHomeBalloonTipHidden(args == true)
                result.success(null)
            }

            GET_VERSION_TEXT -> {
                // The reply is sent from the callback once the delegate supplies the text. A null
                // or empty text becomes an error reply.
                delegate.getVersionText { versionText ->
                    if (versionText.isNotNullOrEmpty()) {
                        result.success(versionText)
                    } else {
                        result.error("", "Version text is null or Empty", null)
                    }
                }
            }

            GET_SHOULD_MIGRATE_CONSENT_FLAG -> {
                val shouldMigrate = delegate.getShouldMigrateConsentFlag()
                result.success(shouldMigrate)
            }

            SET_SHOULD_MIGRATE_CONSENT_FLAG -> {
                val shouldMigrate: Boolean? = call.argument("shouldMigrateConsentFlag")
                // The flag is written only when a Boolean is present. A missing flag leaves the
                // stored value alone, and success is still reported.
                shouldMigrate?.let { delegate.setShouldMigrateConsentFlag(it) }
                result.success(null)
            }

            GET_FIREBASE_INSTANCE_ID -> {
                // The ID is produced asynchronously and replied to inside the callback. A null or
                // empty ID becomes an error reply.
                delegate.getFirebaseInstanceId { instanceId ->
                    if (instanceId.isNotNullOrEmpty()) {
                        result.success(instanceId)
                    } else {
                        result.error("", "Firebase Instance ID is null or Empty", null)
                    }
                }
            }

            PROCEED_LOGOUT -> {
                delegate.proceedLogout()
                result.success(null)
            }

            PROCEED_WITHDRAWAL -> {
                delegate.proceedWithdrawal(result)
            }

            WITHDRAWAL_FROM_MEMBERSHIP -> {
                delegate.withdrawalFromMembership()
                result.success(null)
            }

            START_OT_SDK -> {
                delegate.startOtSdk(result)
            }

            SHOW_OT_BANNER -> {
                delegate.showOtBanner()
                result.success(null)
            }

            RENAME_OT_PROFILE -> {
                delegate.renameOtProfile()
                result.success(null)
            }

            FETCH_EC_USER -> {
                delegate.fetchEcUser(result)
            }

            OPEN_QUALTRICS -> {
                delegate.openQualtrics()
                result.success(null)
            }

            else -> result.notImplemented()
        }
    }

    /**
     * Receives the events this handler reports to its host.
     */
    interface Listener

    /**
     * Holds the name-to-enum lookup. It takes only the MethodCall and reads no handler state.
     */
    companion object {
        @JvmStatic
        fun resolveMethod(call: MethodCall): WebBridgeMethod {
            // The tag is set on every call, just before the log line that uses it.
            Logger2.setTag("flutter-android")
            // Arguments may carry session IDs and basket tags, so only the method name is logged
            Logger2.log("PlatformMethodHandler::${call.method}")

            // This is a linear scan over all constants on every call. If two constants share a
            // methodName, the first in declaration order wins.
            val webMethod = WebBridgeMethod.values().find { it.methodName == call.method }
            // NOT_DEFINED is the fallback for an unknown name, so this function never returns null
            // and never throws for an unmatched name.
            return webMethod ?: NOT_DEFINED
        }
    }
}
