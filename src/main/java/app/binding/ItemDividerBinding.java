/*
 * Binds a row that shows a suggestion title and a divider. setData and setEnabled store their
 * value, set a dirty bit and request a rebind; executeBindings then updates only the views whose
 * bits are set. The title comes from SearchSuggestion.getTitle, and the divider's visibility is
 * animated to the inverse of enabled.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.search2.SearchSuggestion;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

/**
 * タイトルと区切り線のバインディング。区切り線の表示はenabledの反転で切り替わる。
 */
public final class ItemDividerBinding extends DataTextBinding {

    /**
     * Bit 1 marks data, bit 2 marks enabled and bit 4 marks a full invalidation; the initial -1
     * sets every bit.
     */
    public long mDirtyFlags = -1L;
    public final View divider;

    public ItemDividerBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ItemDividerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is the title text view, slot 0 the root LinearLayout and slot 2 the divider.
        super(bindingComponent, view, (TextView) bindings[1]);
        this.textView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setData(SearchSuggestion data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);

        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(77);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchSuggestion data = this.data;
        String dataTitle = null;
        Boolean enabled = this.enabled;
        boolean enabledInverse = false;

        // Mask 5 means data or full invalidation, so calling setEnabled alone leaves flags at 2,
        // and 2 & 5 = 0 leaves the text untouched.
        if ((dirtyFlags & 5) != 0) {
            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // read !enabled
            boolean enabledInverseInternal = !safeUnbox(enabled);
            enabledInverse = safeUnbox(enabledInverseInternal);
        }
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.setText(this.textView, dataTitle);
        }
        if ((dirtyFlags & 6) != 0) {
            ViewExtensionsKt.animateVisibility(this.divider, enabledInverse, null, null);
        }
    }
}
