/*
 * Plain enum of three entry points, carrying no values or strings.
 */
package jsbridge

enum class EntryPoint {
    ONBOARDING,

    SETTING,

    WITHDRAW,
}
