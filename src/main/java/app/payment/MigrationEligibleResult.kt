package app.payment

import com.google.gson.annotations.SerializedName

/**
 * The status is nullable, so handle null apart from the four states.
 */
data class MigrationEligibleResult (
    @SerializedName("eligibilityStatus")
    val eligibilityStatus: EligibilityState?
) {
    /** The status under the name the status mapper reads. */
    val eligibility: EligibilityState? get() = eligibilityStatus
}
