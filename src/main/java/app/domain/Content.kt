/*
 * Pairs an optional link URL with an optional image URL.
 */
package app.domain

data class Content(
        val linkUrl: String?,
        val imageUrl: String?
)
