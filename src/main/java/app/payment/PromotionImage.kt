/*
 * Mutable Gson model of a promotion image: a nullable URL and integer width and height, which stay
 * 0 when their keys are absent.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class PromotionImage {

    @SerializedName("url")
    var url: String? = null

    @SerializedName("width")
    var width : Int = 0

    @SerializedName("height")
    var height : Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionImage) return false

        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        // A null url hashes to 0, as equals accepts a null url.
        var result = url?.hashCode() ?: 0
        // Ints are added unchanged. For example, a null url with width 2 and height 3 gives
        // (0*31+2)*31+3 = 65.
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "PromotionImage(url=$url, width=$width, height=$height)"
    }


}
