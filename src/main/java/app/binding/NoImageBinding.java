/*
 * Binding for a layout of a root ConstraintLayout holding a no_image ImageView, with no bound
 * variables. Construction maps the views into a two-slot array, clears the root's tag, registers
 * itself on the view and calls invalidateAll; executeBindings then only consumes the pending flag.
 * The single dirtyFlags word, read and written under the instance lock inside these methods, is
 * the only state they share.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dorritor.ja.catalogue.R;

public final class NoImageBinding extends BareBinding {

  public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();

  static {
    // Puts the no_image view in slot 1 of the mapped array; slot 0 is the root.
    VIEW_ID_INDEX.put(R.id.no_image, 1);
  }

  /**
   * Flags marking which bound fields changed since the last binding pass.
   */
  public long dirtyFlags = -1L;

  public NoImageBinding(View view, DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_ID_INDEX));
  }

  private NoImageBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view);
    ImageView noImage = (ImageView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Resetting to 0x1 replaces the initial -1 with the single bit used here.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // nothing is bound; only clear the pending flags
    synchronized(this) {
      // Clearing the flags makes hasPendingBindings() report no pending bindings afterwards.
      this.dirtyFlags = 0;
    }
  }
}
