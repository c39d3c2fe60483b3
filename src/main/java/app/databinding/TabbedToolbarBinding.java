/*
 * Abstract binding base that holds an app bar layout, a SmartTabLayout tab strip, a toolbar and a
 * ViewPager from its layout. It declares no variables, so setVariable returns false for every id
 * and callers use the view fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class TabbedToolbarBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppBarLayout appBarLayout;
    public final SmartTabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    public TabbedToolbarBinding(Object obj, View view, AppBarLayout appBarLayout, SmartTabLayout smartTabLayout, Toolbar toolbar, ViewPager viewPager) {
        super(obj, view, 0);
        this.appBarLayout = appBarLayout;
        this.tabLayout = smartTabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
