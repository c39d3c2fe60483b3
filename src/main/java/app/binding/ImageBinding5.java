/*
 * Abstract binding base that holds one ImageView and a SearchViewModel item, which a subclass sets
 * through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.favorite.bridge.SearchViewModel;

public abstract class ImageBinding5 extends ViewDataBinding {
    public SearchViewModel item;
    public final ImageView imageView;

    public abstract void setItem(SearchViewModel searchViewModel);

    public ImageBinding5(View root, ImageView imageView2, Object dataBindingComponent) {
        // Reorders the arguments for the ViewDataBinding constructor and reserves one observable
        // field slot.
        super(dataBindingComponent, root, 1);
        this.imageView = imageView2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
