// Stands in for material's BottomNavigationMenuView under its obfuscated name: the bottom bar's row of items, with the
// item-shift setting that BottomNavView reads and sets.
package app.bottomnav;

public class BottomNavMenuView {
    public boolean horizontalTranslationEnabled;

    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        horizontalTranslationEnabled = enabled;
    }
}
