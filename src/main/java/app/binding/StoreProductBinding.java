/*
 * Abstract binding for a store product row. It holds title, image, price and subtitle views and a
 * StoreListProductViewModel field that subclasses set through setViewModel. It registers six
 * observable slots with ViewDataBinding, and setVariable here rejects every variable id by
 * returning false.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.screen.storeproduct.StoreListProductViewModel;

public abstract class StoreProductBinding extends ViewDataBinding {

    public final TextView title;

    public final ImageView image;

    public final TextView price;

    public final TextView subtitle;

    public StoreListProductViewModel viewModel;

    public StoreProductBinding(Object bindingComponent, View view, TextView textView, ImageView imageView, TextView textView1, TextView textView2) {
        super(bindingComponent, view, 6);
        this.title = textView;
        this.image = imageView;
        this.price = textView1;
        this.subtitle = textView2;
    }

    public abstract void setViewModel(StoreListProductViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
