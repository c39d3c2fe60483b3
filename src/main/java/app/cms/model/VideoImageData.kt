/*
 * Describes an image, optionally with a video, alt text, looping and player settings, plus mutable
 * dimensions. The validity flags are recomputed from width and height on each read. Equality
 * covers all nine constructor values, the mutable ones included.
 */
package app.cms.model

import video.player.VideoPlayerData

class VideoImageData(
    val imageUrl : String,
    val videoUrl: String = "",
    val altText: String = "",
    val loop: Boolean = false,
    var width: Int? = null,
    var height: Int? = null,
    var calculatedHeight: Int? = null,
    val videoPlayerData: VideoPlayerData = VideoPlayerData(),
    val type: String? = null
) {

    /**
     * Evaluated on every read, so later changes to width update isWidthValid.
     */
    private val widthValid: Boolean
        get() = (width ?: 0) > 0

    /**
     * True only for a positive width: null becomes 0 and fails, -5 also fails, and 320 passes.
     */
    val isWidthValid: Boolean
        get() = widthValid

    /**
     * Evaluated like widthValid, so a height set after the first read is reflected.
     */
    private val heightValid: Boolean
        get() = (height ?: 0) > 0

    /**
     * Height follows the same rule, so a null or zero height reports false.
     */
    val isHeightValid: Boolean
        get() = heightValid

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VideoImageData) return false
        if (imageUrl != other.imageUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (altText != other.altText) return false
        if (loop != other.loop) return false
        // width, height and calculatedHeight are vars, so setting them after the object has been
        // placed in a hash-based collection changes its hash.
        if (width != other.width) return false
        if (height != other.height) return false
        if (calculatedHeight != other.calculatedHeight) return false
        if (videoPlayerData != other.videoPlayerData) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable fields hash to 0 when null, which matches equals, since equals treats two nulls
        // as equal.
        var result = imageUrl.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + altText.hashCode()
        result = 31 * result + (if (loop) 1 else 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (calculatedHeight?.hashCode() ?: 0)
        result = 31 * result + videoPlayerData.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VideoImageData(imageUrl=$imageUrl, videoUrl=$videoUrl, altText=$altText, loop=$loop, width=$width, height=$height, calculatedHeight=$calculatedHeight, videoPlayerData=$videoPlayerData, type=$type)"
    }

}
