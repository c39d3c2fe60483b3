/*
 * Abstract data-binding base for a selectable price row: it keeps final references to a check box,
 * an image, a custom price view, a name text and the row's ConstraintLayout, and declares no
 * variables.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.view.widget.PriceView;

public abstract class PriceItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;
  public final ImageView imageView;
  public final PriceView priceView;
  public final TextView nameView;
  public final ConstraintLayout layoutRoot;

  public PriceItemBinding(Object bindingComponent, View root,  CheckBox checkBox,  ImageView imageView,  PriceView priceView,  TextView nameView,  ConstraintLayout layoutRoot) {
    // One observable local field is reserved here, unlike the other bases that pass zero.
    super(bindingComponent, root, 1);
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.priceView = priceView;
    this.nameView = nameView;
    this.layoutRoot = layoutRoot;
  }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
