/*
 * Binds a product detail row whose expressions read no variables. Any rebind disables the primary
 * button. A full rebind (bit 0x8 from invalidateAll) also attaches the divider's click listener,
 * hides the subtitle, and clears and hides the size text. Bit 0x1 comes from an observable in slot
 * 0 through onFieldChange, and executeBindings drops that slot's registration whenever any low bit
 * is dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import app.catalogue.binding.ClickAdapter;
import adapters.BindingAdapters;

public final class ProductItemBinding11 extends ProductDetailBinding2 implements ClickAdapter.ClickListener {

    /**
     * This maps six views without binding expressions to slots 5 to 10 so mapBindings fills them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags = -1L;
    public final ClickAdapter mClickListener;

    static {
        sViewsWithIds.put(R.id.product_image, 5);
        sViewsWithIds.put(com.dorritor.ja.catalogue.R.id.guideline, 6);
        sViewsWithIds.put(R.id.name_text, 7);
        sViewsWithIds.put(R.id.li1d_colon, 8);
        sViewsWithIds.put(R.id.color_text, 9);
        sViewsWithIds.put(R.id.online_text, 10);
    }

    public ProductItemBinding11(View root, DataBindingComponent bindingComponent) {
        // There are eleven slots: 0 root LinearLayout, 1 to 4 the bound views, and 5 to 10 from
        // sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ProductItemBinding11(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        this.primaryButton.setTag(null);
        ((Button) this.divider).setTag(null);
        this.subtitleText.setTag(null);
        this.sizeText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mClickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is handled, and only its whole-value change (field id 0) sets bit 0x1.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean observable = (ObservableBoolean) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        long changedFlags = dirtyFlags & 0xfL;
        if (changedFlags != 0L) {
            // Registering null for slot 0 removes any listener there, so onFieldChange gets no
            // further calls unless slot 0 is registered again.
            updateRegistration(0, (androidx.databinding.Observable) null);
            if (changedFlags != 0L) {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xf covers bits 0x1 to 0x8, so any dirty bit, including the first full rebind,
            // disables the button.
            this.primaryButton.setEnabled(false);
        }
        if ((dirtyFlags & 0x8L) != 0L) {
            ((Button) this.divider).setOnClickListener(mClickListener);
        }
        // 0xa is bit 0x2 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewExtensionsKt.animateVisibility(this.subtitleText, false, null, null);
            BindingAdapters.setText(this.sizeText, null);
            ViewExtensionsKt.animateVisibility(this.sizeText, false, null, null);
        }
    }
}
