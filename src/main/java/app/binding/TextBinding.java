/*
 * Shows an integer selectedValue in a single TextView. setValue stores the value, sets dirty bit 1
 * and requests a rebind, and invalidateAll sets bit 2. executeBindings applies the value when
 * either bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class TextBinding extends IntSelectionBinding {
   public long dirtyFlags;
   /**
    * The root view itself, slot 0 of the one-slot array, kept by this class rather than the
    * superclass.
    */
   public final TextView text;
   public TextBinding(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 1, null, null));
   }

   private TextBinding(View view, DataBindingComponent component, Object[] views) {
      super(view, component);
      // Every bit is set until invalidateAll replaces it with bit 2 and schedules the first bind.
      this.dirtyFlags = -1L;
      this.text = (TextView)views[0];
      this.text.setTag((Object)null);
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
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object sender, int fieldId) {
      return false;
   }

   @Override
   public final void setValue(int value) {
      this.selectedValue = value;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(148);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      int value = this.selectedValue;
      // Mask 3 accepts bit 1 from setValue or bit 2 from a full invalidate.
      if ((flags & 3L) != 0L) {
         // TextView.setText(int) treats the value as a string resource id, so selectedValue must
         // name an existing string resource when this runs.
         this.text.setText(value);
      }
   }
}
