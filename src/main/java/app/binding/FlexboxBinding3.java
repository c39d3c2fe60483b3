/*
 * Holds the itemsContainer FlexboxLayout inside a ConstraintLayout root and binds no data.
 * mapBindings finds both views once and the FlexboxLayout is handed to the superclass; dirtyFlags
 * only tracks whether the first, empty bind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dorritor.ja.catalogue.R;

public final class FlexboxBinding3 extends FlexboxBinding2 {
   /**
    * Sends the itemsContainer id to slot 1 of the two-slot array; slot 0 is the root.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(R.id.itemsContainer, 1);
   }
   public FlexboxBinding3(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, viewIds));
   }

   private FlexboxBinding3(View view, DataBindingComponent component, Object[] views) {
      // Slot 1, filled through the id map above, becomes the superclass's FlexboxLayout.
      super(component, view, (FlexboxLayout)views[1]);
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
         // A single bit suffices since nothing is bound; it keeps hasPendingBindings() true until
         // executeBindings clears it.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
      // No observables are registered, so a field change never marks this binding dirty.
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
