/*
 * Abstract base for a screen with a toolbar, a tab indicator and a view pager, and it exposes all
 * three to callers. Subclasses must implement updateViews. The base tracks no observables and
 * accepts no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final SmartTabLayout indicator;
    public final ViewPager pager;
    public final Toolbar toolbar;

    public abstract void updateViews();

    public static final int NO_FLAG = 0;

    public TabPagerBinding(Object bindingComponent, View view, SmartTabLayout smartTabLayout, Toolbar toolbar, ViewPager viewPager) {
        super(bindingComponent, view, 0);
        this.indicator = smartTabLayout;
        this.toolbar = toolbar;
        this.pager = viewPager;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
