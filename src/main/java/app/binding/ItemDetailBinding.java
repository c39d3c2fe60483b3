/*
 * Abstract holder for an item layout with a title text view and an icon view. The constructor
 * takes the root first and the local component last, and setVariable rejects every id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleView;

  public final View iconView;

  public ItemDetailBinding(View root, View iconView,
                    TextView titleView, Object localComponent) {
    super(localComponent, root, 0);
    this.titleView = titleView;
    this.iconView = iconView;
  }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
