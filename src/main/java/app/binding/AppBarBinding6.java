/*
 * Declares the data-binding class for the product search layout. It holds the app bar and the
 * nested search-input binding, and exposes abstract setters for three view models plus collapse
 * and expand hooks that a concrete subclass implements. inflate has DataBindingUtil build the view
 * tree together with its binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.favorite.bridge.ProductSearchViewState;
import app.favorite.bridge.SearchViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding6 extends ViewDataBinding {
    public ProductSearchViewState viewModel;
    public SearchViewModel contentsViewModel;
    public app.productlist.SearchViewModel keywordProductListViewModel;
    public final AppBarLayout appBar;
    public final SearchInputBindingBase searchInput;

    public static final int DEFAULT_STATE = 0;

    public abstract void onCollapse();

    public abstract void onExpand();

    public abstract void setViewModel(ProductSearchViewState productSearchViewState);

    public abstract void setContentsViewModel(SearchViewModel contentsViewModel);

    public abstract void setKeywordProductListViewModel(app.productlist.SearchViewModel keywordProductListViewModel);

    public AppBarBinding6(Object obj, View view, AppBarLayout appBarLayout, SearchInputBindingBase searchInputBindingBase) {
        // The 2 is the number of observable local-field slots ViewDataBinding reserves for this
        // binding's updateRegistration ids.
        super(obj, view, 2);
        this.appBar = appBarLayout;
        this.searchInput = searchInputBindingBase;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports that no variable id is handled at this level, so view models are
        // supplied through the typed setters rather than by id.
        return false;
    }

    public static AppBarBinding6 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so the result is cast to AppBarBinding6 on return;
        // the layout's generated binding must be of this type or the call throws
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_product_search, root, attachToRoot);
    }
}
