/*
 * Both the press and the release of Enter are consumed, so the view never gets the Enter key, but
 * the callback fires only once, on release.
 */
package com.dorritor.ja.catalogue.ext

import android.view.KeyEvent
import android.view.View

/**
 * Key listener of the search fields: the Enter key is consumed, and its release hands on to the
 * listener's [Callback.onAction]; other keys go on to the view.
 */
class KeyListenerAdapter(private val listener: Callback) : View.OnKeyListener {

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER) return false
        if (event.action == KeyEvent.ACTION_UP) listener.onAction()
        return true
    }
}
