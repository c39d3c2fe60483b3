package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

/**
 * Binding for a single TextView showing an int value.
 */
public final class TextBinding extends IntSelectionBinding {
   public long dirtyFlags;
   public final TextView text;

   public TextBinding(View view, DataBindingComponent component) {
      Object[] views = ViewDataBinding.a0(component, view, 1, null, null);
      super(view, component);
      this.dirtyFlags = -1L;
      this.text = (TextView)views[0];
      this.text.setTag((Object)null);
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
         // Bit 2 is the initial pass and bit 1 is the value. Either one sets the text.
         this.dirtyFlags = 2L;
      }
      this.c0();
   }

   @Override
   public final boolean b0(Object sender, int localFieldId, int fieldId) {
      return false;
   }

   @Override
   public final void setValue(int value) {
      // The value is kept even before the first pass, so the initial bind uses it.
      this.selectedValue = value;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }
      this.p(148);
      this.c0();
   }

   @Override
   public final void w() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      int value = this.selectedValue;
      if ((flags & 3L) != 0L) {
         // The int overload of setText treats the value as a string resource id, not a number to
         // print. An id with no matching resource fails at runtime.
         this.text.setText(value);
      }
   }
}
