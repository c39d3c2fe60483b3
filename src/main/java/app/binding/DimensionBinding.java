/*
 * Sets the spacing and subtitle state of a two-text row: the container gets a top margin, and the
 * subtitle gets a small top margin, empty text, its current colour and an animated show, while the
 * title's alignment is reset. No setter is shown, so invalidateAll's bit 8 drives every pass. Bit
 * 8 matches both masks 9 and 10, so a full pass runs both the container branch and the subtitle
 * branch.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class DimensionBinding extends TwoTextBinding {
    public long dirtyFlags = -1;

    public DimensionBinding(View view, DataBindingComponent bindingComponent) {
        // No viewIds are passed, so all three views are located through their tags: slot 0 is the
        // container, slot 1 the title and slot 2 the subtitle.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private DimensionBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.container.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.titleText.setTag((Object) null);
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
            // 8 & 9 = 8 and 8 & 10 = 8, so after invalidation both the margin step and the
            // subtitle step run.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int fieldId, Object variable, int i) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        float f = 0.0f;
        float dimension;
        if ((dirtyFlags & 9) != 0) {
            // A null Boolean unboxes to false, so this branch picks R.dimen.l_spacing rather than
            // R.dimen.no_space.
            boolean safeUnbox = ViewDataBinding.safeUnbox((Boolean) null);
            dirtyFlags |= safeUnbox ? 32L : 16L;
            // getDimension returns the dimension already converted to pixels for the current
            // display, and that pixel value is passed to setMarginTop.
            dimension = this.container.getResources().getDimension(safeUnbox ? R.dimen.no_space : R.dimen.l_spacing);
        } else {
            dimension = 0.0f;
        }
        int i = 0;
        boolean visible;
        if ((dirtyFlags & 10) != 0) {
            // There is no colour id, so the text keeps its own colour.
            i = this.subtitleText.getCurrentTextColor();
            dirtyFlags |= 128L;
            f = this.subtitleText.getResources().getDimension(R.dimen.s_spacing);
            visible = true;
        } else {
            visible = false;
        }
        if ((dirtyFlags & 9) != 0) {
            ViewExtensionsKt.setMarginTop(this.container, dimension);
        }
        // Every step below depends on mask 10, so returning early skips all subtitle and title
        // work when neither bit 2 nor bit 8 is set.
        if ((dirtyFlags & 10) == 0) {
            return;
        }
        ViewExtensionsKt.setMarginTop(this.subtitleText, f);
        TextViewBindingAdapter.setText(this.subtitleText, null);
        this.subtitleText.setTextColor(i);
        // Whenever this line runs, visible was set to true in the same mask case, so the subtitle
        // is animated into view.
        ViewExtensionsKt.animateVisibility(this.subtitleText, visible, null, null);
        ViewExtensionsKt.setAlignment(this.titleText, null);
    }
}
