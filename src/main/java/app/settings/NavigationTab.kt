/*
 * Bottom navigation tabs, each with a position index, a tag string, an analytics label and a
 * Flutter tab name.
 */
package app.settings

enum class NavigationTab(val index: Int, val tag: String, val firebaseAnalyticsLabel: String, val flutterTabName: String) {
    HOME(0, "navigation_home_tab", "home", "home"),
    WISHLIST(1, "navigation_wishlist_tab", "wishlist", "wishlist"),
    NOTIFICATION(2, "navigation_notification_tab", "message_box", "message"),
    MEMBERSHIP(3, "navigation_membership_tab", "membership", "member");

    companion object {
        /**
         * Linear search over values(); an index that matches no tab, such as 7 or -1, falls back
         * to HOME.
         */
        fun fromIndex(index: Int): NavigationTab {
            NavigationTab.values().forEach{ if (it.index == index) return it }
            return HOME
        }
    }
}
