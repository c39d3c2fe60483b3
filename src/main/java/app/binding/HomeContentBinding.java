/*
 * Concrete binding that maps a two-slot view tree, passing the RecyclerView found under the
 * contentLayout id to HomeBinding3. Its view model setter stores nothing and executeBindings only
 * clears the dirty flags, so a rebind never changes any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public final class HomeContentBinding extends HomeBinding3 {
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Slot 0 is the root ConstraintLayout and the RecyclerView is found by id into slot 1,
      // matching the array size of 2 given to mapBindings.
      ids.put(R.id.contentLayout, 1);
   }

   public HomeContentBinding(View view, DataBindingComponent component) {
      this(view, component, bind(component, view));
   }

   private HomeContentBinding(View view, DataBindingComponent component, Object[] bindings) {
      super(component, view, (RecyclerView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   private static Object[] bind(DataBindingComponent component, View view) {
      return ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 2 only keeps hasPendingBindings true until the next executeBindings clears it.
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }

   @Override
   public final void setViewModel(HomeViewModel viewModel) {}

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }
}
