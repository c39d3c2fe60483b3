/*
 * Binds an accordion item and an expanded flag onto a category group row: the flag picks the
 * expand or collapse icon and a bold or normal label, and the item supplies the heading text. Each
 * setter stores its value, ORs one bit into dirtyFlags and asks for a rebind. executeBindings
 * takes and clears the flags under the lock, then writes only the views whose bits are set. Bit 1
 * marks the expanded flag, bit 2 the item, and bit 4 a full refresh.
 */
package app.binding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.cms.model.AccordionData;
import util.BooleanParser;

import com.google.android.flexbox.FlexboxLayout;
import com.dorritor.ja.catalogue.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class CategoryGroupBinding extends ExpandableBinding3 {
    /**
     * Maps the layout ids of views that carry no binding expression to fixed slots in the bindings
     * array; slots 3 to 5 become the group layout, items layout and sub-category container passed
     * to the superclass.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the flags to 4.
     */
    public long dirtyFlags = -1;

    static {
        viewIds.put(R.id.category_group_Layout, 3);
        viewIds.put(R.id.items_layout, 4);
        viewIds.put(R.id.subCategoriesContainer, 5);
    }

    public CategoryGroupBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings fills a 6-slot array: slot 0 is the root LinearLayout, slots 1 and 2 are the
        // tagged label and icon, and slots 3 to 5 are found through viewIds.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private CategoryGroupBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (ConstraintLayout) bindings[3], (TextView) bindings[1], (ExpandableLayout) bindings[4], (FlexboxLayout) bindings[5]);
        this.iconImage.setTag((Object) null);
        this.labelText.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Stores the binding on its root view so the library can fetch it back from that view
        // later.
        view.setTag(R.id.dataBinding, this);
        // Forces the first executeBindings to write every bound view, because the view tree has
        // not been bound yet.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies in both masks used by executeBindings (4 & 5 = 4, 4 & 6 = 4), so a full
            // refresh updates the icon, typeface and text together.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object variable, int i) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override // app.binding.ExpandableBinding3
    public void setItem(AccordionData accordionData) {
        this.selectedItem = accordionData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override // app.binding.ExpandableBinding3
    public void setExpanded(Boolean bool) {
        this.expanded = bool;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean safeUnbox;
        long dirtyFlags;
        Typeface typeface;
        Drawable drawable;
        String str;
        synchronized (this) {
            // Copying and then clearing the flags inside one lock means bits set by a setter
            // during this pass are kept for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean bool = this.expanded;
        AccordionData accordionData = this.selectedItem;
        // Mask 5 means the expanded bit (1) or a full refresh (4). For example, after only
        // setExpanded(true) the flags are 1, so 1 & 5 = 1 updates the icon and typeface while 1 &
        // 6 = 0 leaves the text alone.
        if ((dirtyFlags & 5) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag shows the expand icon
            // with a normal-weight label.
            safeUnbox = ViewDataBinding.safeUnbox(bool);
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= safeUnbox ? 16L : 8L;
                dirtyFlags |= safeUnbox ? 64L : 32L;
            }
            Drawable icon = BooleanParser.getDrawable(this.iconImage.getContext(), safeUnbox ? R.drawable.ic_accordion_collapse_24 : R.drawable.ic_accordion_expand_24);
            // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so an expanded group gets a bold
            // label.
            typeface = Typeface.defaultFromStyle(safeUnbox ? 1 : 0);
            drawable = icon;
        } else {
            typeface = null;
            drawable = null;
        }
        // Reads the heading only when the item or full-refresh bit is set and an item exists. A
        // null item leaves str null, so the label is cleared when its bit is set.
        if (((dirtyFlags & 6) == 0 || accordionData == null) ? false : true) {
            str = accordionData.getHeadingText();
        } else {
            str = null;
        }
        // Views are written only after every value has been computed, and each write uses the same
        // mask that chose its value.
        if ((dirtyFlags & 5) != 0) {
            this.iconImage.setImageDrawable(drawable);
            this.labelText.setTypeface(typeface);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.labelText, str);
        }
    }
}
