/*
 * The five kinds of message the box distinguishes.
 */
package app.message

/** The kind of a message in the message box. */
enum class MessageType2 {
    DELIVERY,
    MEMBERSHIP,
    PURCHASE,
    EVENT,
    RECOMMEND
}
