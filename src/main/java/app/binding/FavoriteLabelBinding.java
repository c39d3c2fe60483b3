/*
 * Binds a row with a checkbox and a title. The checkbox is shown always checked, and the title has
 * a transparent background, primary-black text and a product's name as its text. Bit 2 is the
 * first pass, and it sets the checkbox state and colours. The title text is rewritten whenever bit
 * 1 or 2 is set.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.product.model.ProductPld2;
import com.dorritor.ja.catalogue.R;

public final class FavoriteLabelBinding extends ItemBindingBase {
    public long dirtyFlags = -1;

    public FavoriteLabelBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private FavoriteLabelBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Index 2 is the checkbox and 1 the title. The root ConstraintLayout at index 0 only has
        // its tag cleared and is not kept.
        super(bindingComponent, view, (AppCompatCheckBox) bindings[2], (TextView) bindings[1]);
        ((AppCompatCheckBox) this.detailView).setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        ((TextView) this.titleView).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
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
            // Bit 2 is covered by both masks 2 and 3, so a full invalidation refreshes everything.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The product is read from the iconView field and cast to ProductPld2. When it is null,
        // the text stays null and the title is cleared.
        ProductPld2 productItem = (ProductPld2) (Object) this.iconView;
        String text = null;
        if ((3 & dirtyFlags2) != 0 && productItem != null) {
            text = productItem.getName();
        }
        if ((dirtyFlags2 & 2) != 0) {
            // The checked state is a constant true, not derived from the product.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked((AppCompatCheckBox) this.detailView, true);
            ((TextView) this.titleView).setBackground(new ColorDrawable(ViewDataBinding.getColorFromResource((TextView) this.titleView, android.R.color.transparent)));
            ((TextView) this.titleView).setTextColor(ViewDataBinding.getColorFromResource((TextView) this.titleView, R.color.primary_black));
        }
        if ((dirtyFlags2 & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.titleView, text);
        }
    }
}
