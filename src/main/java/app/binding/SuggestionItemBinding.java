/*
 * Binds a keyword suggestion row. Two text views are filled from the category entry and the search
 * view model, and tapping the row reports the entry to that model. Dirty bits are 0x1 for the
 * entry, 0x2 for the model and 0x4 for a full rebind. Any of them recomputes both texts, while the
 * click listener is attached only on the full rebind. onItemClick reads both fields at click time,
 * so it uses the entry and model current at the moment of the tap.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.favorite.bridge.SearchViewModel;
import app.search2.KeywordSuggestionModel;
import com.dorritor.ja.catalogue.R;

public final class SuggestionItemBinding extends TextPairBinding implements ClickAdapter.ClickListener {
  public long dirtyFlags;

  @NonNull
  public final ConstraintLayout rootLayout;

  public final ClickAdapter clickCallback;

  public SuggestionItemBinding(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, null));
  }

  private SuggestionItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView, (TextView) bindings[2], (TextView) bindings[1]);
    // All bits set, so nothing counts as bound yet until the invalidateAll() call below narrows the mask to
    // the setup bit.
    this.dirtyFlags = -1L;
    this.firstText.setTag((Object)null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag((Object)null);
    this.secondText.setTag((Object)null);
    rootView.setTag(R.id.dataBinding, this);
    // Clicks on rootLayout reach onItemClick through this adapter.
    this.clickCallback = new ClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 drives the one-time listener attachment in executeBindings.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(View view, int position) {
    KeywordSuggestionModel.CategoryEntry suggestion = this.first;
    SearchViewModel model = this.second;
    boolean bindingCollectionAdapter_viewModels = model != null;
    // With no model the click is dropped. A null entry is still passed to c when a model is set.
    if (bindingCollectionAdapter_viewModels) {
      model.getSuggestionOpened().c(suggestion);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setFirst(KeywordSuggestionModel.CategoryEntry First) {
    this.first = First;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(142);
    requestRebind();
  }

  @Override
  public final void setSecond(SearchViewModel Second) {
    this.second = Second;
    synchronized(this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(156);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    java.lang.String bindingValue5 /* firstText */ = null;
    CharSequence bindingValue1 /* secondText */ = null;
    KeywordSuggestionModel.CategoryEntry bindingValue7 /* first */ = this.first;
    SearchViewModel bindingValue3 /* second */ = this.second;
    // Both texts depend on both variables, so a change to either one refreshes both.
    if ((dirtyFlags & 0x7L) != 0) {
      String title = null;
      // A null entry leaves title null, and that null is still handed to highlightQuery.
      if (bindingValue7 != null) {
        // read first.title
        title = bindingValue7.getTitle();
      }
      // The category title is built only when a model is set. With no model, both texts stay null
      // and are applied that way.
      if (bindingValue3 != null) {
        // read second.buildCategoryTitle(first)
        bindingValue5  = SearchViewModel.buildCategoryTitle(bindingValue7);
      }
      if (bindingValue3 != null) {
        // read second.highlightQuery(title)
        bindingValue1  = bindingValue3.highlightQuery(title);
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.firstText, bindingValue5);
      TextViewBindingAdapter.setText(this.secondText, bindingValue1);
    }
    // Only the full-rebind bit attaches the listener, so setFirst or setSecond alone never attach
    // it again.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(clickCallback);
    }
  }
}
