/*
 * Converts an order-detail API response into OrderDetailBusinessModel. It totals product
 * quantities while mapping the items and formats the delivery dates. Missing strings and lists are
 * replaced with empty values, so the number, item list and store id and name are never null.
 */
package app.orders

import app.orderstatus.Items2
import app.orderstatus.OrderDetailBusinessModel
import app.orderstatus.OrderStatusDeliveryBop
import app.orderstatus.PickUpStore2
import app.orderstatus.Products2
import app.response.Converter
import com.quamenix.data.common.entity.SPAResponseT
import com.quamenix.data.order.entity.OrderDetailResult
import tp.formatDate

/**
 * OrderDetailMapper
 *
 */
class OrderDetailMapper : Converter<OrderDetailBusinessModel, SPAResponseT<OrderDetailResult>> {

    override fun convert(entity: SPAResponseT<OrderDetailResult>): OrderDetailBusinessModel {
        // The total is added up inside the map below, as a side effect. A null quantity counts as
        // 0 but stays null in Products2. For example, quantities 2, null and 3 give 5.
        var productQTY = 0
        // A null result or item list gives null here. An item whose products are null becomes
        // Items2(null).
        val entries = entity.result?.items?.let { items ->
            items.map { item ->
                Items2(item.products?.map { product ->
                    productQTY += product.quantity ?: 0
                    Products2(product.quantity, product.image)
                })
            }
        }

        // Missing items become an empty list, so the model always holds a list.
        val itemsList: List<Items2> = entries ?: emptyList()

        val from1 = entity.result?.delivery?.deliveryDateFrom
        val to = entity.result?.delivery?.deliveryDateTo
        // formatDate runs only on non-null dates, and both the raw and the formatted values are
        // kept.
        val deliveryBop = OrderStatusDeliveryBop(
                deliveryDateFrom = from1,
                deliveryDateFromText = from1?.formatDate(),
                deliveryDateToText = to?.formatDate(),
                deliveryDateTo = to
        )

        // id and name default to "", but pickupLocation may stay null.
        val pickUpStore = PickUpStore2(
                id = entity.result?.pickUpStore?.id ?: "",
                name = entity.result?.pickUpStore?.name ?: "",
                pickupLocation = entity.result?.pickUpStore?.pickupLocation
        )

        val resultUp = OrderDetailBusinessModel(
                no = entity.result?.no ?: "",
                items = itemsList,
                delivery = deliveryBop,
                pickUpStore = pickUpStore,
                totalQuantity = productQTY
        )

        return resultUp
    }

}
