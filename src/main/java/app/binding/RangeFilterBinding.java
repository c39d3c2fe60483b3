/*
 * Declares a binding base for a price range filter: a range view with start and end labels, plus
 * mutable fields for two price bounds and a country code, whose setters are left abstract.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quamenix.design.widget.rangeview.SimpleRangeView;
import app.catalogue.model.ProductAggregations2;
import app.settings.CountryCode;

public abstract class RangeFilterBinding extends ViewDataBinding {
   public final SimpleRangeView rangeView;
   public final TextView startLabel;
   public ProductAggregations2.Price2 fromPrice;
   public ProductAggregations2.Price2 toPrice;
   public final TextView endLabel;
   public CountryCode countryCode;

   public RangeFilterBinding(Object component, View view, SimpleRangeView rangeView, TextView startLabel, TextView endLabel) {
      // Zero observer slots are reserved, so this binding registers no observables of its own.
      super(component, view, 0);
      this.rangeView = rangeView;
      this.startLabel = startLabel;
      this.endLabel = endLabel;
   }

   public abstract void setFromDate(ProductAggregations2.Price2 price);

   public abstract void setToDate(ProductAggregations2.Price2 price);

   public abstract void setFilterState(CountryCode countryCode);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
