package app.cms.model

import java.io.Serializable

sealed class NavigationData(p: Property?) : Serializable {

    data class Property(
        val headerTitle: String? = null,
        val headerImageUrl: String? = null,
        val headerDescription: String? = null,
        val targetKey: String? = null,
        val productIds: ArrayList<ProductIdWithPriceGroup>? = null,
        val url: String? = null,
        val productId: String? = null,
        val eventCategory: String? = null,
        val eventLabel: String? = null
    ) : Serializable

    // CMS analytics category and label, "blank" when not set
    var category: String = "blank"
    /**
     * Without event data, label is "blank", e.g. a null property gives label "blank".
     */
    open val label: String = p?.eventLabel ?: "blank"

    /** The CMS type the home screen tracks a click under: the analytics category. */
    val type: String get() = category

    /** The CMS id tracked with [type]: the analytics label. */
    val id: String get() = label

    init {
        // Category is assigned here, after its "blank" initializer, so it always reflects the
        // property.
        category = p?.eventCategory ?: "blank"
    }
}
