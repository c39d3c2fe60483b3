/*
 * No-argument callback that forwards the activity and tab fixed at construction to
 * HomeActivity.selectTab.
 */
package com.dorritor.ja.catalogue.view.mobile.home

import app.settings.NavigationTab

class SelectTabAction(private val activity: HomeActivity, private val tab: NavigationTab) : () -> Unit {
    override fun invoke() {
        HomeActivity.selectTab(activity, tab)
    }
}
