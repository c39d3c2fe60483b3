/*
 * Binds a category suggestion row with two texts, the item's label and its category name, and
 * forwards clicks on the row to the SearchViewModel's class selection. Setters mark bit 1 for the
 * item and 2 for the view model, and invalidateAll marks 4. executeBindings clears the bits under
 * the lock before applying them.
 */
package app.binding;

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

public final class TitleSubtitleBinding extends DualTextBinding implements ClickAdapter.ClickListener {

   public final ConstraintLayout root;
   public final ClickAdapter clickListener;
   public long dirtyFlags;


   public TitleSubtitleBinding(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, null));
   }

   private TitleSubtitleBinding(View view, DataBindingComponent component, Object[] views) {
      // The third mapped view becomes primaryText and the second becomes secondaryText; the first
      // is the root.
      super(component, view, (TextView) views[2], (TextView) views[1]);
      this.dirtyFlags = -1L;
      super.primaryText.setTag(null);
      this.root = (ConstraintLayout) views[0];
      this.root.setTag(null);
      super.secondaryText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      // Source id 1 is passed back to onItemClick.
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
      KeywordSuggestionModel.CategoryItem item = super.item;
      SearchViewModel viewModel = super.viewModel;
      // With no view model a click is ignored. With one, a null item makes the Kotlin null check
      // throw.
      if (viewModel != null) {
         Intrinsics.checkNotNullParameter(item, "suggestion");
         viewModel.getClassSelected().c(item);
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setItem(KeywordSuggestionModel.CategoryItem item) {
      super.item = item;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      super.notifyPropertyChanged(142);
      super.requestRebind();
   }

   @Override
   public final void setViewModel(SearchViewModel viewModel) {
      super.viewModel = viewModel;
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

      KeywordSuggestionModel.CategoryItem item = super.item;
      // Mask 5 is the item bit plus full rebind. The texts depend only on the item, so
      // setViewModel alone (flags 2) rebinds nothing and only affects later clicks.
      long itemBits = flags & 5L;
      String label;
      String categoryName;
      // A null item yields null strings, so both texts are cleared.
      if (itemBits != 0L && item != null) {
         label = item.getLabel();
         categoryName = item.getCategoryName();
      } else {
         label = null;
         categoryName = null;
      }

      if (itemBits != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(super.primaryText, label);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(super.secondaryText, categoryName);
      }

      // The shared click adapter is attached once per full rebind.
      if ((flags & 4L) != 0L) {
         this.root.setOnClickListener(this.clickListener);
      }
   }
}
