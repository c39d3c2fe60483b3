/*
 * Enumerates registration statuses, each carrying its lowercase string value.
 */
package app.domain

enum class RegistrationStatus(val value: String) {
    UNLINKED("unlinked"),
    REGISTERED("registered"),
    UNREGISTERED("unregistered");

}
