/*
 * Binds a price panel from a PanelState: a title, a caption, and one value text that shows in one
 * of two text views depending on the state. setViewModel sets bit 1 and invalidateAll bit 2.
 * executeBindings then reads every field of the state at once, adds branch bits for the
 * highlighted and text-visible choices, and writes all views in one block. A null state binds
 * empty texts, colour 0 and hidden views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.settings.PanelState;

public final class ItemProductInfoBinding extends ProductDetailBinding6 {
   public long dirtyFlags = -1L;

   public ItemProductInfoBinding(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, null));
   }

   private ItemProductInfoBinding(View view, DataBindingComponent component, Object[] bindings) {
      super(component, view, (TextView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
      this.titleText.setTag(null);
      this.priceLayout.setTag(null);
      this.priceText.setTag(null);
      this.salePriceText.setTag(null);
      this.sizeText.setTag(null);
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setViewModel(PanelState state) {
      this.viewModel = state;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(43);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PanelState panel = this.viewModel;
      // Mask 3 is the state bit 1 or the full-rebind bit 2; every view below is written under it.
      long stateDirty = dirty & 3L;
      boolean includeFontPadding;
      String text;
      boolean highlighted;
      boolean captionVisible;
      boolean textVisible;
      int textColor;
      String label;
      if (stateDirty != 0L) {
         if (panel != null) {
            includeFontPadding = panel.includeFontPadding;
            text = panel.text;
            highlighted = panel.highlighted;
            captionVisible = panel.captionVisible;
            textVisible = panel.textVisible;
            textColor = panel.textColor;
            label = panel.label;
         } else {
            textColor = 0;
            label = null;
            textVisible = false;
            captionVisible = false;
            includeFontPadding = false;
            text = null;
            highlighted = false;
         }

         if (stateDirty != 0L) {
            // Bit 8 records a highlighted state and bit 4 a plain one.
            dirty |= highlighted ? 8L : 4L;
         }

         if ((dirty & 3L) != 0L) {
            long flags;
            long extraFlags;
            // The text-visible choice sets bits 32 and 128 when true, or 16 and 64 when false; the
            // showAlternate field below is read only on the true branch.
            if (textVisible) {
               flags = dirty | 0x20L;
               extraFlags = 128L;
            } else {
               flags = dirty | 0x10L;
               extraFlags = 64L;
            }
            dirty = flags | extraFlags;
         }
      } else {
         textColor = 0;
         label = null;
         textVisible = false;
         captionVisible = false;
         includeFontPadding = false;
         text = null;
         highlighted = false;
      }

      long bindDirty = 3L & dirty;
      // Highlighted values use the primary_red colour resource, others the state's textColor; with
      // no pending bits the colour is 0 and is not applied.
      int valueColor = bindDirty != 0L ? highlighted ? ViewDataBinding.getColorFromResource(this.salePriceText, R.color.primary_red) : textColor : 0;
      boolean alternate;
      boolean showValue;
      if ((dirty & 0xa0L) != 0L) {
         if (panel != null) {
            alternate = panel.showAlternate;
         } else {
            alternate = false;
         }

         if ((dirty & 0x20L) != 0L) {
            showValue = !alternate;
         } else {
            showValue = false;
         }
      } else {
         alternate = false;
         showValue = false;
      }

      boolean showAlternateValue;
      // The sale-price view ends up visible only when textVisible is set and showAlternate is not,
      // and the size view only when both are set. For example, textVisible true and showAlternate
      // false give showValue true and showAlternateValue false; textVisible false hides both,
      // whatever showAlternate holds.
      if (bindDirty != 0L) {
         if (!textVisible) {
            showValue = false;
         }
         showAlternateValue = textVisible ? alternate : false;
      } else {
         showAlternateValue = false;
         showValue = false;
      }

      if (bindDirty != 0L) {
         TextViewBindingAdapter.setText(this.titleText, label);
         // The title's visibility follows the highlighted flag.
         ViewExtensionsKt.animateVisibility(this.titleText, highlighted, null, null);
         ViewExtensionsKt.animateVisibility(this.priceText, captionVisible, null, null);
         // Both value views get the same text; they differ only in colour and in which one is
         // visible.
         TextViewBindingAdapter.setText(this.salePriceText, text);
         this.salePriceText.setIncludeFontPadding(includeFontPadding);
         this.salePriceText.setTextColor(valueColor);
         ViewExtensionsKt.animateVisibility(this.salePriceText, showValue, null, null);
         TextViewBindingAdapter.setText(this.sizeText, text);
         this.sizeText.setTextColor(textColor);
         ViewExtensionsKt.animateVisibility(this.sizeText, showAlternateValue, null, null);
      }
   }
}
