/*
 * Abstract base binding for a ranking list container: a SwipeRefreshLayout and a RecyclerView. It
 * holds products and paging-state variables set by subclasses and reserves three observable slots.
 * setVariable always returns false, and the static inflate builds the binding from
 * view_ranking_list_container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import productlist.BaseProductListPresenter;
import home.GlobalNavViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
    public static final int NO_FLAG;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public GlobalNavViewModel mProducts;
    public BaseProductListPresenter mPagingState;
    /**
     * gradientView3 becomes the RecyclerView and content2 the SwipeRefreshLayout.
     */
    public RefreshListBinding(Object _bindingComponent, View _root, RecyclerView gradientView3, SwipeRefreshLayout content2) {
        super(_bindingComponent, _root, 3);
        this.recyclerView = gradientView3;
        this.refreshLayout = content2;
    }

    public abstract void setProducts(GlobalNavViewModel products);

    public GlobalNavViewModel getProducts() {
        return mProducts;
    }

    public abstract void setPagingState(BaseProductListPresenter pagingState);

    public BaseProductListPresenter getPagingState() {
        return mPagingState;
    }

    static {
        // NO_FLAG is assigned in the static initializer, so it is fixed at 0 once the class is
        // loaded.
        NO_FLAG = 0;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Inflates view_ranking_list_container under root, attaching only when attachToRoot is true.
     */
    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_ranking_list_container, root, attachToRoot);
    }
}
