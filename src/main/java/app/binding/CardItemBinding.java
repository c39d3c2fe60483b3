/*
 * Binds a card layout made of an image, a label, an icon row and a content row. It sets the
 * image's visibility, the label's top margin and colour, the content row's side margins, and the
 * animated visibility of the two rows. The constructor maps five views by tag, clears their tags,
 * stores itself on the root and calls invalidateAll, which sets bit 4 and requests a rebind.
 * executeBindings then copies and clears dirtyFlags under the lock and tests masks 5 and 6; bit 4
 * is in both, so a full invalidation refreshes every view.
 */
package app.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class CardItemBinding extends ImageLabelBinding {
    /**
     * Pending-change bits; the constructor's -1 is replaced by 4 in invalidateAll, and
     * executeBindings resets it to 0 so hasPendingBindings turns false.
     */
    public long dirtyFlags;

    public CardItemBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills a five-slot array from the views' binding tags; slot 0 is the outer
        // ConstraintLayout and slots 1 to 4 go to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (LinearLayout) bindings[4], (TextView) bindings[3], (LinearLayout) bindings[1]);
        this.dirtyFlags = -1L;
        // Tags are cleared once the views are mapped, and the root then carries the binding itself
        // under R.id.dataBinding so it can be looked up from the view.
        imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        iconLayout.setTag(null);
        labelText.setTag(null);
        contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        float spacing;
        int textColor;
        float contentSpacing;
        int imageVisibility;
        boolean iconVisible = false;
        boolean contentVisible;
        // Copying and zeroing under the lock means a bit added by another thread during this pass
        // is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        long j = dirtyFlags & 5;
        if (j != 0) {
            // safeUnbox of a null Boolean returns false, so the branch taken picks m_spacing,
            // primary_black and visibility 8 for the image.
            boolean z = ViewDataBinding.safeUnbox((Boolean) null);
            if (j != 0) {
                long flags;
                long extraFlag;
                // The extra bits only record which branch was chosen, and they are OR-ed into the
                // local copy, not the field.
                if (z) {
                    flags = dirtyFlags | 16 | 64 | 256;
                    extraFlag = 1024;
                } else {
                    flags = dirtyFlags | 8 | 32 | 128;
                    extraFlag = 512;
                }
                dirtyFlags = flags | extraFlag;
            }
            Resources resources = this.labelText.getResources();
            // Dimensions come back in pixels from the label's resources and are applied as a top
            // margin through setMarginTop below.
            spacing = z ? resources.getDimension(R.dimen.s_spacing) : resources.getDimension(R.dimen.m_spacing);
            textColor = ViewDataBinding.getColorFromResource(this.labelText, z ? R.color.secondary : R.color.primary_black);
            contentSpacing = z ? this.contentLayout.getResources().getDimension(R.dimen.xl_spacing) : this.contentLayout.getResources().getDimension(R.dimen.m_spacing);
            // 0 is View.VISIBLE and 8 is View.GONE.
            imageVisibility = z ? 0 : 8;
        } else {
            spacing = 0.0f;
            imageVisibility = 0;
            textColor = 0;
            contentSpacing = 0.0f;
        }
        // Example: after invalidateAll dirtyFlags is 4, so 4 & 5 and 4 & 6 are both non-zero and
        // both view blocks run.
        long j2 = dirtyFlags & 6;
        if (j2 != 0) {
            iconVisible = ViewDataBinding.safeUnbox((Boolean) null);
            // The content row is shown exactly when the icon row is hidden, so the two animate in
            // opposite directions.
            contentVisible = ViewDataBinding.safeUnbox(!iconVisible);
        } else {
            contentVisible = false;
        }
        if ((dirtyFlags & 5) != 0) {
            this.imageView.setVisibility(imageVisibility);
            ViewExtensionsKt.setMarginTop(this.labelText, spacing);
            this.labelText.setTextColor(textColor);
            ViewExtensionsKt.setHorizontalMargin(this.contentLayout, contentSpacing);
        }
        if (j2 != 0) {
            ViewExtensionsKt.animateVisibility(this.iconLayout, iconVisible, null, null);
            ViewExtensionsKt.animateVisibility(this.contentLayout, contentVisible, null, null);
        }
    }

    /**
     * Assigning 4 instead of OR-ing replaces any pending bits, and requestRebind schedules
     * executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
