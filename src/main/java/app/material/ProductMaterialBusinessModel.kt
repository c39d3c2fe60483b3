/*
 * Immutable product material record: a cached flag plus text fields for ids, names, descriptions,
 * care, composition, sizing and representative color and flag. Equality, hashing and copy come
 * from the data class over all fields.
 */
package app.material

/**
 * Only countriesOfOrigin, manufacturerInformation and importerInformation may be null.
 */
data class ProductMaterialBusinessModel(
    val cached: Boolean,
    val l1Id: String,
    val name: String,
    val careInstruction: String,
    val composition: String,
    val genderName: String,
    val id: String,
    val longDescription: String,
    val shortDescription: String,
    val sizeChartUrl: String,
    val sizeInformation: String,
    val washingInformation: String,
    val catchCopy: String,
    val representativeColorCode: String,
    val representativeFlagCode: String,
    val representativeFlagId: String,
    val representativeFlagName: String,
    val l1Ids: String,
    val designInformation: String,
    val extraInformation: String,
    val countriesOfOrigin: String?,
    val manufacturerInformation: String?,
    val importerInformation: String?
)
