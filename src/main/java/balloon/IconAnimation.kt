/*
 * Lists five icon animation kinds, from NONE through ROTATE, in declaration order.
 */
package balloon

enum class IconAnimation {
    NONE,
    HEARTBEAT,
    SHAKE,
    BREATH,
    ROTATE
}
