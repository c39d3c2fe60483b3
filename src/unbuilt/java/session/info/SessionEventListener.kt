/*
 * Callback contract for receiving each session event, implemented by SessionEventSender.
 */
package session.info

internal interface SessionEventListener {
    fun onSessionEvent(sessionEvent: SearchViewModel)
}
