package app.iq

import com.quamenix.data.iq.entity.Bubble
import com.quamenix.data.iq.entity.Icon

// Data class for IQ configuration business model
data class LanleRioBusinessModel(
    val icon: Icon,
    val bubble: Bubble,
    val page: String,
    val cxPageName: String?
)
