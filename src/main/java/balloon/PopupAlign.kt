/*
 * Two popup alignment modes: anchor-based alignment or fixed alignment.
 */
package balloon

enum class PopupAlign {
    ALIGN_ANCHOR,
    ALIGN_FIXED
}
