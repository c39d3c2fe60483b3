/*
 * Binds a notice row whose text, text color and clickability come from setText and setEnabled. A
 * tap makes the bound CaldaVelViewModel emit on its remove signal. Dirty bits are 1 for text, 2
 * for enabled, 4 for item and 8 for a full rebind. executeBindings redraws the text when bit 1 or
 * 8 is set, and the color and click state when bit 2 or 8 is set. Setting the item changes no
 * view, because the item is read only when the row is clicked.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.settings.SingletonHolder;
import app.catalogue.binding.ClickAdapter;
import app.caldavel.CaldaVelViewModel;

public final class NoticeBinding extends TextStatusBinding implements ClickAdapter.ClickListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ClickAdapter clickListener;

    static {
        // iv_content sits in slot 2 and has no expressions.
        sViewsWithIds.put(R.id.iv_content, 2);
    }

    public NoticeBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private NoticeBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        TextView contentText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int i) {
        CaldaVelViewModel caldaVelViewModel = this.item;
        if (caldaVelViewModel == null) {
            return;
        }
        // A null item drops the click. Otherwise the shared SingletonHolder.instance is emitted as
        // the signal's payload.
        caldaVelViewModel.getRemoveSignal().onNext(SingletonHolder.instance);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public final void setItem(CaldaVelViewModel caldaVelViewModel) {
        this.item = caldaVelViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int textColor;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        Boolean enabled = this.enabled;
        boolean clickable;
        // Mask 10 covers bit 2 (enabled) and bit 8 (full rebind).
        long enabledFlags = flags & 10;
        if (enabledFlags != 0) {
            // A null enabled unboxes to false, which gives the primary_black color and a row that
            // cannot be clicked. A true value gives the noticeable color and a clickable row.
            clickable = ViewDataBinding.safeUnbox(enabled);
            if (enabledFlags != 0) {
                flags |= clickable ? 32 : 16;
            }
            textColor = ViewDataBinding.getColorFromResource(this.textView, clickable ? R.color.noticeable : R.color.primary_black);
        } else {
            clickable = false;
            textColor = 0;
        }
        // Mask 9 covers bit 1 (text) and bit 8 (full rebind).
        if ((flags & 9) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((flags & 10) != 0) {
            this.textView.setTextColor(textColor);
            // setOnClick installs the listener and then applies clickable, so a disabled notice
            // ends up not clickable.
            ViewBindingAdapter.setOnClick(this.textView, this.clickListener, clickable);
        }
    }
}
