/*
 * Bindable state for one promotion banner; it starts with an empty image and link and is hidden.
 */
package app.home2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

data class PromotionBanner(
        val image: ObservableField<String> = ObservableField(""),
        val url: ObservableField<String> = ObservableField(""),
        val visible: ObservableBoolean = ObservableBoolean(false)
)
