/*
 * Lists the three message tabs with their title string and delivery segment; segments 1 and 2
 * select message lists, and 3 the order view.
 */
package message

import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

enum class MessageTab(@StringRes val title: Int, val deliverySegment: Int) {

    WhatsNew(
        title = R.string.text_app_news,
        deliverySegment = 1
    ),
    ForYou(
        title = R.string.text_app_message,
        deliverySegment = 2
    ),
    OrderStatus(
        title = R.string.text_app_orders,
        deliverySegment = 3
    )
}
