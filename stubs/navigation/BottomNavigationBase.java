// Stands in for material's NavigationBarView under its obfuscated name: the base of the bottom bar
// app.bottomnav.BottomNavView, with the members that it calls. That bar keeps no constructor (nothing builds or
// inflates it), so this stand-in takes no context.
package navigation;

import android.view.MenuItem;
import android.widget.FrameLayout;

import app.bottomnav.BottomNavMenuView;

public abstract class BottomNavigationBase extends FrameLayout {
    private final BottomNavMenuView menuView = new BottomNavMenuView();
    private final Object presenter = new Object();
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemReselectedListener onItemReselectedListener;

    protected BottomNavigationBase() {
        super(null);
    }

    public abstract int getMaxItemCount();

    public Object getMenuView() {
        return menuView;
    }

    public Object getPresenter() {
        return presenter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnItemReselectedListener(OnItemReselectedListener listener) {
        onItemReselectedListener = listener;
    }

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public interface OnItemReselectedListener {
        void onNavigationItemReselected(MenuItem item);
    }
}
