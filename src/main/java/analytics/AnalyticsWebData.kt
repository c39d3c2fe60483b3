/*
 * Holds a web page's analytics payload as Gson maps it from JSON. It carries page fields, the
 * visitor's login state and optional ecommerce data, nested as Ecommerce, then Purchase, then an
 * ActionField with order totals and an array of Product. Every field is nullable, so a key missing
 * from the JSON leaves null rather than failing. All the classes implement Serializable, so the
 * whole tree can be written with Java serialization.
 */
package analytics

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class AnalyticsWebData(
  @SerializedName("event")
  val event: String?,

  @SerializedName("pageType")
  val pageType: String?,

  @SerializedName("pageTitle")
  val pageTitle: String?,

  @SerializedName("pageUrlPath")
  val pageUrlPath: String?,

  @SerializedName("ecommerce")
  val ecommerce: Ecommerce?,

  @SerializedName("useId")
  val useId: String?,

  @SerializedName("billingZipCode")
  val billingZipCode: String?,

  @SerializedName("paymentMethod")
  val paymentMethod: String?,

  @SerializedName("paymentType")
  val paymentType: String?,

  @SerializedName("shippingMethod")
  val shippingMethod: String?,

  @SerializedName("shippingSpeed")
  val shippingSpeed: String?,

  @SerializedName("shippingZipCode")
  val shippingZipCode: String?,

  @SerializedName("visitorLoginState")
  val visitorLoginState: String?,

  @SerializedName("previousPageExists")
  val previousPageExists: String?,

  @SerializedName("eventAction")
  val eventAction: String?,

  @SerializedName("eventCategory")
  val eventCategory: String?,

  @SerializedName("eventLabel")
  val eventLabel: String?
) : Serializable {

  /**
   * True only when eventAction equals the one-click payment constant exactly; a null action gives
   * false.
   */
  fun checkOneClickPayment() = eventAction == ONE_CLICK_PAYMENT_ACTION

  class Ecommerce(
    @SerializedName("purchase")
    val purchase: Purchase?,

    @SerializedName("currencyCode")
    val currencyCode: String?
  ) : Serializable

  class Purchase(
    @SerializedName("actionField")
    val actionField: ActionField?,

    @SerializedName("products")
    val products: Array<Product>?
  ) : Serializable

  /**
   * Totals stay strings as received, and the JSON keys "disCount" and "id" land in discount and
   * orderId.
   */
  class ActionField(
    @SerializedName("disCount")
    val discount: String?,

    @SerializedName("id")
    val orderId: String?,

    @SerializedName("revenue")
    val revenue: String?,

    @SerializedName("revenue_without_discount")
    val revenueWithoutDiscount: String?,

    @SerializedName("revenue_without_tax")
    val revenueWithoutTax: String?,

    @SerializedName("shipping")
    val shipping: String?,

    @SerializedName("tax")
    val tax: String?,

    @SerializedName("coupon")
    val coupon: String?
  ) : Serializable

  /**
   * Unlike the string amounts in ActionField, quantity and price are numeric, and the JSON keys
   * "id" and "name" fill productId and productName.
   */
  class Product(
    @SerializedName("id")
    val productId: String?,

    @SerializedName("name")
    val productName: String?,

    @SerializedName("dimension1")
    val dimension1: String?,

    @SerializedName("dimension2")
    val dimension2: String?,

    @SerializedName("dimension3")
    val dimension3: String?,

    @SerializedName("metric1")
    val metric1: String?,

    @SerializedName("metric2")
    val metric2: String?,

    @SerializedName("metric3")
    val metric3: String?,

    @SerializedName("quantity")
    val quantity: Int?,

    @SerializedName("price")
    val price: Float?,

    @SerializedName("category")
    val category: String?
  ) : Serializable

  companion object {
    /**
     * Matched exactly, case included, against eventAction.
     */
    private const val ONE_CLICK_PAYMENT_ACTION = "1click_uniqlopay"
  }
}
