/*
 * Binds a categories layout whose only named child is a FlexboxLayout and which has no bound
 * variables, so a rebind only clears the dirty state. mapBindings locates the views once, the flex
 * container is passed up to FlexTagsBinding2, and the root view is tagged so the binding can later
 * be looked up from it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dorritor.ja.catalogue.R;

public final class CategoriesBinding extends FlexTagsBinding2 {

   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags;


   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Index 0 of the mapped array is the root, so the flex container takes slot 1 of the
      // two-slot array built in the constructor.
      ids.put(R.id.categoriesContainer, 1);
   }
   public CategoriesBinding(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, sViewsWithIds));
   }

   private CategoriesBinding(View view, DataBindingComponent component, Object[] views) {
      super(component, view, (FlexboxLayout) views[1]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout) views[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }
}
