/*
 * Maps a fragment to the simple name of its runtime class, so each subclass reports its own name.
 */
package com.dorritor.ja.catalogue.ext

import androidx.fragment.app.Fragment

internal object FragmentNameMapper : (Fragment) -> String {
    override fun invoke(p1: Fragment): String {
        return p1.javaClass.simpleName
    }
}
