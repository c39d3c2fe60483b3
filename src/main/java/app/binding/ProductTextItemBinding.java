/*
 * Binds a menu child item to a row made of an icon and a label. setConfig stores the item and
 * marks bit 1, and invalidateAll marks bit 2. When either bit is set, executeBindings sets the
 * label from the item's name and loads the icon from its image URL.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.menu.CategoryMenu;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ProductTextItemBinding extends IconTextBinding {
    public long dirtyFlags;

    public ProductTextItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: 0 is the ConstraintLayout root, 1 the icon ImageView and 2 the label
        // TextView; each is cleared of its layout tag below.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ProductTextItemBinding(View root, androidx.databinding.DataBindingComponent component, Object[] objects) {
        super(root, (ImageView) objects[1], (TextView) objects[2], component);
        this.dirtyFlags = -1;
        this.labelText.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setConfig(CategoryMenu.ChildItem childItem) {
        this.config = childItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(141);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        String name;
        String url;
        // Copying and then zeroing under the lock keeps a setConfig made during this pass for the
        // next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryMenu.ChildItem cfg = this.config;
        long dirty = 3 & flags;
        // A null config passes null for both the text and the image URL.
        if (dirty == 0 || cfg == null) {
            name = null;
            url = null;
        } else {
            url = cfg.imageUrl;
            name = cfg.name;
        }
        // Mask 3 means a new config or a full refresh; the first pass after construction always
        // runs this, because invalidateAll set bit 2.
        if (dirty != 0) {
            TextViewBindingAdapter.setText(this.labelText, name);
            ViewExtensionsKt.loadImage(this.iconView, url, false, null, false, false, null, null);
        }
    }
}
