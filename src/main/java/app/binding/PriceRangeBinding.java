/*
 * Shows a price range as two labels beside a SimpleRangeView, formatting each bound with the
 * selected CountryCode. The three setters each store a value, set one dirty bit and request a
 * rebind. executeBindings then refreshes only the label whose inputs changed: startLabel from
 * fromPrice and endLabel from toPrice. No observable field is registered, so a change inside a
 * Price2 object shows only after a setter or invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.quamenix.design.widget.rangeview.SimpleRangeView;
import com.dorritor.ja.catalogue.R;
import app.catalogue.model.ProductAggregations2;
import app.settings.CountryCode;

public final class PriceRangeBinding extends RangeFilterBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      // Views with no binding expression are found by id: the divider at slot 3 and the range bar
      // at slot 4. Slots 0 to 2 are the root and the two labels.
      sViewsWithIds.put(R.id.divider, 3);
      sViewsWithIds.put(R.id.price_rangeBar, 4);
   }

   public PriceRangeBinding(View view, androidx.databinding.DataBindingComponent component) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
   }

   private PriceRangeBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (SimpleRangeView) bindings[4], (TextView) bindings[2], (TextView) bindings[1]);
      ((RelativeLayout) bindings[0]).setTag(null);
      startLabel.setTag(null);
      endLabel.setTag(null);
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
         // Bit 8 marks a full rebind and is part of both label masks, 0xb and 0xe.
         dirtyFlags = 8L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is registered as observable, so no field change ever needs a rebind.
      return false;
   }

   @Override
   public final void setFromDate(ProductAggregations2.Price2 price) {
      // Stores fromPrice under bit 1, which only the startLabel mask 0xb includes.
      fromPrice = price;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      notifyPropertyChanged(83);
      requestRebind();
   }

   @Override
   public final void setToDate(ProductAggregations2.Price2 price) {
      // Stores toPrice under bit 4, which only the endLabel mask 0xe includes.
      toPrice = price;
      synchronized (this) {
         dirtyFlags |= 4L;
      }
      notifyPropertyChanged(88);
      requestRebind();
   }

   @Override
   public final void setFilterState(CountryCode countryCode) {
      // The country code is bit 2, present in both masks, because it affects how both bounds are
      // formatted.
      this.countryCode = countryCode;
      synchronized (this) {
         dirtyFlags |= 2L;
      }
      notifyPropertyChanged(117);
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      // toDateValue holds fromPrice and fromDateValue holds toPrice; the label logic below follows
      // these locals.
      ProductAggregations2.Price2 toDateValue = fromPrice;
      CountryCode countryCode = this.countryCode;
      ProductAggregations2.Price2 fromDateValue = toPrice;
      long minFlags = flags & 0xbL;
      int unbounded = 0;
      if (minFlags != 0L) {
         // A fromPrice amount equal to Float.MAX_VALUE takes the fixed-string branch and sets
         // 0x20. Any other amount, including a null fromPrice read as 0.0, sets 0x10 so the price
         // is formatted.
         if ((toDateValue != null ? toDateValue.amount : 0.0F) == Float.MAX_VALUE) {
            unbounded = 1;
         }
         if (minFlags != 0L) {
            if (unbounded != 0) {
               flags |= 0x20L;
            } else {
               flags |= 0x10L;
            }
         }
      }
      long maxFlags = 0xeL & flags;
      String minText = null;
      // endLabel gets null text when toPrice is null.
      String maxText = maxFlags != 0L && fromDateValue != null ? fromDateValue.format(countryCode) : null;
      String formattedToDate = (0x10L & flags) != 0L && toDateValue != null ? toDateValue.format(countryCode) : null;
      long textFlags = flags & 0xbL;
      if (textFlags != 0L) {
         // For example, an amount of Float.MAX_VALUE shows the text_app_price_max string, 1200
         // shows fromPrice.format(countryCode), and a null fromPrice sets null text.
         minText = unbounded != 0 ? startLabel.getResources().getString(R.string.text_app_price_max) : formattedToDate;
      }
      if (textFlags != 0L) {
         TextViewBindingAdapter.setText(startLabel, minText);
      }
      if (maxFlags != 0L) {
         TextViewBindingAdapter.setText(endLabel, maxText);
      }
   }
}
