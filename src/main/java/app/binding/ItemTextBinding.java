/*
 * Binds a layout whose root is a single text view, handed to the base class as labelView. It sets
 * no values, and executeBindings only clears the pending flag.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ItemTextBinding extends LabelBinding {
   public long dirtyFlags = -1L;

   public ItemTextBinding(View view, DataBindingComponent component) {
      // The root view itself is the only mapped slot.
      super(component, view, (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
      this.labelView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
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
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      // Clearing the flags makes hasPendingBindings return false until invalidateAll runs again.
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }
}
