/*
 * Abstract binding for a layout with a background view, an image, a ConstraintLayout container and
 * a RecyclerView. A CaldaVelViewModel drives it through a setter that a subclass provides.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.caldavel.CaldaVelViewModel;

public abstract class ImageListBinding extends ViewDataBinding {
    public final View backgroundView;

    public final ImageView imageView;

    public final ConstraintLayout container;

    public final RecyclerView recyclerView;

    public CaldaVelViewModel viewModel;

    public ImageListBinding(Object obj, View view, View view2, ImageView imageView2, ConstraintLayout constraintLayout, RecyclerView recyclerView2) {
        // Declares two observable local fields. The root is view; view2 is the separate background
        // view.
        super(obj, view, 2);
        this.backgroundView = view2;
        this.imageView = imageView2;
        this.container = constraintLayout;
        this.recyclerView = recyclerView2;
    }

    public abstract void setViewModel(CaldaVelViewModel caldaVelViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
