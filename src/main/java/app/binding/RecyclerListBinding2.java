/*
 * Binds a layout whose root is itself a RecyclerView and which has no variables, so its only work
 * is marking the list as fixed size on a full rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class RecyclerListBinding2 extends RecyclerViewBinding {
   public long dirtyFlags = -1L;

   public RecyclerListBinding2(View view, androidx.databinding.DataBindingComponent component) {
      // Only one view is mapped: slot 0, the root RecyclerView handed to the super constructor.
      super(component, view, (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
      recyclerView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 2 marks a full rebind, the only state this binding reacts to.
         dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so no change is ever reported.
      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      if ((flags & 2L) != 0L) {
         // Runs once per full rebind; later passes with no bits set leave the RecyclerView as it
         // is.
         recyclerView.setHasFixedSize(true);
      }
   }
}
