/*
 * A callable that returns true only when the source has a non-empty image URL.
 */
package app.cms.model

class TitleVisibility(
    val source: VideoPlusTextData
) : () -> Boolean {

    override fun invoke(): Boolean = when {
        source.imageUrl.isNotEmpty() -> true
        else -> false
    }
}
