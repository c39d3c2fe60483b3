/*
 * Concrete binding that maps a four-slot view tree, hands the root slot and a Button to
 * ItemDetailBinding, and on a rebind after invalidation calls animateVisibility with true on that
 * Button. No setter or observable marks it dirty, so invalidateAll is the only thing that
 * schedules that work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class DescriptionBinding2 extends ItemDetailBinding {
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags = -1L;

   static {
      // The two description TextViews are found by id into slots 2 and 3, while slots 0 and 1 come
      // from the layout's binding tags.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.description, 2);
      sViewsWithIds.put(R.id.description2, 3);
   }

   public DescriptionBinding2(View view, DataBindingComponent component) {
      this(view, component, bind(component, view));
   }

   private DescriptionBinding2(View view, DataBindingComponent component, Object[] bindings) {
      super(view, (ConstraintLayout) bindings[0], (Button) bindings[1], component);
      TextView description = (TextView) bindings[2];
      TextView description2 = (TextView) bindings[3];
      ((Button) this.titleView).setTag(null);
      ((ConstraintLayout) this.iconView).setTag(null);
      // Storing the binding on the root view lets it be looked up from that view later.
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   private static Object[] bind(DataBindingComponent component, View view) {
      return ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds);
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
         // Bit 1 is the only flag executeBindings checks, so setting it is what makes the Button
         // visibility call run.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Flags are read and cleared under the same lock, so a request arriving during the pass is
      // kept for the next one.
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      if ((dirty & 1L) != 0L) {
         ViewExtensionsKt.animateVisibility((Button) this.titleView, true, null, null);
      }
   }
}
