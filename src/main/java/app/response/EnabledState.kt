/*
 * Gson maps JSON strings "1" and "0" to an enabled flag.
 */
package app.response
import com.google.gson.annotations.SerializedName


enum class EnabledState(val enabled: Boolean) {
    @SerializedName("1") ENABLE(true),
    @SerializedName("0") DISABLE(false)
}
