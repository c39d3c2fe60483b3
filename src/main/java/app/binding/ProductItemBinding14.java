/*
 * Binds a product item card whose views get only fixed values. The favorite box is unchecked, the
 * texts and images are cleared, the title is made invisible and the subtitle's end padding is set
 * from a dimension resource. No variable or observable is involved, so invalidateAll is the only
 * trigger, and its bit drives one pass through executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.ClickBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ImageType;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox;

public final class ProductItemBinding14 extends FavoriteItemBinding3 {

    /**
     * Slots 8 to 11 hold views found by id, and slots 0 to 7 come from binding tags, 12 in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.model_info_layout, 8);
        sViewsWithIds.put(R.id.left_space, 9);
        sViewsWithIds.put(R.id.size, 10);
        sViewsWithIds.put(R.id.right_space, 11);
    }
    public long dirtyFlags = -1L;

    public ProductItemBinding14(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ProductItemBinding14(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[6],
                (FavoriteCheckBox) bindings[2],
                (TextView) bindings[5],
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[7]);
        // mapped views that the binding does not keep
        Space leftSpace = (Space) bindings[9];
        ConstraintLayout modelInfoLayout = (ConstraintLayout) bindings[8];
        Space rightSpace = (Space) bindings[11];
        TextView sizeView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.favoriteBox.setTag(null);
        this.subtitleView.setTag(null);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.priceView.setTag(null);
        this.discountView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1, so from construction on only 0x2 is set here.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {  return false; }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float subtitlePadding = 0f;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the dimension is
        // read and every block below runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= 0x8L;
            }
            // read @dimen/xxs_spacing
            subtitlePadding = this.subtitleView.getResources().getDimension(R.dimen.xxs_spacing);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setInvisible(this.titleView, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each pass unchecks the favorite box and sets the subtitle, price and discount texts
            // to null.
            BindingAdapters.setChecked(this.favoriteBox, false);
            TextViewBindingAdapter.setText(this.subtitleView, null);
            // Keeps the start, top and bottom padding and replaces only the end padding.
            // getDimension already returns pixels, and the value is passed through
            // ClickBinder.toPixels.
            this.subtitleView.setPaddingRelative(
                this.subtitleView.getPaddingStart(),
                this.subtitleView.getPaddingTop(),
                ClickBinder.toPixels(subtitlePadding),
                this.subtitleView.getPaddingBottom());
            // Both image views get a null source, the first as PRODUCT_DETAIL_CHIP and the second
            // as THUMBNAIL, with different flag arguments.
            ViewExtensionsKt.loadImage(this.imageFirst, null, false, ImageType.PRODUCT_DETAIL_CHIP, true, false, null, null);
            ViewExtensionsKt.loadImage(this.imageSecond, null, false, ImageType.THUMBNAIL, false, false, null, null);
            TextViewBindingAdapter.setText(this.priceView, null);
            TextViewBindingAdapter.setText(this.discountView, null);
        }
    }

}
