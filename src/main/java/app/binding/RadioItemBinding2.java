/*
 * Binds a radio option row: a RadioButton whose label comes from text and whose button tint comes
 * from position, plus a divider animated from the inverse of checked. Each setter marks its own
 * dirty bit (checked 1, position 2, text 4), while invalidateAll sets 16. executeBindings then
 * updates only the views whose own bit or the full-rebind bit is set.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class RadioItemBinding2 extends RadioOptionBinding {

   public final View divider;
   public long dirtyFlags;
   public RadioItemBinding2(View view, DataBindingComponent component) {
      // Three views are mapped without ids: the root, the radio button and the divider, in that
      // order.
      this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, null));
   }

   private RadioItemBinding2(View view, DataBindingComponent component, Object[] views) {
      super(component, view, (RadioButton) views[1]);
      this.dirtyFlags = -1L;
      super.radioButton.setTag(null);
      ((ConstraintLayout) views[0]).setTag(null);
      this.divider = (View) views[2];
      this.divider.setTag(null);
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
         this.dirtyFlags = 16L;
      }

      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setChecked(Boolean checked) {
      super.checked = checked;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      super.notifyPropertyChanged(63);
      super.requestRebind();
   }

   @Override
   public final void setText(String text) {
      super.text = text;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      super.notifyPropertyChanged(89);
      super.requestRebind();
   }

   @Override
   public final void setPosition(Integer position) {
      super.position = position;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      super.notifyPropertyChanged(147);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean checked = super.checked;
      Integer position = super.position;
      String text = super.text;
      long checkedBits = flags & 17L;
      // Mask 17 is checked plus full rebind. The divider is visible when checked is false, and a
      // null checked unboxes to false, so the divider also shows then. For example,
      // setChecked(true) alone gives flags 1, which hides the divider and, because masks 18 and 20
      // miss, leaves tint and text unchanged.
      boolean dividerVisible = checkedBits != 0L
            ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(checked)))
            : false;
      long textBits = flags & 20L;
      // The Integer position is passed as a single color value, with null becoming 0. The SDK
      // check is needed because setButtonTintList exists only from API 21.
      if ((18L & flags) != 0L && android.os.Build.VERSION.SDK_INT >= 21) {
         super.radioButton.setButtonTintList(ColorStateList.valueOf(ViewDataBinding.safeUnbox(position)));
      }

      if (textBits != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(super.radioButton, text);
      }

      if (checkedBits != 0L) {
         ViewExtensionsKt.animateVisibility(this.divider, dividerVisible, null, null);
      }
   }
}
