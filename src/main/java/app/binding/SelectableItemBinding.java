/*
 * Binds one selectable fashion-taste tile and toggles its selection on tap. The item variable
 * supplies the image, the label and whether the selection overlay is shown. The title and state
 * variables matter only to the click handler, which finds the item among the OnboardingViewModel's
 * fashion tastes grouped under the title, flips its selected flag, mirrors the change in
 * PendingQueue.selections and emits the item's row and column on selectionChanged. Setters OR
 * dirty bits and request a rebind; executeBindings clears them and applies only what changed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.model.color.OnboardingFashionTaste;
import app.model.size.MatchesNamePredicate;
import app.model.size.OnboardingViewModel;
import app.pending.PendingQueue;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import app.util.CollectionExtKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableItemBinding extends ImageTextBinding2 implements ClickAdapter.ClickListener {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Dirty bits: 1 title, 2 item, 4 state and 8 full invalidation; -1 marks all dirty before the
     * first pass.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout itemLayout;
    public final ConstraintLayout selectionLayout;
    public final ClickAdapter callback4;

    static {
        VIEWS_WITH_IDS.put(R.id.selection_checkBox, 4);
    }

    public SelectableItemBinding(View root, DataBindingComponent bindingComponent) {
        // Five slots are mapped; the selection check box has no expression, so it is found by id
        // and placed in slot 4.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private SelectableItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 is the icon and slot 3 the label; slots 0 and 2 are the item and selection
        // layouts stored below.
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[3]);
        ImageView selectionCheckBox = (ImageView) bindings[4];
        icon.setTag(null);
        label.setTag(null);
        itemLayout = (ConstraintLayout) bindings[0];
        itemLayout.setTag(null);
        selectionLayout = (ConstraintLayout) bindings[2];
        selectionLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The adapter is built with this binding as listener and id 1, and is set as the item
        // layout's click listener on full invalidation.
        callback4 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int viewType) {
        String gender = title;
        OnboardingFashionTaste value = item;
        OnboardingViewModel state = this.state;
        if (state != null) {
            // Each fashion-taste entry is a pair: its first element is compared against the title,
            // and its second element is the list of items in that group.
            Iterable iterable = (Iterable) state.getFashionTastes();
            ArrayList list = new ArrayList<>(hs.m_2.E1(iterable));
            for (kotlin.Pair pair : (Iterable<kotlin.Pair>) iterable) {
                if (Intrinsics.areEqual(pair.getFirst(), gender)) {
                    List items = (List) pair.getSecond();
                    int index = items.indexOf(value);
                    // If the item is not in the matching group, nothing is toggled or emitted and
                    // the handler returns at once.
                    if (index < 0) {
                        return;
                    }
                    // Toggle the selection and keep the pending selections in sync.
                    value.setSelected(!value.getSelected());
                    if (value.getSelected()) {
                        // An equal pair of title and item is added on select and removed on
                        // deselect, so the queue follows the current selections.
                        PendingQueue.selections.add(new kotlin.Pair(gender, value));
                    } else {
                        PendingQueue.selections.remove(new kotlin.Pair(gender, value));
                    }
                    // Removing and re-adding at the same index keeps the item at its position in
                    // the group.
                    items.remove(index);
                    items.add(index, value);
                    Integer genderIndex = CollectionExtKt.indexOfFirstOrNull((Collection) state.getFashionTastes(),
                            new MatchesNamePredicate(gender));
                    // The row is the group's index among all fashion tastes, or 0 when no group
                    // matches the title. Example: an item at index 2 in the second group emits the
                    // pair (1, 2).
                    Integer row = genderIndex != null ? genderIndex.intValue() : 0;
                    Integer column = index;
                    kotlin.Pair position = new kotlin.Pair<>(row, column);
                    state.selectionChanged.onNext(position);
                }
                list.add(kotlin.Unit.INSTANCE);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setItem(OnboardingFashionTaste item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setState(OnboardingViewModel state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OnboardingFashionTaste item = this.item;
        // 0xa is the item bit plus full invalidation; changes to title or state alone update no
        // view.
        long itemFlags = 0xaL & dirtyFlags;
        boolean itemSelected;
        int itemFashionTasteName;
        int itemFashionTasteImage;
        // Without an item, every value stays at its default: not selected, and 0 for both resource
        // ids.
        if (itemFlags != 0L && item != null) {
            itemSelected = item.getSelected();
            itemFashionTasteName = item.getFashionTasteName();
            itemFashionTasteImage = item.getFashionTasteImage();
        } else {
            itemSelected = false;
            itemFashionTasteImage = 0;
            itemFashionTasteName = 0;
        }
        if (itemFlags != 0L) {
            icon.setImageResource(itemFashionTasteImage);
            label.setText(itemFashionTasteName);
            // The selection overlay is shown or hidden to match the item's selected flag.
            ViewExtensionsKt.animateVisibility(selectionLayout, itemSelected, null, null);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The click listener needs attaching only once, so it is set on full invalidation
            // alone.
            itemLayout.setOnClickListener(callback4);
        }
    }
}
