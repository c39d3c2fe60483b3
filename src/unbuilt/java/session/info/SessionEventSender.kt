/*
 * Each event fetches a fresh object from transportFactory and passes it a fixed name, a json tag
 * and an encoding lambda. It then passes the returned object the wrapped event and an empty
 * callback.
 */
package session.info

import ih.b_2

/**
 * SessionEventSender sends session events through the transport, encoded as JSON
 * */
internal class SessionEventSender(
    val transportFactory: b_2<s9.g_2>
) : SessionEventListener {
    override fun onSessionEvent(sessionEvent: SearchViewModel) {
        transportFactory
            .get()
            .a(
                "FIREBASE_APPQUALITY_SESSION",
                s9.b_2("json"),
                z@{ event: SearchViewModel ->
                    val result = encode(event)
                    return@z result
                }
            )
            .a(
                s9.a_2(sessionEvent, s9.d_2.DEFAULT),
                {}
            )
    }
}
