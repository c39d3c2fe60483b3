/*
 * Carries a category block's taxonomy business model and selected gender, plus a taxonomy label
 * that callers can set after construction.
 */
package app.cms.model

import app.search2.SearchSuggestion
import app.search2.TaxonomyBusinessModel
import app.cms.block.BlockData

class CategoryData(val taxonomyBusinessModel: TaxonomyBusinessModel? = null) : BlockData() {
    val selectedGender: String? = null
    var taxonomyLabel: SearchSuggestion? = null

    /**
     * Equality and the hash use only the taxonomy model and the gender, so setting taxonomyLabel
     * never changes either of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryData) return false
        if (taxonomyBusinessModel != other.taxonomyBusinessModel) return false
        if (selectedGender != other.selectedGender) return false

        return true
    }

    override fun hashCode(): Int {
        var result = taxonomyBusinessModel?.hashCode() ?: 0
        result = 31 * result + (selectedGender?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CategoryData(taxonomyBusinessModel=$taxonomyBusinessModel, selectedGender=$selectedGender)"
    }
}
