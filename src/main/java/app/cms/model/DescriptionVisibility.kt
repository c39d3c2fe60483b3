/*
 * A callable that returns true only when the source has a non-empty video URL.
 */
package app.cms.model

class DescriptionVisibility(
    val source: VideoPlusTextData
) : () -> Boolean {

    override fun invoke(): Boolean = when {
        source.videoUrl.isNotEmpty() -> true
        else -> false
    }
}
