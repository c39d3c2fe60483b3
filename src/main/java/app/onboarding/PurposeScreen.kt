/*
 * Two plain constants with no fields, told apart only by identity.
 */
package app.onboarding

/** Whether the SMS check may be tried now, or is blocked for the rest of the day. */
enum class PurposeScreen {
    OK,
    BLOCKED
}
