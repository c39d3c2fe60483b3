package analytics

import java.io.Serializable
import app.validation.b_2

/**
 * Payload of an analytics push from a web page. Every field is nullable, so a partial payload
 * still builds and each reader must handle absent values.
 */
data class AnalyticsWebData(
  @b_2("event")
  val event: String?,

  @b_2("pageType")
  val pageType: String?,

  @b_2("pageTitle")
  val pageTitle: String?,

  @b_2("pageUrlPath")
  val pageUrlPath: String?,

  @b_2("ecommerce")
  val ecommerce: Ecommerce?,

  @b_2("useId")
  val useId: String?,

  @b_2("billingZipCode")
  val billingZipCode: String?,

  @b_2("paymentMethod")
  val paymentMethod: String?,

  @b_2("paymentType")
  val paymentType: String?,

  @b_2("shippingMethod")
  val shippingMethod: String?,

  @b_2("shippingSpeed")
  val shippingSpeed: String?,

  @b_2("shippingZipCode")
  val shippingZipCode: String?,

  @b_2("visitorLoginState")
  val visitorLoginState: String?,

  @b_2("previousPageExists")
  val previousPageExists: String?,

  @b_2("eventAction")
  val eventAction: String?,

  @b_2("eventCategory")
  val eventCategory: String?,

  @b_2("eventLabel")
  val eventLabel: String?
) : Serializable {

  /**
   * True only on an exact, case-sensitive match; a null eventAction gives false.
   */
  fun checkOneClickPayment() = eventAction == ONE_CLICK_PAYMENT_ACTION

  class Ecommerce(
    @b_2("purchase")
    val purchase: Purchase?,

    @b_2("currencyCode")
    val currencyCode: String?
  ) : Serializable

  /**
   * Products may be null or empty; consumers that take the first product must handle neither being
   * present.
   */
  class Purchase(
    @b_2("actionField")
    val actionField: ActionField?,

    @b_2("products")
    val products: Array<Product>?
  ) : Serializable

  /**
   * Money values stay strings as received, so no numeric parsing or rounding happens here.
   */
  class ActionField(
    @b_2("disCount")
    val discount: String?,

    @b_2("id")
    val orderId: String?,

    @b_2("revenue")
    val revenue: String?,

    @b_2("revenue_without_discount")
    val revenueWithoutDiscount: String?,

    @b_2("revenue_without_tax")
    val revenueWithoutTax: String?,

    @b_2("shipping")
    val shipping: String?,

    @b_2("tax")
    val tax: String?,

    @b_2("coupon")
    val coupon: String?
  ) : Serializable

  /**
   * Only quantity and price are typed as numbers; every other field stays a string.
   */
  class Product(
    @b_2("id")
    val productId: String?,

    @b_2("name")
    val productName: String?,

    @b_2("dimension1")
    val dimension1: String?,

    @b_2("dimension2")
    val dimension2: String?,

    @b_2("dimension3")
    val dimension3: String?,

    @b_2("metric1")
    val metric1: String?,

    @b_2("metric2")
    val metric2: String?,

    @b_2("metric3")
    val metric3: String?,

    @b_2("quantity")
    val quantity: Int?,

    @b_2("price")
    val price: Float?,

    @b_2("category")
    val category: String?
  ) : Serializable

  companion object {
    private const val ONE_CLICK_PAYMENT_ACTION = "1click_uniqlopay"
  }
}
