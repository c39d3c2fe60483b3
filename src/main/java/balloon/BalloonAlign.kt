/*
 * Two balloon alignment modes: align to the balloon or the anchor.
 */
package balloon

enum class BalloonAlign {
    ALIGN_BALLOON,
    ALIGN_ANCHOR
}
