/*
 * Base binding for a screen with a toolbar, a tab layout, a view pager and a recycler view inside
 * a container. It is fed by a Boolean flag and a home view model through abstract setters, and
 * reserves two observable slots.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.home.HomeViewModel2;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedListBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final RecyclerView recyclerView;

    public final TabLayout tabLayout;

    public final Toolbar toolbar;

    public final ViewPager viewPager;

    /**
     * Boxed, so null is possible alongside true and false.
     */
    public Boolean flag;

    public HomeViewModel2 model;

    public TabbedListBinding(Object _bindingComponent, View _root,
                             ConstraintLayout container, RecyclerView recyclerView, TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, 2);
        this.container = container;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setFlag(Boolean flag);

    public abstract void setModel(HomeViewModel2 model);

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is accepted by id, so the flag and model are set only through their setters.
        return false;
    }
}
