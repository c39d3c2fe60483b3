package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

/**
 * Binds a lone RecyclerView. Its only work is to set it to a fixed size on the first bind.
 */
public final class RecyclerListBinding2 extends RecyclerViewBinding {
   public long dirtyFlags = -1L;

   public RecyclerListBinding2(View view, androidx.databinding.DataBindingComponent component) {
      // The root view itself is slot 0, the RecyclerView.
      super(component, view, (RecyclerView) ViewDataBinding.a0(component, view, 1, null, null)[0]);
      recyclerView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      W();
   }

   @Override
   public final boolean O() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void W() {
      synchronized (this) {
         // Bit 2 is the first-bind bit and makes w() call setHasFixedSize.
         dirtyFlags = 2L;
      }
      c0();
   }

   @Override
   public final boolean b0(Object object, int localFieldId, int fieldId) {
      // Nothing is observed, so no field change ever dirties this binding.
      return false;
   }

   @Override
   public final void w() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      if ((flags & 2L) != 0L) {
         recyclerView.setHasFixedSize(true);
      }
   }
}
