/*
 * Each call() reads the integer under one fixed key of the repository's local preferences, so
 * nothing is cached and every subscription sees the current stored value.
 */
package app.lanlerio

import java.util.concurrent.Callable

/**
 * What [LanleRioRepositoryImpl.reload] reads when subscribed to: the stored close count of the chatbot's
 * speech bubble, 0 when none is stored ([kind] 0, the only task the repository asks for).
 */
class ReloadConfigTask(private val repository: LanleRioRepositoryImpl<*>, private val kind: Int) : Callable<Int> {
    override fun call(): Int = repository.localStore.preferences.getInt("type_iq_speech_bubble_close_counter", 0)
}
