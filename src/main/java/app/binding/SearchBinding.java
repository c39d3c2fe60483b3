/*
 * Binds a search bar with an input field, search icon, clear icon, voice button and clear button,
 * each shown, hidden or wired from nine variables. Each setter stores its value, sets its own
 * dirty bit, notifies observers and schedules a rebind. executeBindings snapshots and clears the
 * bits, then updates only the views whose mask matches. Edits in the input flow back through
 * textChangedCallback into setQuery, so the query variable and the field stay in step. Bit 512
 * marks a full rebind and appears in every mask.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.TextBindingUtils;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;


import app.catalogue.binding.ActionAdapter;
import app.catalogue.binding.ClickAdapter;
import app.catalogue.binding.FocusChangeAdapter;
import app.catalogue.binding.TextWatcherAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.Callback;
import com.dorritor.ja.catalogue.ext.KeyListenerAdapter;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class SearchBinding extends SearchInputBindingBase {
    /**
     * search_view is found by id and goes to slot 6 of the seven that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView clearIcon;
    public final ImageButton voiceButton;
    // Pushes the edited text back into the query variable.
    public final InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override // androidx.databinding.InverseBindingListener
        public final void onChange() {
            // setQuery then requests a rebind that writes the same string back.
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged,
            // so the loop stops there.
            String textValue = TextViewBindingAdapter.getTextString(SearchBinding.this.queryInput);
            SearchBinding searchBinding = SearchBinding.this;
            searchBinding.setQuery(textValue);
        }
    };
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.search_view, 6);
    }

    public SearchBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slots 1, 3 and 5 go to the base class; slots 0, 2 and 4 are the root frame, clear icon
        // and voice button.
        super(component, view, (ImageButton) objArr[5], (EditText) objArr[3], (ImageView) objArr[1]);
        this.dirtyFlags = -1;
        this.clearButton.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        this.clearIcon = (ImageView) objArr[2];
        this.clearIcon.setTag(null);
        this.voiceButton = (ImageButton) objArr[4];
        this.voiceButton.setTag(null);
        this.queryInput.setTag(null);
        this.searchIcon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit. Setters use bits 1 to 256, and executeBindings adds 1024 and 2048
            // for a non-empty or an empty query.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.binding.SearchInputBindingBase
    public final void setClickAdapter(ClickAdapter clickAdapter) {
        // Each setter stores the value, then ORs its bit under the lock so executeBindings cannot
        // miss it, notifies observers of that variable and requests a rebind. Bits: clear-visible
        // 1, focus listener 2, visible 4, action 8, click 16, query 32, text watcher 64, secondary
        // click 128, tertiary click 256.
        this.clickListener = clickAdapter;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }

    @Override // app.binding.SearchInputBindingBase
    public final void setActionAdapter(ActionAdapter actionAdapter) {
        this.actionCallback = actionAdapter;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(94);
        requestRebind();
    }

    @Override // app.binding.SearchInputBindingBase
    public final void setTertiaryClickAdapter(ClickAdapter clickAdapter) {
        this.tertiaryClickListener = clickAdapter;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(96);
        requestRebind();
    }

    @Override // app.binding.SearchInputBindingBase
    public final void setFocusChangeAdapter(FocusChangeAdapter focusChangeAdapter) {
        this.focusChangeListener = focusChangeAdapter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(99);
        requestRebind();
    }

    @Override // app.binding.SearchInputBindingBase
    public final void setTextWatcherAdapter(TextWatcherAdapter textWatcherAdapter) {
        this.focusState = textWatcherAdapter;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(100);
        requestRebind();
    }

    @Override // app.binding.SearchInputBindingBase
    public final void setSecondaryClickAdapter(ClickAdapter clickAdapter) {
        this.secondaryClickListener = clickAdapter;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override // app.binding.SearchInputBindingBase
    public final void setQuery(String str) {
        this.queryText = str;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(115);
        requestRebind();
    }

    @Override // app.binding.SearchInputBindingBase
    public final void setClearVisible(Boolean bool) {
        this.clearVisible = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(129);
        requestRebind();
    }

    @Override // app.binding.SearchInputBindingBase
    public final void setVisible(Boolean bool) {
        this.visibleFlag = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(159);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.clearVisible;
        View.OnFocusChangeListener onFocusChangeListener = this.focusChangeListener;
        Boolean bool2 = this.visibleFlag;
        Callback keyActionListener = this.actionCallback;
        View.OnClickListener onClickListener = this.clickListener;
        String str = this.queryText;
        TextViewBindingAdapter.OnTextChanged queryHandler = this.focusState;
        View.OnClickListener onClickListener2 = this.secondaryClickListener;
        View.OnClickListener onClickListener3 = this.tertiaryClickListener;
        boolean z;
        boolean z2;
        // 516 covers a full pass or a visible change. A null visibleFlag unboxes to false, which
        // shows the clear icon and hides the search icon.
        if ((j & 516) != 0) {
            z = ViewDataBinding.safeUnbox(bool2);
            z2 = ViewDataBinding.safeUnbox(!z);
        } else {
            z = false;
            z2 = false;
        }
        // 545 covers a full pass, the query and clear-visible. An empty or null query records bit
        // 2048, and a non-empty one records bit 1024.
        long j2 = j & 545;
        boolean z3;
        boolean z4;
        if (j2 != 0) {
            z3 = TextUtils.isEmpty(str);
            if (j2 != 0) {
                if (z3) {
                    j |= 2048;
                } else {
                    j |= 1024;
                }
            }
            // The voice button is shown only for a non-empty query.
            z4 = (j & 544) != 0 ? !z3 : false;
        } else {
            z3 = false;
            z4 = false;
        }
        long j3 = j & 576;
        long j4 = j & 640;
        long j5 = j & 768;
        // The clear button shows only for an empty query with clearVisible true. For query "" with
        // clearVisible true, bit 2048 is set and z5 is true. For "shoes", bit 1024 is set and z5
        // stays false, as it does for a null clearVisible.
        boolean z5 = (j & 2048) != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        long j6 = j & 545;
        // Also forced false when no bit of 545 is set, though the visibility call below is then
        // skipped anyway.
        if (j6 == 0 || !z3) {
            z5 = false;
        }
        if (j5 != 0) {
            this.clearButton.setOnClickListener(onClickListener3);
        }
        if (j6 != 0) {
            ViewExtensionsKt.animateVisibility(this.clearButton, z5, null, null);
        }
        if ((j & 516) != 0) {
            ViewExtensionsKt.animateVisibility(this.clearIcon, z2, null, null);
            ViewExtensionsKt.animateVisibility(this.searchIcon, z, null, null);
        }
        if (j4 != 0) {
            this.voiceButton.setOnClickListener(onClickListener2);
        }
        if ((j & 544) != 0) {
            ViewExtensionsKt.animateVisibility(this.voiceButton, z4, null, null);
            // The query text and the voice button's visibility share mask 544, so they change
            // together.
            TextViewBindingAdapter.setText(this.queryInput, str);
        }
        if ((j & 514) != 0) {
            this.queryInput.setOnFocusChangeListener(onFocusChangeListener);
        }
        if ((j & 520) != 0) {
            // A new KeyListenerAdapter wrapping actionCallback is installed each time bit 8 or 512
            // is set. checkNotNullParameter throws if actionCallback is null, so it must be set
            // before any full rebind runs.
            View view = this.queryInput;
            Intrinsics.checkNotNullParameter(view, "<this>");
            Intrinsics.checkNotNullParameter(keyActionListener, "listener");
            view.setOnKeyListener(new KeyListenerAdapter(keyActionListener));
        }
        if (j3 != 0) {
            // Receives both the watcher and textChangedCallback; the latter carries edits back
            // into the query.
            TextBindingUtils.setTextWatcher(this.queryInput, queryHandler, this.textChangedCallback);
        }
        if ((j & 528) != 0) {
            this.searchIcon.setOnClickListener(onClickListener);
        }
    }
}
