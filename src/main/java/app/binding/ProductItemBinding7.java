/*
 * Concrete binding that maps a four-slot view tree and passes its name TextView, PriceView and
 * image view to ItemBindingBase. It binds no data: onFieldChange ignores every change and
 * executeBindings only clears the dirty flags, so after invalidateAll sets bit 1 the next pass
 * leaves every view untouched and hasPendingBindings becomes false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.view.widget.PriceView;

public final class ProductItemBinding7 extends ItemBindingBase {
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // All three child views are found by id into slots 1 to 3, with the root ConstraintLayout in
      // slot 0, so mapBindings needs an array of 4.
      ids.put(R.id.productImage, 1);
      sViewsWithIds.put(R.id.name_textView, 2);
      sViewsWithIds.put(R.id.priceView, 3);
   }

   public ProductItemBinding7(View view, DataBindingComponent component) {
      this(view, component, bind(component, view));
   }

   private ProductItemBinding7(View view, DataBindingComponent component, Object[] bindings) {
      super(component, view, (TextView) bindings[2], (PriceView) bindings[3], (ImageView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Stores the binding on the root view so it can be fetched from that view later.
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
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }
}
