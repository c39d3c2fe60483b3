/*
 * Four placement sides, with an empty companion object available for extension members.
 */
package balloon

enum class PlacementSide {
    START,
    END,
    TOP,
    BOTTOM;

    companion object
}
