/*
 * Binds one keyword suggestion row: the label shows the option's title with the query highlighted
 * by the SearchViewModel, and a click on the row reports the option to the view model. Setters
 * mark bit 1 for the option and 2 for the view model, invalidateAll marks 4, and executeBindings
 * reads those bits after clearing them under the lock.
 */
package app.binding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.favorite.bridge.SearchViewModel;
import app.search2.KeywordSuggestionModel;

import com.dorritor.ja.catalogue.R;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionItemBinding2 extends TextItemBinding3 implements ClickAdapter.ClickListener {

   public final ConstraintLayout root;
   public final ClickAdapter clickListener;
   public long dirtyFlags;

   public SuggestionItemBinding2(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, null));
   }

   private SuggestionItemBinding2(View view, DataBindingComponent component, Object[] views) {
      super(component, view, (TextView) views[1]);
      this.dirtyFlags = -1L;
      this.root = (ConstraintLayout) views[0];
      this.root.setTag(null);
      super.label.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Source id 1 is handed back to onItemClick, and this one adapter instance serves every
      // rebind.
      this.clickListener = new ClickAdapter(this, 1);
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
         this.dirtyFlags = 4L;
      }

      super.requestRebind();
   }

   @Override
   public final void onItemClick(View view, int sourceId) {
      KeywordSuggestionModel.KeywordEntry option = super.selectedOption;
      SearchViewModel viewModel = super.item;
      // Without a view model the click does nothing. With one, a null option makes the Kotlin null
      // check throw before the event is sent.
      if (viewModel != null) {
         Intrinsics.checkNotNullParameter(option, "suggestion");
         viewModel.getCategorySelected().c(option);
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setOption(KeywordSuggestionModel.KeywordEntry option) {
      super.selectedOption = option;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      super.notifyPropertyChanged(142);
      super.requestRebind();
   }

   @Override
   public final void setViewModel(SearchViewModel viewModel) {
      super.item = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      super.notifyPropertyChanged(156);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      KeywordSuggestionModel.KeywordEntry option = super.selectedOption;
      SearchViewModel viewModel = super.item;
      // Mask 7 makes any change (option, view model or full rebind) recompute the text. For
      // example, setViewModel alone gives flags 2: the label is re-highlighted with the current
      // option, but the click listener is left as it is.
      long textBits = 7L & flags;
      SpannableString highlighted = null;
      if (textBits != 0L) {
         String title = option != null ? option.getTitle() : null;
         // A null view model leaves highlighted null, which clears the label.
         if (viewModel != null) {
            highlighted = viewModel.highlightQuery(title);
         }
      }

      // The click listener never changes, so it is set only on a full rebind.
      if ((flags & 4L) != 0L) {
         this.root.setOnClickListener(this.clickListener);
      }

      if (textBits != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(super.label, highlighted);
      }
   }
}
