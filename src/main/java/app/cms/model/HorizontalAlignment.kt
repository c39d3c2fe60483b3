/*
 * Pairs alignment strings with Gravity values; START and END follow the layout direction.
 */
package app.cms.model

import android.view.Gravity

enum class HorizontalAlignment(val alignment: String, val gravity: Int) {
    LEFT("left", Gravity.START),
    CENTER("center", Gravity.CENTER),
    RIGHT("right", Gravity.END);

    companion object
}
