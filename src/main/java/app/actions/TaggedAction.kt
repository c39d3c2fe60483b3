/*
 * Runs as an RxJava Action whose behaviour is picked by kind. Kind 19 is the only branch, so any
 * other kind returns without effect.
 */
package app.actions

import app.model.home.VideoAutoPlayOption
import app.settings2.VideoSettingFragment
import io.reactivex.functions.Action

/**
 * An action told apart by its kind. Kind 19 runs once a video auto-play option is saved: the saved
 * option becomes the only selected one and the fragment's list is redrawn.
 */
class TaggedAction(private val kind: Int, private val first: Any?, private val second: Any?) : Action {
    override fun run() {
        when (kind) {
            19 -> {
                for (option in VideoAutoPlayOption.values()) {
                    // Compares each option with first by equality, so exactly one option ends up
                    // selected when first is one of them, and none when first is anything else,
                    // null included. second must be a VideoSettingFragment, or the cast below
                    // throws.
                    option.selected = option == first
                }
                (second as VideoSettingFragment).adapter.notifyDataSetChanged()
            }
        }
    }
}
