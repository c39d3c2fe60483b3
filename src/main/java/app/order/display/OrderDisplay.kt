/*
 * Turns order status models into display text and progress stages. Subclasses build an
 * OrderDisplayItem and decide editability. The companion holds the shared helpers: getDeliveryType
 * maps the model's method type to a DeliveryType, and getDeliveryStage combines that type with the
 * status and sub-status into a stage number. The format functions build labelled strings from
 * resources, reading timestamps as seconds and formatting them in the region time zone with the
 * app locale. Most formatters return an empty string when a required input is null.
 */
package app.order.display

import android.content.Context
import app.orderstatus.DateFilterType
import app.orderstatus.DeliveryLocation
import app.orderstatus.OrderPickupStatus
import app.orderstatus.OrderStatus
import app.orderstatus.OrderStatusItemBusinessModel
import app.settings.CountryCode
import app.settings.JpConfig2
import app.settings.UiState
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.getRegionTimeZone
import com.dorritor.ja.catalogue.view.widget.PriceView
import lf.appLocale as currentLocale
import extensions.countryCode as getCountryCode
import region.RegionConfig as AppSettings
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implementations supply per-item content and the edit rule, while the companion functions need no
 * instance.
 */
abstract class OrderDisplay {

  abstract fun buildContent(item: OrderStatusItemBusinessModel, context: Context,
                            featureFlagsConfiguration: UiState): OrderDisplayItem

  abstract fun isEditable(item: OrderStatusItemBusinessModel): Boolean

  companion object {

    /**
     * HOME depends on the feature flag: it is SHIP when isHomeDeliveryShipping() is true and
     * SHIP_US otherwise. CVS, STORE and EU_PUDO all count as PICKUP. A null or any other method
     * type gives null, which getDeliveryStage treats as not pickup.
     */
    fun getDeliveryType(model: OrderStatusItemBusinessModel, featureFlagsConfiguration: UiState): DeliveryType? {
      return when (model.methodType) {
        null -> null
        app.orderstatus.DeliveryType.HOME -> if (featureFlagsConfiguration.isHomeDeliveryShipping()) DeliveryType.SHIP else DeliveryType.SHIP_US
        app.orderstatus.DeliveryType.MAIL -> DeliveryType.SHIP
        app.orderstatus.DeliveryType.CVS, app.orderstatus.DeliveryType.STORE, app.orderstatus.DeliveryType.EU_PUDO -> DeliveryType.PICKUP
        else -> null
      }
    }

    // Progress stage of the order: -1 when the status does not fit the delivery type, 0 when the status is unknown
    fun getDeliveryStage(model: OrderStatusItemBusinessModel, featureFlagsConfiguration: UiState): Int {
      // Stages run from 1 to 4, and the branches are tested in order with the first match
      // returned. For example, SHIPMENT_CONFIRMED with ARRIVE_WAIT gives 2 for PICKUP and -1 for
      // SHIP.
      val deliveryType = getDeliveryType(model, featureFlagsConfiguration)
      val orderStatus = model.status
      val subStatus = model.orderSubStatus

      // Every provisional and accepted-order status, including a cancelled provisional order, is
      // stage 1 whatever the delivery type.
      if (orderStatus == OrderStatus.PROVISIONAL_ORDER) { //　仮注文
        return 1
      } else if (orderStatus == OrderStatus.PROVISIONAL_ORDER_CANCEL) {
        return 1
      } else if (orderStatus == OrderStatus.ORDER_ACCEPTANCE) { // 本注文
        return 1
      } else if (orderStatus == OrderStatus.ORDER_PENDING) { // 本注文
        return 1
      } else if (orderStatus == OrderStatus.ORDER_CONFIRMATION) { // 本注文
        return 1
      } else if (orderStatus == OrderStatus.SHIPMENT_PENDING) {
        // Pickup orders move to stage 2 as soon as shipment is pending, while other types stay at
        // 1 until shipment is ordered.
        return if (deliveryType == DeliveryType.PICKUP) {
          2
        } else 1
      } else if (orderStatus == OrderStatus.SHIPMENT_ORDER_WAIT) {
        return 2
      } else if (orderStatus == OrderStatus.SHIPMENT_ORDERED) { //指示済み
        return 2
      } else if (orderStatus == OrderStatus.SHIPMENT_CONFIRMED && subStatus == OrderPickupStatus.NONE) { //　出荷済み
        // With no sub-status, a shipped order is stage 3 for SHIP, SHIP_US or a null type. Pickup
        // stays at 2 and only reaches 3 at RECEIVABLE or PARTLY_RECEIVED_COMPLETE.
        return if (deliveryType == DeliveryType.PICKUP) {
          2
        } else 3
      } else if (orderStatus == OrderStatus.SHIPMENT_CONFIRMED && subStatus == OrderPickupStatus.ARRIVE_WAIT) { //　出荷済み
        // This sub-status and the two that follow are staged only for PICKUP; any other type, null
        // included, gets -1.
        return if (deliveryType == DeliveryType.PICKUP) { // ピックアップ/引き取り/到着待ち
          2
        } else -1
      } else if (orderStatus == OrderStatus.SHIPMENT_CONFIRMED && subStatus == OrderPickupStatus.RECEIVABLE) { // 出荷済み
        return if (deliveryType == DeliveryType.PICKUP) {
          3
        } else -1
      } else if (orderStatus == OrderStatus.SHIPMENT_CONFIRMED && subStatus == OrderPickupStatus.PARTLY_RECEIVED_COMPLETE) { // 出荷済み
        return if (deliveryType == DeliveryType.PICKUP) {
          // ピックアップ/引き取り/一部受け取り済み
          3
        } else -1
      } else if (orderStatus == OrderStatus.DELIVERY_COMPLETED && subStatus == OrderPickupStatus.NONE) { //配達済
        // A null type and PICKUP both give -1 here, so only SHIP and SHIP_US reach stage 4 on
        // plain delivery completion.
        return deliveryType?.let {
          if (deliveryType == DeliveryType.SHIP || deliveryType == DeliveryType.SHIP_US) {
            // 出荷済み/配送/受け取り済み
            4
          } else -1
        } ?: -1
      } else if (orderStatus == OrderStatus.DELIVERY_COMPLETED && subStatus == OrderPickupStatus.RECEIVED_COMPLETE) { //配達済
        // Pickup reaches 4 only once the sub-status is RECEIVED_COMPLETE.
        return if (deliveryType == DeliveryType.PICKUP) { // ピックアップ/引き取り/受け取り済み
          4
        } else -1
      }
      // Reached for any unlisted status, and for SHIPMENT_CONFIRMED or DELIVERY_COMPLETED paired
      // with a sub-status not handled above.
      return 0
    }

    fun formatDeliveryPlanningDate(toDate: Long?, fromDate: Long?, context: Context): String {
      return when {
        // Both bounds are required. fromDate fills the first slot of the range template and toDate
        // the second.
        toDate != null && fromDate != null -> context.getString(R.string.text_deliverydate) + ": " +
                context.getString(R.string.text_delivery_planning_date, formatDate(context, fromDate), formatDate(context, toDate))
        else -> ""
      }
    }

    fun formatDateTime(date: Long?, context: Context): String {
      return when {
        date != null -> {
          val locale = context.currentLocale()
          val sdf = SimpleDateFormat(context.getString(R.string.text_app_date_time_format), locale)
          sdf.timeZone = getRegionTimeZone()
          // Input is in seconds, and multiplying by 1000 gives the milliseconds SimpleDateFormat
          // expects, so 1700000000 becomes 1700000000000.
          sdf.format(date * 1000)
        }
        else -> ""
      }
    }

    fun formatDate(context: Context, date: Long): String {
      val locale = context.currentLocale()
      // This uses the same seconds-to-milliseconds conversion as formatDateTime but with the
      // date-only pattern. The date parameter is non-null, so callers check for null first.
      val sdf = SimpleDateFormat(context.getString(R.string.text_app_date_format), locale)
      sdf.timeZone = getRegionTimeZone()
      return sdf.format(Date(date * 1000))
    }

    /**
     * "HH" is the 0 to 23 hour, so 13:05 and 01:05 print differently.
     */
    fun formatTime(context: Context, time: Long): String {
      val locale = context.currentLocale()
      // The pattern is fixed rather than read from resources, so only the locale and time zone
      // vary.
      val sdf = SimpleDateFormat("HH:mm", locale)
      sdf.timeZone = getRegionTimeZone()
      return sdf.format(Date(time * 1000))
    }

    fun formatDeliveryDate(toDate: Long?, fromDate: Long?, dateFilterType: DateFilterType?, context: Context): String {
      // All three inputs must be present; otherwise the result is empty even when one date alone
      // could be shown.
      return if (toDate != null && fromDate != null && dateFilterType != null) {
        when (dateFilterType) {
          DateFilterType.NONE -> formatDeliveryPlanningDate(toDate, fromDate, context)
          // Only toDate is shown, and fromDate is ignored.
          DateFilterType.DATE -> context.getString(R.string.text_deliverydate) + ": " + formatDate(context, toDate)
          // The template receives the date of toDate, then the time of toDate, then the time of
          // fromDate, in that order.
          DateFilterType.TIME -> context.getString(R.string.text_deliverydate) + ": " +
                  context.getString(R.string.text_delivery_planning_time_and_date_range,
                          formatDate(context, toDate),
                          formatTime(context, toDate),
                          formatTime(context, fromDate))
          // The time of fromDate is paired with the full date and time of toDate. formatDateTime
          // cannot return empty here because toDate is already checked as non-null.
          DateFilterType.DATETIME -> context.getString(R.string.text_deliverydate) + ": " +
                  context.getString(R.string.text_delivery_planning_date,
                          formatTime(context, fromDate),
                          formatDateTime(toDate, context))
        }
      } else {
        ""
      }
    }

    fun formatOrderNumberPrimary(orderNum: String, featureFlagsConfiguration: UiState): String {
      // The format string comes from the UI state, and orderNum is passed as its single format
      // argument.
      return String.format(featureFlagsConfiguration.orderNumberPrimaryFormat(), orderNum)
    }

    fun formatOrderNumberSecondary(orderNum: String, featureFlagsConfiguration: UiState): String {
      return String.format(featureFlagsConfiguration.orderNumberSecondaryFormat(), orderNum)
    }

    fun formatPickupStore(context: Context, storeName: String?, location: String?): String {
      var formattedPickupStore = ""
      // A null or empty store name falls back to a localized chain name when location matches one
      // of the three ToggleScreen chains, and to the raw location otherwise. For example, a null
      // name with location "X" that matches no chain yields "X".
      val finalStoreName: String? = when (storeName) {
        null, "" -> {
          val storeNameId = when (location) {
            // Pickup店を設定されていない場合
            ToggleScreen.LAWSON.location -> ToggleScreen.LAWSON.resourceId
            ToggleScreen.FAMILYMART.location -> ToggleScreen.FAMILYMART.resourceId
            ToggleScreen.SEVENELEVEN.location -> ToggleScreen.SEVENELEVEN.resourceId

            else -> null
          }
          when {
            storeNameId != null -> context.getString(storeNameId)
            else -> location
          }
        }
        else -> storeName
      }

      // Nothing is shown when the name and location are both null or empty.
      if (!finalStoreName.isNullOrEmpty()) {
        formattedPickupStore = context.getString(R.string.text_pickup_store) + ": " + finalStoreName
      }
      return formattedPickupStore
    }

    fun formatPickupDueDate(pickupDate: Long?, context: Context): String {
      // run binds the due date as this. A null pickupDate skips the block, and the elvis operator
      // returns an empty string.
      return pickupDate?.run {
        context.getString(R.string.text_app_pickup_due_date) + ": " + formatDate(context, this)
      } ?: ""
    }

    fun formatOrderTotal(orderTotal: Double, currencyCode: String, context: Context): String {
      // The currency code selects how PriceView formats the amount, and the Double total is passed
      // to it as a Float.
      return context.getString(R.string.text_app_order_total) + ": " +
              PriceView.CurrencyCode.formatPrice(currencyCode, context.resources, orderTotal.toFloat())
    }

    fun formatOrderQuantity(quantity: Int?, context: Context): String {
      // A quantity of 0 is still shown, and only null gives an empty string.
      return when (quantity) {
        null -> ""
        else -> context.getString(R.string.text_app_order_quantity) + ": " + quantity
      }
    }

    fun formatUnattendedDeliveryLocation(deliveryLocation: DeliveryLocation?, context: Context): String {
      var formattedUnattendedDeliveryLocation = ""

      if (deliveryLocation != null) {
        // The line appears only for the JP country code and only when a location is set; in every
        // other case the result is empty.
        if (AppSettings.regionPreferences.getCountryCode() == CountryCode.JP) {
          formattedUnattendedDeliveryLocation = context.getString(R.string.text_app_unattended_delivery_location)
          val location = when (deliveryLocation) {
            DeliveryLocation.FRONT_DOOR -> context.getString(R.string.text_unattended_delivery_location_front_door)
            DeliveryLocation.DELIVERY_BOX -> context.getString(R.string.text_unattended_delivery_location_delivery_box)
            DeliveryLocation.BICYCLE_BASKET -> context.getString(R.string.text_unattended_delivery_location_bicycle_basket)
            DeliveryLocation.METER_BOX -> context.getString(R.string.text_unattended_delivery_location_meter_box)
            DeliveryLocation.GARAGE -> context.getString(R.string.text_unattended_delivery_location_garage)
            DeliveryLocation.STORAGE -> context.getString(R.string.text_unattended_delivery_location_storage)
            DeliveryLocation.RECEPTION -> context.getString(R.string.text_unattended_delivery_location_reception)
            else -> ""
          }
          // A location outside the listed cases maps to an empty value, so the result is the label
          // followed by ": " and nothing else.
          formattedUnattendedDeliveryLocation += ": $location"
        }
      }
      return formattedUnattendedDeliveryLocation
    }

    fun shouldShowDeliveryNotice(model: OrderStatusItemBusinessModel, featureFlagsConfiguration: UiState): Boolean {
      // True only when the UI state is JpConfig2.
      val isJapanStore = featureFlagsConfiguration is JpConfig2
      // A null flag counts as false, so the notice needs both JpConfig2 and an explicit true flag.
      val hasReturnExistenceFlag = model.returnExistenceFlag ?: false

      return isJapanStore && hasReturnExistenceFlag
    }
  }
}
