/*
 * Immutable value holding a message id, a transition string and the sameIdWithLastMessage flag.
 */
package push

data class MessageReceiveBusinessModel(val sameIdWithLastMessage: Boolean,
                                       val messageId: String?,
                                       val transition: String?)
