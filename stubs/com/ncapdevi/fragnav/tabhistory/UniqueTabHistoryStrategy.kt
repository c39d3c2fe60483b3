// Stand-in for fragnav's UniqueTabHistoryStrategy (com.ncapdevi.fragnav.tabhistory; no registry serves it): back at a tab's root returns to the tab used before it, each tab once in the history.
package com.ncapdevi.fragnav.tabhistory

import com.ncapdevi.fragnav.FragNavSwitchController

class UniqueTabHistoryStrategy(val switchController: FragNavSwitchController) {

    private val history = ArrayList<Int>()

    /** Records [index] as the newest tab; an earlier visit of the same tab is dropped. */
    fun onSwitchTab(index: Int) {
        history.remove(index)
        history.add(index)
    }

    /** Leaves the newest tab and gives the one before it, or null when there is none. */
    fun popTab(): Int? {
        if (history.size < 2) return null
        history.removeAt(history.size - 1)
        return history.last()
    }

    fun clear() = history.clear()

    fun saveTo(): ArrayList<Int> = ArrayList(history)

    fun restore(saved: List<Int>) {
        history.clear()
        history.addAll(saved)
    }
}
