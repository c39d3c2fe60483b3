/*
 * Gson model of a mapping response: a status fixed to "ok" by the constructor, plus a
 * MappingResult. Equality, hashing and printing cover both fields.
 */
package app.mapping

import com.google.gson.annotations.SerializedName

class Mapping(result: MappingResult) {



    /**
     * Instances built through the constructor always carry "ok"; no constructor parameter can
     * change it.
     */
    @SerializedName("status")
    private val status: String = "ok"



    @SerializedName("result")
    private val result: MappingResult = result

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Mapping) return false

        if (status != other.status) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = status.hashCode()
        // Combines the two field hashes with the usual 31 multiplier, so objects that are equal
        // under equals get equal hashes.
        result1 = 31 * result1 + result.hashCode()
        return result1
    }

    override fun toString(): String {
        return "Mapping(status=$status, result=$result)"
    }
}
