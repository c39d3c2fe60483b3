/*
 * Binds one keyword suggestion row, made of a title text inside a clickable layout. setItem and
 * setState store a feature item and a SearchViewModel and set bits 1 and 2. executeBindings asks
 * the view model to highlight the query within the item's title and shows the result. A tap emits
 * the item on the view model's suggestion-clicked stream.
 */
package app.binding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.favorite.bridge.SearchViewModel;
import app.search2.KeywordSuggestionModel;
import kotlin.jvm.internal.Intrinsics;
import com.dorritor.ja.catalogue.R;

public final class SuggestionItemBinding3 extends SectionItemBinding implements ClickAdapter.ClickListener {
    public final ClickAdapter clickCallback;
    /**
     * Bits: 1 item, 2 state, 4 full refresh set by invalidateAll.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public SuggestionItemBinding3(View rootView, androidx.databinding.DataBindingComponent bindingComponent) {
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, null));
    }

    private SuggestionItemBinding3(View rootView, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView, (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // The single adapter, id 1, routes row taps to onItemClick.
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object localFieldId, int state) {
        return false;
    }

    @Override // app.binding.SectionItemBinding
    public void setItem(KeywordSuggestionModel.FeatureItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(142);
        requestRebind();
    }

    @Override // app.binding.SectionItemBinding
    public void setState(SearchViewModel state) {
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        SpannableString title = null;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KeywordSuggestionModel.FeatureItem itemVal = this.item;
        SearchViewModel stateVal = this.state;
        // Mask 7 covers all three bits, so any setter, or a full refresh, recomputes the title.
        long j = dirtyFlags2 & 7;
        if (j != 0) {
            // A null item passes a null title to highlightQuery. With no state, the title stays
            // null and the text view is given null, even when an item exists.
            String text = itemVal != null ? itemVal.getTitle() : null;
            if (stateVal != null) {
                title = stateVal.highlightQuery(text);
            }
        }
        // The click listener is attached only on a full refresh.
        if ((dirtyFlags2 & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int index) {
        KeywordSuggestionModel.FeatureItem item = this.item;
        SearchViewModel state = this.state;
        // Without a state, a tap does nothing. With a state, a null item makes
        // checkNotNullParameter throw a NullPointerException.
        if (state != null) {
            Intrinsics.checkNotNullParameter(item, "suggestion");
            state.getSuggestionClicked().emit(item);
        }
    }
}
