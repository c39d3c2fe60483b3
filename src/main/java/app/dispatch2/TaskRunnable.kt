/*
 * Runs one of several deferred actions chosen by kind, with arg as its input and target cast to
 * the type that action needs. Kinds 2 and 3 react to audio focus changes. Kind 0 hands arg to a
 * JsonUtils listener. Kind 4 enlarges a view's touch area. Any other kind reports a system UI
 * change over a method channel. A target of the wrong type makes the cast throw ClassCastException
 * when run() executes.
 */
package app.dispatch2

import android.graphics.Rect
import android.media.AudioManager
import android.view.TouchDelegate
import android.view.View
import com.google.android.exoplayer2.AudioFocusManager
import io.flutter.plugin.platform.e_2
import media.FocusController
import network.HashUtils

class TaskRunnable(
    val target: Any,
    val arg: Int,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Any kind not listed falls to the else branch, so a new kind value needs its own case to
        // avoid being treated as a system UI change.
        when (kind) {
            2 -> {
                val controller = (target as FocusController.Listener).outer
                when (arg) {
                    // Only ducking looks at the audio attributes. When they are missing or their a
                    // value is not 1, the player gets state 3. Otherwise ducking is treated like a
                    // transient loss.
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        // attributes of type 1 are handled like a transient loss
                        val attributes = controller.audioAttributes
                        if (attributes == null || attributes.a != 1) {
                            controller.setPlayerState(3)
                        } else {
                            controller.setVolumeMultiplier(0)
                            controller.setPlayerState(2)
                        }
                    }
                    // A transient loss sets the volume multiplier to 0 and the player state to 2
                    // without abandoning focus, so a later AUDIOFOCUS_GAIN can restore playback.
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        controller.setVolumeMultiplier(0)
                        controller.setPlayerState(2)
                    }
                    // A permanent loss sets the multiplier to -1 and gives up audio focus.
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        controller.setVolumeMultiplier(-1)
                        controller.abandonAudioFocus()
                    }
                    // On gain, the player state is set to 1 before the volume multiplier goes back
                    // to 1.
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        controller.let {
                            it.setPlayerState(1)
                            it.setVolumeMultiplier(1)
                        }
                    }
                    else -> HashUtils.warn("Unknown focus change type: ", arg, "AudioFocusManager")
                }
            }
            // Follows the same branching as kind 2, but on the manager reached through
            // AudioFocusManager.a_2's outer instance. Unknown focus codes are logged as errors
            // here instead of warnings.
            3 -> {
                val manager = (target as AudioFocusManager.a_2).`this$0`
                when (arg) {
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        // attributes of type 1 are handled like a transient loss
                        val attributes = manager.d
                        if (attributes == null || attributes.a != 1) {
                            manager.d(3)
                        } else {
                            manager.b(0)
                            manager.d(2)
                        }
                    }
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        manager.b(0)
                        manager.d(2)
                    }
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        manager.b(-1)
                        manager.a()
                    }
                    AudioManager.AUDIOFOCUS_GAIN -> {
                        manager.let {
                            it.d(1)
                            it.b(1)
                        }
                    }
                    else -> HashUtils.error("Unknown focus change type: ", arg, "AudioFocusManager")
                }
            }
            // Forwards arg unchanged as the listener's value.
            0 -> {
                (target as JsonUtils.Listener).onValue(arg)
            }
            // Grows the view's hit rectangle by arg pixels on every side. For example, a hit rect
            // of (10,10)-(20,20) with arg 8 becomes (2,2)-(28,28). A negative arg shrinks it.
            4 -> {
                val view = target as View
                val rect = Rect()
                view.getHitRect(rect)
                rect.top -= arg
                rect.bottom += arg
                rect.left -= arg
                rect.right += arg
                // The parent must be a View, and it receives the delegate. Any touch delegate the
                // parent already had is replaced.
                val parent = view.getParent() as View
                parent.setTouchDelegate(TouchDelegate(rect, view))
            }
            else -> {
                val handler = (target as e_2).b
                // Checks only the bit with value 4 in arg. For example, arg 2 sends true and arg 6
                // sends false.
                if ((arg and 4) == 0) {
                    handler.b_5.channel.invokeMethod("SystemChrome.systemUIChange", listOf(true), null)
                } else {
                    handler.b_5.channel.invokeMethod("SystemChrome.systemUIChange", listOf(false), null)
                }
            }
        }
    }
}
