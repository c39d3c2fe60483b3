/*
 * Serializable value of an optional target key, gender key and title, each defaulting to null.
 */
package app.productlist

import java.io.Serializable

data class ProductPickupList(
    val targetKey: String? = null,
    val genderKey: String? = null,
    val title: String? = null
) : Serializable
