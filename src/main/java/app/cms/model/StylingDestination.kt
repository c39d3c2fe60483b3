/*
 * Navigation target for a style id that passes dest on to NavigationData.
 */
package app.cms.model

data class StylingDestination(
    val dest: String,
    val styleId: String,
    val type: AuthorType?
) : NavigationData(dest)
