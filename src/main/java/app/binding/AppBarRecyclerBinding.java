/*
 * Binds a layout of a coordinator root, app bar, toolbar, recycler view and description text that
 * has no layout variables, so a rebind only clears the pending flag. The public constructor
 * collects the five views into an array. The private one then hands the recycler view and toolbar
 * to the parent binding, marks the root as bound and schedules a first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

public final class AppBarRecyclerBinding extends RecyclerToolbarBinding {

  /**
   * Maps view resource ids to their slots in the array that mapBindings fills; the root sits in
   * slot 0 and needs no entry here.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  /**
   * Bit 1 is the only flag in use; the starting value of -1 keeps every bit pending until the
   * constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  public AppBarRecyclerBinding(final View root, final DataBindingComponent component) {
    this(root, component, ViewDataBinding.mapBindings(component, root, 5, null, AppBarRecyclerBinding.viewIds));
  }

  private AppBarRecyclerBinding(final View root, final DataBindingComponent component, Object[] viewIds) {
    super(component, root, (RecyclerView) viewIds[3], (Toolbar) viewIds[2]);
    final AppBarLayout appBar = (AppBarLayout) viewIds[1];
    final TextView description = (TextView) viewIds[4];
    ((CoordinatorLayout) viewIds[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  static {
    AppBarRecyclerBinding.viewIds.put(R.id.app_bar, 1);
    AppBarRecyclerBinding.viewIds.put(R.id.toolbar, 2);
    AppBarRecyclerBinding.viewIds.put(R.id.recycler_view, 3);
    AppBarRecyclerBinding.viewIds.put(R.id.description, 4);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, final Object localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}
