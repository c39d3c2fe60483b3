/*
 * Shows a favourites list item as a thumbnail and a colour line. setItem stores the item, sets bit
 * 1 and requests a rebind, and invalidateAll sets bit 4. executeBindings acts on mask 5, so either
 * event refreshes both views. setState is empty, so the view model passed to it has no effect on
 * this row.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.favorites.FavoriteViewModel;
import app.favorites.ListItem;
import text.SdpMapFiller;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ImageType;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ProductSummaryBinding2 extends ImageListBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        // The size list has no tag, so it is found by id and placed in slot 3.
        viewIds.put(R.id.size_list, 3);
    }

    public ProductSummaryBinding2(View view, DataBindingComponent bindingComponent) {
        // Four slots: slot 0 is the root LinearLayout, slot 1 the icon, slot 2 the title and slot
        // 3 the size list.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    private ProductSummaryBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2], (ImageView) bindings[1], (RecyclerView) bindings[3]);
        this.titleText.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.iconImage.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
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
            // 4 & 5 = 4, so the first pass writes both the title and the image even if no item has
            // been set yet.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object variable, int i) {
        return false;
    }

    @Override // app.binding.ImageListBinding2
    public void setItem(ListItem listItem) {
        this.listItem = listItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override // app.binding.ImageListBinding2
    public void setState(FavoriteViewModel favoriteViewModel) {
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String str;
        String str2;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListItem listItem = this.listItem;
        // Both values are built only when the bits match and an item exists. With a null item, the
        // title is cleared and loadImage receives a null URL.
        if (((dirtyFlags & 5) == 0 || listItem == null) ? false : true) {
            str2 = listItem.imageUrl;
            // The root view's context supplies the localized template string.
            Context context = getRoot().getContext();
            // listItem.colorInfo is dereferenced here, so any item passed to setItem must have
            // non-null colour info.
            str = SdpMapFiller.fill(context.getString(R.string.text_color_colon), listItem.colorInfo.colorName);
        } else {
            str = null;
            str2 = null;
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
            // Only the URL and ImageType.THUMBNAIL vary with the item; the remaining arguments are
            // fixed for every row.
            ViewExtensionsKt.loadImage(this.iconImage, str2, false, ImageType.THUMBNAIL, false, false, null, null);
        }
    }
}
