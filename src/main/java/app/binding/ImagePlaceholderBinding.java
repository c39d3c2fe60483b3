/*
 * Abstract base binding for the product placeholder cell. It has five image views and no
 * variables, and setVariable always returns false. Static bind and inflate create it for that
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public abstract class ImagePlaceholderBinding extends ViewDataBinding {
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;

    public ImagePlaceholderBinding(Object _bindingComponent, View _root, ImageView button8, ImageView button9, ImageView button10, ImageView bottom, ImageView header4) {
        super(_bindingComponent, _root, 0);
        this.image1 = button8;
        this.image2 = button9;
        this.image3 = button10;
        this.image4 = bottom;
        this.image5 = header4;
    }

    /**
     * Binds an existing view using the default component. The cast assumes the view was inflated
     * from cell_product_placeholder.
     */
    public static ImagePlaceholderBinding bind(View view) {
        // Reading the mapper makes sure its class is initialised before binding.
        DataBinderMapperImpl mapper = androidx.databinding.g_2.a;
        return (ImagePlaceholderBinding) ViewDataBinding.bind(null, view, R.layout.cell_product_placeholder);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Inflates the placeholder layout under root and attaches it only when attachToRoot is true.
     * The result type is inferred from the return type.
     */
    public static ImagePlaceholderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.cell_product_placeholder, root, attachToRoot);
    }
}
