/*
 * Holds one onboarding gender choice as an Int name value plus a mutable selected flag, with
 * equality over both.
 */
package app.model.color

public class OnboardingGender(val genderName: Int, var selected: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingGender) return false

        if (genderName != other.genderName) return false
        if (selected != other.selected) return false

        return true
    }

    /**
     * For genderName 3 and selected true, the hash is 3*31+1 = 94; with false it is 93.
     */
    override fun hashCode(): Int {
        var result = genderName.hashCode()
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NewOnboardingGenderBusinessModel(genderName=$genderName, isSelected=$selected)"
    }
}
