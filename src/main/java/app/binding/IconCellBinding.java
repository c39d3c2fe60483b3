/*
 * Binds a two-icon cell made of three ImageViews and a root ConstraintLayout, taken from four
 * mapped slots. An elevated flag, read from the superclass field messageView, chooses both the
 * root's elevation and the content view's bottom margin. A full rebind also starts a pulse on all
 * three image views. invalidateAll sets bit 0x2, hasPendingBindings checks the mask, and
 * executeBindings copies and clears the mask under the lock before it updates the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class IconCellBinding extends ButtonPanelBinding {

    /**
     * Dirty mask: 0x1 and 0x2 are the input bits, tested together through 0x3. Bits 0x4 through
     * 0x20 are set locally in executeBindings to record which branch of the elevated choice was
     * taken.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;

    public IconCellBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private IconCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 2, 3 and 1 in that order, and slot 0 is kept here as
        // rootLayout.
        super(bindingComponent, root, (ImageView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ImageView) this.contentView).setTag(null);
        ((ImageView) this.secondaryView).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((ImageView) this.actionButton).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        float layoutDimenCellTwoIconPlaceholderElevation = 0;
        float contentViewAndroidDimenLSpacingContentViewAndroidDimenNoSpacer = 0;
        boolean isElevatedValue = false;
        synchronized(this) {
            // The mask is copied and then cleared inside the lock, so a change flagged while the
            // views are being updated starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        Boolean isElevated = (Boolean) (Object) messageView;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null Boolean into false, so a missing flag selects the
                // no_space elevation and the no_spacer margin.
                isElevatedValue = ViewDataBinding.safeUnbox(isElevated);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isElevatedValue) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // elevated ? @dimen/cell_two_icon_placeholder_elevation : @dimen/no_space
                layoutDimenCellTwoIconPlaceholderElevation = isElevatedValue ? rootLayout.getResources().getDimension(R.dimen.cell_two_icon_placeholder_elevation) : rootLayout.getResources().getDimension(R.dimen.no_space);
                // elevated ? @dimen/l_spacing : @dimen/no_spacer
                contentViewAndroidDimenLSpacingContentViewAndroidDimenNoSpacer = isElevatedValue ? ((ImageView) contentView).getResources().getDimension(R.dimen.l_spacing) : ((ImageView) contentView).getResources().getDimension(R.dimen.no_spacer);
        }
        // Example: after invalidateAll the mask is 0x2, which matches 0x3, so both the margin and
        // the elevation are applied. The elevation is set only on API 21 and above, where
        // View.setElevation exists.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setMarginBottom((ImageView) this.contentView, contentViewAndroidDimenLSpacingContentViewAndroidDimenNoSpacer);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.rootLayout.setElevation(layoutDimenCellTwoIconPlaceholderElevation);
            }
        }
        // Pulses start only on a full rebind (bit 0x2), not on later partial passes.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.contentView);
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.secondaryView);
            ViewExtensionsKt.pulseWhenAttached((ImageView) this.actionButton);
        }
    }
}
