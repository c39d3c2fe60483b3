/*
 * Binds the titled row. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the lock and applies only the groups whose
 * bits are set. The hidden flag drives two dividers in opposite states, the title goes through
 * TextBindingUtils, and the click listener goes through BindingAdapters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import adapters.BindingAdapters;
import adapters.TextBindingUtils;
import callback.ClickHandler;
import views.ViewVisibilityUtils;

public final class TextBindingImpl extends TextBinding {
    // Dirty bits: 1 = hidden, 2 = text, 4 = click listener, 8 = invalidate all.
    public long dirtyFlags = -1;
    public final View dividerView2;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter that runs during a pass
            // sets fresh bits, which survive to the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean z = this.hidden;
        String str = this.text;
        View.OnClickListener onClickListener = this.clickListener;
        boolean z2 = false;
        // Each mask includes bit 8, so invalidateAll refreshes every group. For example, after
        // only setTitle, j is 2, so j & 10 is 2 while the other masks give 0, and only the text is
        // rebound.
        boolean z3 = (9 & j) != 0 ? !z : false;
        long j2 = j & 10;
        long j3 = j & 12;
        // Passed to setOnClick as true only when the click group is being rebound and a listener
        // exists.
        if (j3 != 0 && onClickListener != null) {
            z2 = true;
        }
        if ((j & 9) != 0) {
            // dividerView2 receives !hidden and dividerView receives hidden, so the two dividers
            // are set to opposite states.
            ViewVisibilityUtils.setVisible(this.dividerView2, z3, null, null);
            ViewVisibilityUtils.setVisible(this.dividerView, z, null, null);
        }
        if (j2 != 0) {
            TextBindingUtils.setText(this.titleView, str);
        }
        if (j3 != 0) {
            BindingAdapters.setOnClick(this.titleView, onClickListener, z2);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    public TextBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // mapBindings must run before the superclass constructor, so it runs inside this call's
        // argument and the array is handed to the private constructor.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    // Views are mapped once and the resulting array is shared with the super constructor.
    private TextBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] views) {
        super(view, (View) views[3], (TextView) views[1], dataBindingComponent);
        ((ConstraintLayout) views[0]).setTag(null);
        this.dividerView2 = (View) views[2];
        this.dividerView2.setTag(null);
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        // Tagging the root with this binding lets it be found from the view; invalidateAll then
        // queues the first full pass.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setItem(ClickHandler clickHandler) {
        this.clickListener = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    @Override
    public final void setHidden() {
        this.hidden = true;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(135);
        requestRebind();
    }

    @Override
    public final void setTitle(String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(148);
        requestRebind();
    }
}
