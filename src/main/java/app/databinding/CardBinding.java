/*
 * Abstract base holding the views of three card-style layouts, with each constructor filling a
 * different subset of fields. The constructors differ in which views become container and divider:
 * an image view or a RecyclerView as container, and a text view or an image view as divider. A
 * field that a constructor does not assign stays null, so only the eight-argument form sets
 * cardView, imageFirst and imageSecond. setVariable accepts no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardBinding extends ViewDataBinding {
    public CardView cardView;
    public final View container;
    public final View divider;
    public ImageView imageFirst;
    public ImageView imageSecond;
    public final TextView title;

    /**
     * Leaves cardView, imageFirst and imageSecond null.
     */
    public CardBinding(View view, ImageView imageView, TextView textView, TextView textView2, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.title = textView;
        this.container = imageView;
        this.divider = textView2;
    }

    /**
     * Leaves cardView, imageFirst and imageSecond null.
     */
    public CardBinding(View view, TextView textView, TextView textView2, RecyclerView recyclerView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.container = recyclerView;
        this.title = textView;
        this.divider = textView2;
    }

    public CardBinding(View view, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, CardView cardView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.container = imageView;
        this.title = textView;
        this.divider = imageView2;
        this.cardView = cardView;
        this.imageFirst = imageView3;
        this.imageSecond = imageView4;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
