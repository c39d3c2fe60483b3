package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

/**
 * Binding for a layout with a single RecyclerView and no bound variables.
 */
public final class RecyclerBinding5 extends RecyclerBinding4 {
   public long dirtyFlags;

   public RecyclerBinding5(View view, DataBindingComponent component) {
      super(component, view, (RecyclerView)ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
      // All bits set until invalidateAll() narrows them, so hasPendingBindings() reports pending work from the start.
      this.dirtyFlags = -1L;
      this.recyclerView.setTag((Object)null);
      // Tagging the root lets the view be matched back to this binding later.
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
         // Bit 1 is the only flag this layout uses; it stands for a full initial pass.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
      // No observables are registered, so no change is ever reported.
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
