/*
 * Selects the gender tab that matches a requested gender. It runs once, before the tab layout's
 * next draw.
 */
package app.home.banner

import com.google.android.material.tabs.TabLayout

class SelectGenderTabTask(
    layout: TabLayout,
    private val fragment: HomeFragment,
    private val gender: String?,
) : Runnable {
    override fun run() {
        // Does nothing when findGenderTab returns no match.
        val pair = HomeFragment.findGenderTab(fragment, gender) ?: return
        val tabGender = pair.gender ?: ""
        val layout = fragment.binding.genderTab
        // Scans from the last tab down and selects the first tab whose title contains the gender
        // text, ignoring case. For example, with tabs Women and Men and the gender text men, Men
        // is checked first and chosen.
        for (i in (layout.tabCount - 1) downTo 0) {
            val tab = layout.getTabAt(i) ?: continue
            val title = tab.text
            if (title != null && title.contains(tabGender, ignoreCase = true)) {
                fragment.binding.genderTab.selectTab(tab, true)
                break
            }
        }
    }
}
