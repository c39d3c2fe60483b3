package app.review2

import java.io.Serializable

/**
 * Serializable, so every property type must stay serializable. The age range is a nullable Int
 * here, not the AgeRange enum, and the like and report flags are never null.
 */
data class ReviewItem(
    val ageRange: Int?,
    val comment: String?,
    val fit: Int?,
    val gender: String?,
    val location: String?,
    val name: String?,
    val rate: Int?,
    val title: String?,
    val createDate: Long?,
    val id: Int?,
    val bvId: Int?,
    val fitRating: Int?,
    val purchasedSize: String?,
    val ageGroup: String?,
    val heightRange: String?,
    val weightRange: String?,
    val footSize: String?,
    val helpfulCount: Int?,
    val userCanLike: Boolean,
    val userCanReport: Boolean,
    val isIncentivized: Boolean
) : Serializable {
    /**
     * The review's values under the names that its cell binding reads (set once, at construction): the rating,
     * the date, the title and comment, the reviewer's name, location and purchased size, and the age group as a
     * ready label.
     */
    @JvmField val rating: Int? = rate
    @JvmField val date: Long? = createDate
    @JvmField val subtitleText: String? = title
    @JvmField val captionText: String? = comment
    @JvmField val secondaryText: String? = name
    @JvmField val footerText: String? = location
    @JvmField val actionText: String? = purchasedSize
    @JvmField val ageRangeLabel: String? = ageGroup

    /** [id] under the name the review list mapper reads. */
    val reviewId: Int? get() = id
}
