// Stand-in for fragnav's FragNavTransactionOptions (com.ncapdevi.fragnav; no registry serves it): how one fragment transaction is animated and committed.
package com.ncapdevi.fragnav

import android.view.View
import androidx.fragment.app.FragmentTransaction

/**
 * Snapshots a Builder's settings as read-only values; sharedElements gets its own list copy, so
 * editing the Builder after build() leaves built options unchanged.
 */
class FragNavTransactionOptions(builder: Builder) {

    val sharedElements: List<Pair<View, String>> = builder.sharedElements.toList()
    val transition: Int = builder.transition
    val enterAnimation: Int = builder.enterAnimation
    val exitAnimation: Int = builder.exitAnimation
    val popEnterAnimation: Int = builder.popEnterAnimation
    val popExitAnimation: Int = builder.popExitAnimation
    val transitionStyle: Int = builder.transitionStyle
    val tag: String? = builder.tag
    val backStackName: String? = builder.backStackName
    val allowStateLoss: Boolean = builder.allowStateLoss
    val addToBackStack: Boolean = builder.addToBackStack
    val allowReordering: Boolean = builder.allowReordering

    class Builder {
        var sharedElements: MutableList<Pair<View, String>> = ArrayList()
        var transition: Int = FragmentTransaction.TRANSIT_NONE
        var enterAnimation: Int = 0
        var exitAnimation: Int = 0
        var popEnterAnimation: Int = 0
        var popExitAnimation: Int = 0
        var transitionStyle: Int = 0
        var tag: String? = null
        var backStackName: String? = null
        var allowStateLoss: Boolean = false
        var addToBackStack: Boolean = false
        var allowReordering: Boolean = false

        /** [allowReordering] under the name some callers use. */
        var k: Boolean
            get() = allowReordering
            set(value) {
                allowReordering = value
            }

        fun build(): FragNavTransactionOptions = FragNavTransactionOptions(this)
    }
}
