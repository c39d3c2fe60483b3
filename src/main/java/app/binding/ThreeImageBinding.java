/*
 * Holds three image views of a layout, reserving no observable slots and binding no variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageBinding  extends ViewDataBinding {
  public final ImageView imageView1;
  public final ImageView imageView2;
  public final ImageView imageView3;
  public ThreeImageBinding(Object component, View v, ImageView imageView1, ImageView imageView2, ImageView imageView3) {
    super(component, v, 0);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
  }

    /**
     * Rejects every variable id, so nothing can be set through the generic path.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
