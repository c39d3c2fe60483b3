/*
 * Binds a layout made of a LinearLayout holding one button, and routes the button's click to a
 * MembershipViewModel's member-menu handler. The constructor collects the two views, tags itself
 * on the root view and calls invalidateAll, which schedules the first executeBindings. That pass
 * attaches the shared ClickAdapter to the button. No data is pushed into the views; container and
 * label are read only when onItemClick runs.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.databinding.LabelBinding;
import app.home2.BannerType;
import app.home2.MembershipViewModel;
import com.dorritor.ja.catalogue.R;

public final class ButtonBinding2 extends LabelBinding implements ClickAdapter.ClickListener {
    public final ClickAdapter clickHandler;
    public long dirtyFlags;

    public final Button button;
    public ButtonBinding2(View view, DataBindingComponent bindingComponent) {
        // mapBindings fills a two-slot array: slot 0 is the LinearLayout root and slot 1 the
        // button, as the private constructor casts them.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ButtonBinding2(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, bindingComponent);
        LinearLayout container = (LinearLayout) bindings[0];
        this.dirtyFlags = -1L;
        container.setTag(null);
        button = (Button) bindings[1];
        button.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only dirty bit this binding uses. It stands for a full rebind, and it
            // is what makes executeBindings attach the click listener.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(View view, int callbackId) {
        MembershipViewModel membershipViewModel = (MembershipViewModel) (Object) this.container;
        BannerType bannerType = (BannerType) (Object) this.label;
        boolean hasViewModel = true;
        // With no view model bound, the click is dropped. Otherwise it is forwarded with whatever
        // label value is current, cast to BannerType, null included.
        if (membershipViewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }

        if (hasViewModel) {
            membershipViewModel.onMemberMenuClicked(bannerType);
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags = 0L;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        long clickFlags = flags & 4L;
        // The listener is attached only on a full rebind, since clickHandler is final and never
        // changes.
        if (clickFlags != 0L) {
            button.setOnClickListener(this.clickHandler);
        }

    }
}
