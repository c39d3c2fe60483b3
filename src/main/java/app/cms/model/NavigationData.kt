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

    /** A destination named by a plain link string, carried as the property's url. */
    constructor(dest: String) : this(Property(url = dest))

    // CMS analytics category and label, "blank" when not set
    var category: String = "blank"
    /**
     * Without event data, label is "blank", e.g. a null property gives label "blank".
     */
    open val label: String = p?.eventLabel ?: "blank"

    init {
        // Category is assigned here, after its "blank" initializer, so it always reflects the
        // property.
        category = p?.eventCategory ?: "blank"
    }
}

/** The CMS type the home screen tracks a click under: the analytics category. */
val NavigationData.type: String get() = category

/** The CMS id tracked with [type]: the analytics label. */
val NavigationData.id: String get() = label
