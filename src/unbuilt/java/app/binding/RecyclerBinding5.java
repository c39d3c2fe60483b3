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
      super(component, view, (RecyclerView)ViewDataBinding.a0(component, view, 1, null, null)[0]);
      // All bits set until W() narrows them, so O() reports pending work from the start.
      this.dirtyFlags = -1L;
      this.recyclerView.setTag((Object)null);
      // Tagging the root lets the view be matched back to this binding later.
      view.setTag(R.id.dataBinding, this);
      this.W();
   }

   @Override
   public final boolean O() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void W() {
      synchronized(this) {
         // Bit 1 is the only flag this layout uses; it stands for a full initial pass.
         this.dirtyFlags = 1L;
      }
      this.c0();
   }

   @Override
   public final boolean b0(Object sender, int localFieldId, int fieldId) {
      // No observables are registered, so no change is ever reported.
      return false;
   }

   // Nothing is bound in this layout; only the pending flags are cleared.
   @Override
   public final void w() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }
}
