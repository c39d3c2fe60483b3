/*
 * Holds the views of a product list layout (a title, a container, a list and an image), together
 * with the list presenter that subclasses bind through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import productlist.BaseProductListPresenter;

public abstract class ListBinding5 extends ViewDataBinding {
    public static final int defaultKey = 0;
    public final ConstraintLayout container;
    public final ImageView imageView;
    public BaseProductListPresenter model;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    public abstract void setModel(BaseProductListPresenter productListViewModel);

    public ListBinding5(Object bindingComponent, View view, TextView titleView, ConstraintLayout container, RecyclerView recyclerView, ImageView imageView) {
        // 3 is the number of observable local fields a subclass may register.
        super(bindingComponent, view, 3);
        this.titleView = titleView;
        this.container = container;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
