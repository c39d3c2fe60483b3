/*
 * Abstract binding base for a pull-to-refresh product list layout. It exposes the RecyclerView,
 * content container and SwipeRefreshLayout, and holds a page-state presenter and a navigation view
 * model for subclasses to bind. Subclasses implement the two setters; the base setVariable accepts
 * no id and returns false.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import productlist.BaseProductListPresenter;
import home.GlobalNavViewModel;

public abstract class SwipeListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    public final SwipeRefreshLayout refreshLayout;
    public BaseProductListPresenter pageState;
    public GlobalNavViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public SwipeListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
                               LinearLayout contentLayout, SwipeRefreshLayout refreshLayout) {
        // Reserves two local observable-field slots for subclasses to register through
        // updateRegistration.
        super(_bindingComponent, _root, 2);
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPageState(BaseProductListPresenter pageState);

    public abstract void setViewModel(GlobalNavViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
