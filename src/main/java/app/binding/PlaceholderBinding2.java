/*
 * Binds a layout made of one plain view, kept as divider, with no variables or observable fields.
 * After mapping, the view's tag is cleared and this binding is attached to the root. Each
 * executeBindings pass only resets the dirty flags, which is enough for hasPendingBindings to
 * report false.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class PlaceholderBinding2 extends PlainViewBinding {
  public long dirtyFlags;

  public PlaceholderBinding2(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    super(bindingComponent, rootView, (View) ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null)[0]);
    this.dirtyFlags = -1L;
    this.divider.setTag((Object)null);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // One bit marks the full rebind, and no other bit is used.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }
}
