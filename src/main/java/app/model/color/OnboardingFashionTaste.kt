/*
 * Holds one onboarding fashion taste choice: Int name and image values, a gaLabel string and a
 * mutable selected flag. As a data class it also gets copy and componentN. Its equals, hashCode
 * and toString are written by hand, replacing the generated ones.
 */
package app.model.color

data public class OnboardingFashionTaste(val fashionTasteName: Int,
                                         val fashionTasteImage: Int,
                                         val gaLabel: String,
                                         var selected: Boolean) {
    /**
     * All four fields count, including selected, so toggling selection changes equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingFashionTaste) return false

        if (fashionTasteName != other.fashionTasteName) return false
        if (fashionTasteImage != other.fashionTasteImage) return false
        if (selected != other.selected) return false
        if (gaLabel != other.gaLabel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fashionTasteName.hashCode()
        // For name 5, image 7, selected true: ((5*31+7)*31+1)*31 = 155713, plus the gaLabel hash.
        result = 31 * result + fashionTasteImage
        result = 31 * result + (if (selected) 1 else 0)
        result = 31 * result + gaLabel.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the NewOnboardingFashionTasteBusinessModel name and an isSelected label.
        return "NewOnboardingFashionTasteBusinessModel(" +
                "fashionTasteName=$fashionTasteName, " +
                "fashionTasteImage=$fashionTasteImage, " +
                "isSelected=$selected, " +
                "gaLabel=$gaLabel)"
    }
}
