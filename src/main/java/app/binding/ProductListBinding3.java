/*
 * Declares the views of a favorite action menu dialog (a container, a list and a title) and a
 * WishlistViewModel variable whose setter a subclass supplies. inflate() builds the binding from
 * dialog_favorite_action_menu through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.wishlist.WishlistViewModel;

public abstract class ProductListBinding3 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public WishlistViewModel viewModel;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProductListBinding3(Object obj, View rootView, LinearLayout container,
            RecyclerView recyclerView, TextView titleView) {
        // This reserves two local observable field ids, 0 and 1, with ViewDataBinding.
        super(obj, rootView, 2);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(WishlistViewModel obj);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is accepted by id here, so setViewModel() is the way to set the model.
        return false;
    }

    public static ProductListBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_favorite_action_menu, root, attachToRoot);
    }
}
