/*
 * Holds one onboarding category choice: an Int name value, a gaLabel string and a mutable selected
 * flag, with hand-written equality.
 */
package app.model.color

public class OnboardingCategory(val categoryName: Int, val gaLabel: String, var selected: Boolean) {
    /**
     * Equality includes the mutable selected flag, so toggling it changes both equals and hashCode
     * results.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingCategory) return false

        if (categoryName != other.categoryName) return false
        if (selected != other.selected) return false
        if (gaLabel != other.gaLabel) return false

        return true
    }

    /**
     * Uses the same three fields as equals, with selected counting as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = categoryName.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + gaLabel.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the NewOnboardingCategoryBusinessModel name and an isSelected label.
        return "NewOnboardingCategoryBusinessModel(" +
                "categoryName=$categoryName, " +
                "isSelected=$selected, " +
                "gaLabel=$gaLabel)"
    }
}
