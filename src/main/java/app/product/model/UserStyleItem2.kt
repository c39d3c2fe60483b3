/*
 * Holds a style ID, image URL, user info and favorite flag, which is false by default.
 */
package app.product.model

import com.quamenix.data.product.entity.UserInfo

data class UserStyleItem2(
    val styleId: String,
    val imageUrl: String,
    val userInfo: UserInfo,
    val isFavorite: Boolean = false
)
