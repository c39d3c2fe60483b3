/*
 * Binds a store selection screen whose header is an included layout with its own binding, and
 * passes the view model down to that header. The included binding is registered as contained, and
 * both invalidation and the pending-bindings check reach into it, so the pair acts as one unit.
 * Dirty bits are 0x1 for a header change, 0x2 for a new view model and 0x4 for a full rebind.
 * executeBindings forwards the model on 0x2 or 0x4, then calls executeBindingsOn for the header on
 * every pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

public final class StoreSelectionBinding3 extends StoreSelectionBinding2 {
  /**
   * Sized for the three mapped slots. The static block records that the root (slot 0) includes
   * view_store_selection_search, bound into slot 1.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  public StoreSelectionBinding3(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, sIncludes, sViewsWithIds));
  }

  private StoreSelectionBinding3(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView, (StoreSelectionBinding5) bindings[1]);
    TextView searchTitle = (TextView) bindings[2];
    this.dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag((Object)null);
    // the included layout's binding is contained in this one
    ViewDataBinding binding = this.header;
    if (binding != null) {
      // Rebind requests from the header are then routed through this binding.
      setContainedBinding(binding);
    }
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // The header can have work pending even when this binding has none.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 4L;
    }
    // Invalidating the header too makes a full rebind refresh the included layout.
    this.header.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0:
        return onChangeHeader((StoreSelectionBinding5) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHeader(StoreSelectionBinding5 StoreSelectionBinding5, int fieldId) {
    switch(fieldId) {
      case 0:
        synchronized(this) {
          // executeBindings never tests 0x1 itself, but the set bit keeps hasPendingBindings true
          // until the next pass.
          this.dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(StoreSelectionViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(156);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    StoreSelectionViewModel bindingValue1 /* ViewModel */ = this.viewModel;
    // A header change alone does not push the model again.
    if ((dirtyFlags & 0x6L) != 0) {
      this.header.setViewModel(bindingValue1);
    }
    // Runs on every pass so the header's own dirty state is flushed together with this binding's.
    executeBindingsOn(this.header);
  }

  static {
    String[] includedLayouts = {"view_store_selection_search"};
    // Slot 0 is the view that holds the include, slot 1 receives its binding, and the layout id
    // selects which binding class is created.
    sIncludes.setIncludes(0, includedLayouts, new int[] {1}, new int[] {R.layout.view_store_selection_search});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_title, 2);
  }
}
