/*
 * Gson maps JSON "0" to MALE and "1" to FEMALE, with matching ints.
 */
package app.response
import com.google.gson.annotations.SerializedName


enum class Gender(val value: Int) {
    @SerializedName("0") MALE(0),
    @SerializedName("1") FEMALE(1);

    companion object
}
