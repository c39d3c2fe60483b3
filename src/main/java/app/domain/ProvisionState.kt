/*
 * Enumerates provisioning states with their text forms, one predicate per state and a transition
 * rule.
 */
package app.domain

enum class ProvisionState(val text: String) {
    ENABLE("enable"),
    UNREGISTERED("unregistered"),
    BLOCKED("blocked"),
    DISABLE("disable");

    fun isBlocked(): Boolean = this == BLOCKED

    fun isDisabled(): Boolean = this == DISABLE

    fun isEnabled(): Boolean = this == ENABLE

    fun isUnregistered(): Boolean = this == UNREGISTERED

    /**
     * DISABLE stays DISABLE whatever is passed; every other state moves to the given provision.
     */
    fun moveNext(provision: ProvisionState): ProvisionState {
        return when (this) {
            ENABLE -> provision
            DISABLE -> DISABLE
            BLOCKED -> provision
            UNREGISTERED -> provision
        }
    }

    companion object {
        fun fromText(text: String): ProvisionState {
            // Matching is case-sensitive, and anything unmatched becomes UNREGISTERED, so "Enable"
            // yields UNREGISTERED.
            return ProvisionState.values().firstOrNull { it.text == text } ?: UNREGISTERED
        }
    }
}
