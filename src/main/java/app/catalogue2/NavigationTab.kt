/*
 * Serializable enum of two navigation tabs, each paired with a string key.
 */
package app.catalogue2

import java.io.Serializable

/**
 * Navigation tab identifier.
 */
enum class NavigationTab(val key: String) : Serializable {
    HOME("home"),
    SEARCH_TAB("search_tab")
}
