/*
 * Binds a layout with a message TextView and a close ImageView that carry no binding expressions,
 * so the class only keeps the dirty-flag bookkeeping that ViewDataBinding expects.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ToolTipBinding extends TwoViewBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Both views are found by id: the message at slot 1 and the close button at slot 2. Slot 0
      // is the root ConstraintLayout.
      sViewsWithIds.put(R.id.tool_tip_message, 1);
      sViewsWithIds.put(R.id.close_button, 2);
   }

   public ToolTipBinding(View view, androidx.databinding.DataBindingComponent component) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
   }

   private ToolTipBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (ImageView) bindings[2], (TextView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 1 marks a full rebind; with nothing to bind, executeBindings just clears it.
         dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so no change is ever reported.
      return false;
   }

   @Override
   public final void executeBindings() {
      // Clearing the flags is the whole pass, so hasPendingBindings turns false after the first
      // run.
      synchronized (this) {
         dirtyFlags = 0L;
      }
   }
}
