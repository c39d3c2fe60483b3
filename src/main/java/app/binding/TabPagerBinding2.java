/*
 * Abstract binding base for a toolbar-and-tabs screen that exposes the app bar, tab layout, title
 * text, toolbar and ViewPager as final fields, each set once in the constructor. It declares no
 * variables and observes no fields, so setVariable always returns false, and it does not link the
 * tabs to the pager.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppBarLayout appBarLayout;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    static {
        DEFAULT_VALUE = 0;
    }

    public TabPagerBinding2(Object _bindingComponent, View _root, AppBarLayout appBarLayout,
                               TabLayout tabLayout, TextView titleText, Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, 0);
        this.appBarLayout = appBarLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
