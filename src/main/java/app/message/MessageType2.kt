package app.message

/** What a message is about (the message list's kinds). */
enum class MessageType2 {
    DELIVERY,
    MEMBERSHIP,
    PURCHASE,
    EVENT,
    RECOMMEND
}
