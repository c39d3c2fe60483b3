/*
 * Pairs each pickup chain's API value with a display string, so a location from the API can be
 * matched against location to find the name.
 */
package app.order.display

import app.orderstatus.ConvenienceStore
import com.dorritor.ja.catalogue.R

/** The convenience store chains an order can be picked up at: the location the API sends and the chain's name. */
enum class ToggleScreen(val location: String, val resourceId: Int) {
    /**
     * The location is taken from ConvenienceStore's apiVal, so both enums carry the same value for
     * a chain.
     */
    LAWSON(ConvenienceStore.LAWSON.apiVal, R.string.text_app_order_pickup_store_lawson),
    FAMILYMART(ConvenienceStore.FAMILY_MART.apiVal, R.string.text_app_order_pickup_store_family_mart),
    SEVENELEVEN(ConvenienceStore.SEVEN_ELEVEN.apiVal, R.string.text_app_order_pickup_store_seven_eleven)
}
