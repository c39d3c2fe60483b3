/*
 * Paging metadata filled by Gson; each field stays null when its JSON key is absent.
 */
package app.response
import com.google.gson.annotations.SerializedName


class PageInfo {
    @SerializedName("count")
    val count: Int? = null
    @SerializedName("total")
    val total: Int? = null
    @SerializedName("offset")
    val offset: Int? = null
    @SerializedName("limit")
    val limit: Int? = null
}
