/*
 * Binds a product comparison card with a checkbox, product image, price view, name and root
 * layout. Many more of the layout's views are mapped by id but not bound. executeBindings gives
 * every bound view a fixed value: the checkbox unchecked, the no-image drawable, fixed price
 * arguments and the name's visibility animated to false. Two click callbacks with ids 2 and 1 are
 * attached to the checkbox and the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import app.catalogue.binding.ClickAdapter;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.view.widget.PriceView;

import adapters.BindingAdapters;
import util.BooleanParser;

public final class ProductComparisonBinding extends PriceItemBinding implements ClickAdapter.ClickListener {
    /**
     * Slots 5 to 17 hold the views mapped by id. Slots 0 to 4 hold the root, image, checkbox, name
     * and price view passed to the parent.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bg_color_chips, 5);
        VIEW_IDS.put(R.id.colorChips, 6);
        VIEW_IDS.put(R.id.productDescription, 7);
        VIEW_IDS.put(R.id.genderSize, 8);
        VIEW_IDS.put(R.id.productName, 9);
        VIEW_IDS.put(R.id.pricePromotion, 10);
        VIEW_IDS.put(R.id.productComparisonTableFirstLabel, 11);
        VIEW_IDS.put(R.id.productComparisonTableSecondLabel, 12);
        VIEW_IDS.put(R.id.productComparisonTableThirdLabel, 13);
        VIEW_IDS.put(R.id.productComparisonTableFirst, 14);
        VIEW_IDS.put(R.id.productComparisonTableSecond, 15);
        VIEW_IDS.put(R.id.productComparisonTableThird, 16);
        VIEW_IDS.put(R.id.comparisonGuideLine, 17);
    }
    public final ClickAdapter callback1;
    public final ClickAdapter callback2;
    /**
     * Dirty bits: 1 is a change in observable slot 0 and 8 a full rebind. Masks 11 and 10 also
     * include bit 2.
     */
    public long dirtyFlags;

    public ProductComparisonBinding(View view, DataBindingComponent component) {
        // The 18 slots are the five views passed to the parent plus the thirteen ids in VIEW_IDS.
        this(view, component, ViewDataBinding.mapBindings(component, view, 18, null, VIEW_IDS));
    }

    private ProductComparisonBinding(View view, DataBindingComponent component, Object[] objects) {
        super(component, view, (CheckBox) objects[2], (ImageView) objects[1], (PriceView) objects[4], (TextView) objects[3], (ConstraintLayout) objects[0]);
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        this.layoutRoot.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 2 and 1 reach onItemClick as its second argument and tell a checkbox click (2) from
        // a root click (1).
        this.callback1 = new ClickAdapter(this, 2);
        this.callback2 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 matches masks 11, 8 and 10, so a full rebind resets every bound view and
            // attaches both listeners.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long j3 = j2 & 11;
        if (j3 != 0) {
            // Registering null in slot 0 stops observing whatever that slot held.
            updateRegistration(0, (ObservableBoolean) null);
        }
        if (j3 != 0) {
            BindingAdapters.setChecked(this.checkBox, false);
        }
        if ((j2 & 8) != 0) {
            this.checkBox.setOnClickListener(this.callback1);
        }
        // Mask 10 is bit 2 plus the full-rebind bit 8.
        if ((j2 & 10) != 0) {
            ImageView image = this.imageView;
            // No image source is given; ic_noimage_gray is passed as the drawable argument.
            ViewExtensionsKt.loadImage(image, null, false, null, false, false, BooleanParser.getDrawable(image.getContext(), R.drawable.ic_noimage_gray), null);
            PriceView priceView = this.priceView;
            Boolean value = Boolean.FALSE;
            PriceView.applyPriceColor(priceView, null, value, value, null, value);
            ViewExtensionsKt.animateVisibility(this.nameView, false, null, null);
            // The root gets callback2, so its clicks arrive with id 1.
            BindingAdapters.setOnClick((View) this.layoutRoot, this.callback2, false);
        }
    }

    @Override
    public void onItemClick(View view, int i2) {}

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        switch (i2) {
            case 0:
                return vm_selected((ObservableBoolean) obj, i3);
        }
        return false;
    }

    private boolean vm_selected(ObservableBoolean ObservableBoolean, int i2) {
        // Only field id 0, the whole-object change, sets bit 1 and asks for a rebind.
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
