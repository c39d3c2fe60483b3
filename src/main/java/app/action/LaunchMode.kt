/*
 * DEFAULT is ordinal 0, the value before any launch is recorded.
 */
package app.action

/**
 * Which launch this is: none recorded yet, the first one, or a later one. Stored by ordinal, so
 * the order stays.
 */
enum class LaunchMode {
    DEFAULT,
    FIRST_TIME,
    NORMAL
}
