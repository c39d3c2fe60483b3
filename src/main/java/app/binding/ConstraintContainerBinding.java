/*
 * Data binding for a layout whose only mapped view is a ConstraintLayout root. With no variables
 * or observables, dirtyFlags only records whether the first, empty bind is still pending.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ConstraintContainerBinding extends PlainBinding2 {
   public long dirtyFlags;
   public ConstraintContainerBinding(View view, DataBindingComponent component) {
      // One slot holds the root ConstraintLayout; no id map is passed because no child view is
      // referenced.
      this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, null));
   }

   private ConstraintContainerBinding(View view, DataBindingComponent component, Object[] views) {
      super(view, component);
      // All bits set until invalidateAll() narrows them, so hasPendingBindings() reports pending work from the start.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)views[0]).setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // A single bit is enough because nothing is bound; any non-zero value keeps
         // hasPendingBindings() true until executeBindings runs.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
      // No observables are registered, so no field change can dirty this binding.
      return false;
   }

   // Nothing is bound in this layout; only the pending flags are cleared.
   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
