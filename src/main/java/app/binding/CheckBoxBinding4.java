/*
 * Binds a checkbox row to a ProductSize2 held in the inherited container field. On a full
 * invalidate it checks the checkbox, gives the label a transparent background and colours its text
 * black. When either dirty bit is set it shows the size name in the label. It registers no
 * observables, so only dirtyFlags bits lead to a rebind.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.product.model.ProductSize2;
import com.dorritor.ja.catalogue.R;

public final class CheckBoxBinding4 extends AppBarBinding3 {
   public long dirtyFlags;
   public CheckBoxBinding4(View view, DataBindingComponent component) {
      // Three slots and no id map: slot 0 is the root layout, and slots 1 and 2 are the label and
      // the checkbox passed to the superclass.
      this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, null));
   }

   private CheckBoxBinding4(View view, DataBindingComponent component, Object[] views) {
      super(component, view, (AppCompatCheckBox)views[2], (TextView)views[1]);
      this.dirtyFlags = -1L;
      ((AppCompatCheckBox)this.appBar).setTag((Object)null);
      ((ConstraintLayout)views[0]).setTag((Object)null);
      ((TextView)this.toolbar).setTag((Object)null);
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
         // Bit 2 marks a full rebind; the item mask below also accepts bit 1.
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      ProductSize2 size = (ProductSize2)(Object)this.container;
      long itemFlags = 3L & flags;
      // The name is read only when bit 1 or 2 is set; a null size leaves it null, which empties
      // the label when it is bound.
      String name = itemFlags != 0L && size != null ? size.getName() : null;
      // Fixed styling applied on each full invalidate; the checkbox is set checked here whatever
      // the size is.
      if ((flags & 2L) != 0L) {
         androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked((AppCompatCheckBox)this.appBar, true);
         View label = (TextView)this.toolbar;
         int transparent = ViewDataBinding.getColorFromResource(label, android.R.color.transparent);
         label.setBackground(new ColorDrawable(transparent));
         TextView labelText = (TextView)this.toolbar;
         labelText.setTextColor(ViewDataBinding.getColorFromResource(labelText, R.color.primary_black));
      }
      if (itemFlags != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView)this.toolbar, name);
      }
   }
}
