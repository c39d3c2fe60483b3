/*
 * Logs a tab-click analytics event through the model of the adapter's host, which is cast to
 * MainScreenBinding2, and names the tab by its position. When that model is null, nothing is
 * logged.
 */
package com.dorritor.ja.catalogue.ext

import com.google.android.material.tabs.TabLayout
import app.binding.MainScreenBinding2
import app.catalogue.binding.ExtAdapter
import app.message.HomeTab

internal class TabSelectedTracker(private val handler: ExtAdapter) : (TabLayout.Tab) -> Unit {
    override fun invoke(tab: TabLayout.Tab) {
        (handler.host as MainScreenBinding2).model?.apply {
            // The label depends on position: the FOR_YOU position gives tab_for_you, the WHATS_NEW
            // position gives tab_whats_new, and any other position gives order_status.
            firebaseAnalyticsManager.logUaEvent(
                "message_box",
                "click_tab",
                when (tab.position) {
                    HomeTab.FOR_YOU.position -> "tab_for_you"
                    HomeTab.WHATS_NEW.position -> "tab_whats_new"
                    else -> "order_status"
                }
            )
        }
    }
}
