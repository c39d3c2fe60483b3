/*
 * Binding for a layout whose root ConstraintLayout contains a ViewPager and binds no variables.
 * The constructor fills a two-slot view array, clears the root tag, stores itself under the
 * dataBinding tag of the view and invalidates; the scheduled executeBindings has nothing to write
 * and just resets the flags that hasPendingBindings checks. Every read and write of dirtyFlags
 * inside the methods holds the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.dorritor.ja.catalogue.R;
import app.databinding.PlaceholderBinding;

public final class PagerBinding extends PlaceholderBinding {

  public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();

  static {
    // The ViewPager id maps to slot 1; the root ConstraintLayout is slot 0.
    VIEW_ID_INDEX.put(R.id.viewPager, 1);
  }

  /**
   * Flags marking which bound fields changed since the last binding pass.
   */
  public long dirtyFlags = -1L;

  public PagerBinding(View view, DataBindingComponent bindingComponent) {
    this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEW_ID_INDEX));
  }

  private PagerBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, view);
    ViewPager viewPager = (ViewPager) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    // Asks the library to schedule executeBindings instead of running it immediately.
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
      // Nothing to apply; clearing the flags stops hasPendingBindings() reporting pending work.
      this.dirtyFlags = 0;
    }
  }
}
