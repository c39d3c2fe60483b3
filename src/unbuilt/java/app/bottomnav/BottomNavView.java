/*
 * A bottom navigation view that reports a limit of five items and settles its own height during
 * measurement. Turning horizontal item translation on or off is passed to its menu view and then
 * refreshed through the presenter. The deprecated listener setters and interfaces forward to the
 * item-based listener API of the base class.
 */
package app.bottomnav;

import navigation.BottomNavigationBase;

public final class BottomNavView extends BottomNavigationBase {
    @Override
    public int getMaxItemCount() {
        // This value is the upper bound on menu items that the base class reads through this
        // override.
        return 5;
    }

    @Override
    public final void onMeasure(int i, int i2) {
        int suggestedMinimumHeight = getSuggestedMinimumHeight();
        // When the parent did not fix the height, it is forced
        // to the minimum height plus vertical padding, but never above the offered size.
        if (MeasureSpec.getMode(i2) != MeasureSpec.EXACTLY && suggestedMinimumHeight > 0) {
            // For example, under AT_MOST 200 with a minimum height of 56 and padding of 8 top and
            // 8 bottom, the spec becomes EXACTLY min(200, 72) = 72.
            i2 = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(i2), suggestedMinimumHeight + getPaddingBottom() + getPaddingTop()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(i, i2);
    }

    public void setItemHorizontalTranslationEnabled(boolean z) {
        // The menu view must be a BottomNavMenuView, or this cast throws ClassCastException.
        BottomNavMenuView bottomNavMenuView = (BottomNavMenuView) getMenuView();
        // Does nothing when the value is unchanged.
        if (bottomNavMenuView.horizontalTranslationEnabled != z) {
            bottomNavMenuView.setItemHorizontalTranslationEnabled(z);
            // The presenter is asked to refresh only after the menu view holds the new flag.
            getPresenter().updateMenuView(false);
        }
    }

    @Deprecated
    public void setOnNavigationItemReselectedListener(OnReselectListener onReselectListener) {
        // OnReselectListener extends OnItemReselectedListener, so the listener is passed through
        // as it is.
        setOnItemReselectedListener(onReselectListener);
    }

    @Deprecated
    public void setOnNavigationItemSelectedListener(OnSelectListener onSelectListener) {
        setOnItemSelectedListener(onSelectListener);
    }

    @Deprecated
    public interface OnReselectListener extends OnItemReselectedListener {
    }

    @Deprecated
    public interface OnSelectListener extends OnItemSelectedListener {
    }
}
