/*
 * Adapts a lambda to TabLayout's tab listener: only a new selection calls it, and reselecting or
 * unselecting a tab does nothing.
 */
package com.dorritor.ja.catalogue.ext

import com.google.android.material.tabs.TabLayout

internal class TabSelectedAdapter(private val onTabSelected: (TabLayout.Tab) -> Unit) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(p0: TabLayout.Tab) = Unit

    override fun onTabUnselected(p0: TabLayout.Tab) = Unit

    override fun onTabSelected(p0: TabLayout.Tab): Unit = onTabSelected.invoke(p0)
}
