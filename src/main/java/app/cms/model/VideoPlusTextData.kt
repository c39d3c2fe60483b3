/*
 * Holds one video-with-text block: layout, image and video URLs, size, loop flag, button, text,
 * price and flag, all fixed at construction. As a plain class it writes its own equals, hashCode
 * and toString over every constructor property plus calculatedHeight and videoPlayerData, so
 * blocks with the same content compare equal. The two lazy ratio flags are left out of all three
 * and are derived only from width and height.
 */
package app.cms.model

import app.cms.block.BlockData
import video.player.VideoPlayerData

class VideoPlusTextData(
    val layout: TileLayout,
    val imageUrl: String,
    val videoUrl: String,
    val altText: String,
    val loop: Boolean,
    val width: Int?,
    val height: Int?,
    val displayViewItemButton: Boolean?,
    val viewItemButtonText: String?,
    val title: String,
    val description: String,
    val price: String?,
    val priceColor: Int?,
    val flag: String?,
    val flagColor: Int?,
) : BlockData() {

    /**
     * Always null, since it is a val with no other assignment, yet it still takes part in equals,
     * hashCode and toString.
     */
    val calculatedHeight: Int? = null
    /**
     * A new VideoPlayerData(0) for each instance; because equals and hashCode include it, two
     * blocks with the same fields are equal only if VideoPlayerData itself compares by value.
     */
    val videoPlayerData = VideoPlayerData(0)

    /**
     * True only when width and height are both present and non-zero, so 640 by 0 or a null height
     * gives false; the test runs on the first read of value and the result is kept.
     */
    val lazyImageRatio = lazy {
        width != null && height != null && width != 0 && height != 0
    }

    /**
     * Same test as lazyImageRatio, held as its own lazy value and computed separately on first
     * read.
     */
    val lazyVideoRatio = lazy {
        width != null && height != null && width != 0 && height != 0
    }

    /**
     * Compares field by field and returns false at the first difference; the lazy ratio flags are
     * not compared, as they follow from width and height.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoPlusTextData) return false
        if (layout != other.layout) return false
        if (imageUrl != other.imageUrl) return false
        if (videoUrl != other.videoUrl) return false
        if (altText != other.altText) return false
        if (loop != other.loop) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (calculatedHeight != other.calculatedHeight) return false
        if (videoPlayerData != other.videoPlayerData) return false
        if (displayViewItemButton != other.displayViewItemButton) return false
        if (viewItemButtonText != other.viewItemButtonText) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (price != other.price) return false
        if (priceColor != other.priceColor) return false
        if (flag != other.flag) return false
        if (flagColor != other.flagColor) return false
        return true
    }

    /**
     * Folds the same fields as equals, in the same order, as 31 * result + hash, using 0 for null
     * and 1 or 0 for loop, so equal blocks hash alike.
     */
    override fun hashCode(): Int {
        var result = layout.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + videoUrl.hashCode()
        result = 31 * result + altText.hashCode()
        result = 31 * result + (if (loop) 1 else 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (calculatedHeight?.hashCode() ?: 0)
        result = 31 * result + videoPlayerData.hashCode()
        result = 31 * result + (displayViewItemButton?.hashCode() ?: 0)
        result = 31 * result + (viewItemButtonText?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (priceColor?.hashCode() ?: 0)
        result = 31 * result + (flag?.hashCode() ?: 0)
        result = 31 * result + (flagColor?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the label NewVideoPlusTextData followed by every field that equals compares.
     */
    override fun toString(): String {
        return "NewVideoPlusTextData(layout=" + layout + ", imageUrl=" + imageUrl + ", videoUrl=" + videoUrl +
            ", altText=" + altText + ", loop=" + loop + ", width=" + width + ", height=" + height +
            ", calculatedHeight=" + calculatedHeight + ", videoPlayerData=" + videoPlayerData +
            ", displayViewItemButton=" + displayViewItemButton + ", viewItemButtonText=" + viewItemButtonText +
            ", title=" + title + ", description=" + description + ", price=" + price +
            ", priceColor=" + priceColor + ", flag=" + flag + ", flagColor=" + flagColor + ")"
    }
}
