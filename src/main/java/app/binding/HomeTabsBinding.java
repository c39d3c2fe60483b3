/*
 * Base binding for a tabbed home layout that holds twelve views, four of them nested bindings
 * (ListProgressBinding, ListBinding5, TitleImageBinding, PriceRowBinding), plus three view model
 * variables. Each variable has an abstract setter for the subclass and a getter that returns its
 * field, which is null until assigned. Tab strip, pager, swipe refresh and two recycler views are
 * kept as plain final references.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.productlist.SearchViewModel;
import app.productlist.ProductSearchViewModel;

import home.GlobalNavViewModel;

public abstract class HomeTabsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ProductSearchViewModel mProductSearchViewModel;
    public SearchViewModel mSearchViewModel;
    public GlobalNavViewModel mGlobalNavViewModel;
    public final LinearLayout tabContainer;
    public final ListProgressBinding progressBinding;
    public final ConstraintLayout contentContainer;
    public final ListBinding5 listBinding;
    public final TitleImageBinding titleImageBinding;
    public final PriceRowBinding priceRowBinding;
    public final RecyclerView recyclerView;
    public final LinearLayout bottomContainer;
    public final RecyclerView secondRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    static {
        DEFAULT_VALUE = 0;
    }

    public HomeTabsBinding(Object _bindingComponent, View _root
        , LinearLayout tabContainer
        , ListProgressBinding progressBinding
        , ConstraintLayout contentContainer
        , ListBinding5 listBinding
        , TitleImageBinding titleImageBinding
        , PriceRowBinding priceRowBinding
        , RecyclerView recyclerView
        , LinearLayout bottomContainer
        , RecyclerView secondRecyclerView
        , SwipeRefreshLayout swipeRefreshLayout
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        // Reserves eight observable slots for the subclass; ids passed to updateRegistration must
        // stay below 8, the size of the listener array.
        super(_bindingComponent, _root, 8);
        this.tabContainer = tabContainer;
        this.progressBinding = progressBinding;
        this.contentContainer = contentContainer;
        this.listBinding = listBinding;
        this.titleImageBinding = titleImageBinding;
        this.priceRowBinding = priceRowBinding;
        this.recyclerView = recyclerView;
        this.bottomContainer = bottomContainer;
        this.secondRecyclerView = secondRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setGlobalNavViewModel(GlobalNavViewModel globalNavViewModel);

    public GlobalNavViewModel getGlobalNavViewModel() {
        return mGlobalNavViewModel;
    }

    /**
     * The two search variables use different types and separate fields, so each must be set on its
     * own.
     */
    public abstract void setSearchViewModel(SearchViewModel searchViewModel);

    public SearchViewModel getSearchViewModel() {
        return mSearchViewModel;
    }

    public abstract void setProductSearchViewModel(ProductSearchViewModel productSearchViewModel);

    public ProductSearchViewModel getProductSearchViewModel() {
        return mProductSearchViewModel;
    }

    /**
     * Returns false for every id, so setting a variable by id through this class has no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
