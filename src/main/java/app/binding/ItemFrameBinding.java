/*
 * Concrete binding for a layout whose root is a single FrameLayout with no bound variables.
 * Construction tags the root with this binding and schedules a rebind. executeBindings has nothing
 * to apply and only clears the dirty flag, so hasPendingBindings turns false after the first pass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ItemFrameBinding extends FrameBinding {
  public long dirtyFlags;

  public ItemFrameBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // Slot 0 is both the root and the frame passed to the parent.
    super(bindingComponent, root, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1,  null, null)[0] );
    this.dirtyFlags = -1;
    frame.setTag(null);

    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
