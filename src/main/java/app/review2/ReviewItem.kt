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
) : Serializable
