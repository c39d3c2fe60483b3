/*
 * Binds a layout made of a single frame layout that has no variables or observed fields, so there
 * is nothing to compute. The constructor keeps the frame, registers this binding on the root view
 * and requests a first pass. executeBindings only clears the dirty flags, which makes
 * hasPendingBindings report false.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class FrameBinding3 extends FrameLayoutBinding {
  public long dirtyFlags;

  public FrameBinding3(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    super(bindingComponent, rootView, (FrameLayout) ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null)[0]);
    this.dirtyFlags = -1L;
    this.frameLayout.setTag((Object)null);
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
      // 0x1 is the only bit, and nothing reads it.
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
