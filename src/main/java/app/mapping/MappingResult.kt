/*
 * Result part of a mapping: a sections list that starts empty and is compared, hashed and printed
 * by its contents.
 */
package app.mapping

import com.google.gson.annotations.SerializedName

class MappingResult {

    /**
     * Elements are typed Any, so Gson fills them with its generic maps, lists, strings, numbers
     * and booleans.
     */
    @SerializedName("sections")
    private val sections: List<Any> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MappingResult) return false

        if (sections != other.sections) return false

        return true
    }

    override fun hashCode(): Int {
        return sections.hashCode()
    }

    override fun toString(): String {
        return "MappingResult(sections=$sections)"
    }
}
