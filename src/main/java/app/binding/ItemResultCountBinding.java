/*
 * Shows a search result count line. On a full rebind, the only kind it has, the text is set from
 * the text_search_result_num string formatted with the fixed value 1.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ItemResultCountBinding extends PlainBinding2 {
   public long dirtyFlags = -1L;
   public final TextView resultCountText;

   public ItemResultCountBinding(View view, DataBindingComponent component) {
      // Two slots: 0 the root layout, whose tag is then cleared, and 1 the count text.
      this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, null));
   }

   private ItemResultCountBinding(View view, DataBindingComponent component, Object[] bindings) {
      super(view, component);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.resultCountText = (TextView) bindings[1];
      this.resultCountText.setTag(null);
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
         // Bit 1 is the single dirty bit, so only invalidateAll triggers the text update.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observables are registered, so no field change ever needs a rebind.
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      if ((dirty & 1L) != 0L) {
         TextView view = this.resultCountText;
         TextViewBindingAdapter.setText(view, view.getResources().getString(R.string.text_search_result_num, Integer.valueOf(1)));
      }
   }
}
