/*
 * Lists five balloon animation kinds, from NONE through OVERSHOOT, in declaration order.
 */
package balloon

enum class BalloonAnimation {
    NONE,
    ELASTIC,
    FADE,
    CIRCULAR,
    OVERSHOOT
}
