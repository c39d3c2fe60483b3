/*
 * Binds a store-list search bar to a StoreListFilterViewModel held in item, in both directions.
 * Three observables of that model (editTextIsNotEmpty, isEditing and the keyword field) are
 * registered in slots 0 to 2. Their changes set dirty bits through onFieldChange, so
 * executeBindings redraws the clear button, the bar background and the text. User actions run the
 * other way: typing calls onTextEntered, the clear button calls onItemClick and focus changes call
 * onFocusChanged, and each updates the model that feeds the next bind. invalidateAll, called by
 * the constructor, sets bit 16 so the first pass also attaches the three listeners.
 */
package app.binding;

import adapters.TextBindingUtils;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.catalogue.binding.ClickAdapter;
import app.catalogue.binding.FocusChangeAdapter;
import app.catalogue.binding.TextWatcherAdapter;
import app.settings.SingletonHolder;
import app.storelist.ui.StoreListFilterViewModel;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.KeyListenerAdapter;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SearchBarBinding extends EditBinding implements TextWatcherAdapter.TextListener, ClickAdapter.ClickListener, FocusChangeAdapter.FocusChangeListener {
    /**
     * Only the search icon is mapped by id, to slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the not-empty flag, 2 the focus flag, 4 the keyword, 8 the item and 16 a full
     * invalidation; 32 and 64 are set during binding for the focus choice.
     */
    public long mDirtyFlags = -1L;
    public final ImageButton mClearButton;
    public final TextWatcherAdapter mTextWatcher;
    public final ClickAdapter mClearListener;
    public final FocusChangeAdapter mFocusListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.search_icon, 4);
    }

    public SearchBarBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the edit text and slot 1 its surrounding layout, whose background shows the
        // focus state; slot 0, the root frame, is only untagged.
        super(bindingComponent, root, (EditText) bindings[2], (LinearLayout) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mClearButton = (ImageButton) bindings[3];
        this.mClearButton.setTag(null);
        this.editText.setTag(null);
        this.linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each adapter gets its own id. The callbacks here do not check it, since there is one
        // listener of each kind.
        this.mTextWatcher = new TextWatcherAdapter(this, 2);
        this.mClearListener = new ClickAdapter(this, 3);
        this.mFocusListener = new FocusChangeAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask of executeBindings, so it alone rebinds everything.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int id) {
        // Clears both the plain input and the observable keyword, refetches the stores and emits a
        // clear event. The keyword change then empties the edit text on the next pass, and a null
        // item makes the tap do nothing.
        StoreListFilterViewModel item = this.item;
        if (item != null) {
            item.setKeywordInput("");
            item.getKeyword().set("");
            item.fetchStores();
            item.getClearEvent().onNext(SingletonHolder.INSTANCE);
        }
    }

    @Override
    public final void onFocusChanged(int id, boolean hasFocus) {
        StoreListFilterViewModel item = this.item;
        if (item != null) {
            // Writing isEditing fires slot 1 in onFieldChange, which leads to the background swap
            // in executeBindings.
            item.isEditing.set(hasFocus);
            if (!hasFocus) {
                // Filter updates are pushed only when focus is lost, not when it is gained.
                item.filterUpdates.onNext(SingletonHolder.INSTANCE);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the
        // not-empty flag, 1 the focus flag and 2 the keyword.
        if (localFieldId == 0) {
            return onChangeItemEditTextIsNotEmpty((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeItemSearchBarIsFocused((ObservableBoolean) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeItemQuery((ObservableField<?>) object, fieldId);
    }

    private boolean onChangeItemEditTextIsNotEmpty(ObservableBoolean itemEditTextIsNotEmpty, int fieldId) {
        // Field id 0 stands for a change of the whole value. Any other id returns false, so no
        // rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeItemSearchBarIsFocused(ObservableBoolean itemSearchBarIsFocused, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeItemQuery(ObservableField<?> itemQuery, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void onTextEntered(CharSequence text) {
        StoreListFilterViewModel item = this.item;
        if (item != null) {
            // Throws a NullPointerException if the text is null.
            Intrinsics.checkNotNullParameter(text, "query");
            String query = text.toString(); item.setKeywordInput(query);
            // Setting the keyword fires slot 2, so executeBindings writes the same text back.
            // TextViewBindingAdapter.setText skips the write when the contents already match, so
            // typing is not disturbed.
            item.getKeyword().set(query);
            // The flag is derived from the stored input, so an empty query hides the clear button
            // through slot 0.
            item.editTextIsNotEmpty.set(item.getKeywordInput().length() > 0);
            item.fetchStores();
        }
    }

    @Override // app.binding.EditBinding
    public final void setItem(StoreListFilterViewModel item) {
        // Bit 8 is in every partial mask, so a new item re-registers all three observables and
        // rebinds every view.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoreListFilterViewModel item = this.item;
        Drawable drawable;
        String query;
        boolean itemEditTextIsNotEmptyBoolean;
        // Mask 0x1f covers every bit that feeds the values computed below; other passes go
        // straight to the view updates.
        if ((0x1fL & dirtyFlags) != 0L) {
            // Mask 0x19 is set by the not-empty flag (1), the item (8) or a full pass (16).
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableBoolean isNotEmpty;
                if (item != null) {
                    isNotEmpty = item.editTextIsNotEmpty;
                } else {
                    isNotEmpty = null;
                }
                // Re-registering slot 0 moves the observer from the previous item's observable to
                // the new one, or drops it when item is null.
                updateRegistration(0, isNotEmpty);
                if (isNotEmpty != null) {
                    itemEditTextIsNotEmptyBoolean = isNotEmpty.get();
                } else {
                    itemEditTextIsNotEmptyBoolean = false;
                }
            } else {
                itemEditTextIsNotEmptyBoolean = false;
            }
            // Mask 0x1a is set by the focus flag (2), the item (8) or a full pass (16).
            long focusDirty = dirtyFlags & 0x1aL;
            if (focusDirty != 0L) {
                ObservableBoolean isFocused;
                if (item != null) {
                    isFocused = item.isEditing;
                } else {
                    isFocused = null;
                }
                updateRegistration(1, isFocused);
                boolean itemSearchBarIsFocusedGet;
                if (isFocused != null) {
                    itemSearchBarIsFocusedGet = isFocused.get();
                } else {
                    itemSearchBarIsFocusedGet = false;
                }
                if (focusDirty != 0L) {
                    dirtyFlags |= itemSearchBarIsFocusedGet ? 64L : 32L;
                }
                // A focused bar gets product_search_bar_focus_in, otherwise
                // product_search_bar_focus_out; a null item counts as unfocused.
                drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.linearLayout.getContext(),
                        itemSearchBarIsFocusedGet ? R.drawable.product_search_bar_focus_in : R.drawable.product_search_bar_focus_out);
            } else {
                drawable = null;
            }
            // Mask 0x1c is set by the keyword (4), the item (8) or a full pass (16).
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableField<String> queryField;
                if (item != null) {
                    queryField = item.getKeyword();
                } else {
                    queryField = null;
                }
                updateRegistration(2, queryField);
                if (queryField != null) {
                    query = queryField.get();
                } else {
                    query = null;
                }
            } else {
                query = null;
            }
        } else {
            drawable = null;
            query = null;
            itemEditTextIsNotEmptyBoolean = false;
        }
        if ((0x10L & dirtyFlags) != 0L) {
            // Listeners are attached only on a full invalidation, which the constructor triggers
            // once.
            this.mClearButton.setOnClickListener(this.mClearListener);
            this.editText.setOnFocusChangeListener(this.mFocusListener);
            TextBindingUtils.setTextWatcher(this.editText, this.mTextWatcher, null);
        }
        if ((0x19L & dirtyFlags) != 0L) {
            // The clear button shows only while the model reports non-empty text; a null item
            // hides it.
            ViewExtensionsKt.animateVisibility(this.mClearButton, itemEditTextIsNotEmptyBoolean, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.editText, query);
        }
        // The key listener is replaced only when the item changes or on a full pass; a null item
        // removes it.
        if ((0x18L & dirtyFlags) != 0L) {
            View view = this.editText;
            Intrinsics.checkNotNullParameter(view, "<this>");
            if (item != null) {
                Intrinsics.checkNotNullParameter(item, "listener");
                view.setOnKeyListener(new KeyListenerAdapter(item));
            } else {
                view.setOnKeyListener(null);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // Uses the same mask that chose the drawable, so the background is set only when a
            // drawable was actually computed.
            this.linearLayout.setBackground(drawable);
        }
    }
}
