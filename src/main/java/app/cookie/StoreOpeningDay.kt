/*
 * Ordinals run from SUN at 0 through SAT at 6, then HOL at 7.
 */
package app.cookie

/** A day of a store's opening hours: the seven weekdays and public holidays (HOL). */
enum class StoreOpeningDay {
    SUN,
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
    HOL
}
