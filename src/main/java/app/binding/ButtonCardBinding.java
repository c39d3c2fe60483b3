/*
 * Binds a card whose image button and root react to clicks and whose label and background show an
 * emergency item's text and colours. Each setter stores its variable, ORs its bit into dirtyFlags
 * under the lock and requests a rebind. executeBindings then takes and clears the flags in one
 * locked step and updates only the views those bits cover. Clicks from both views go through
 * ClickAdapter instances that call back into onItemClick, which forwards to the view model only
 * when one is set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.cms.model.EmergencyData;
import app.cms.model.NavigationData;
import app.settings.SingletonHolder;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

/**
 * Card with a button and a clickable root; bit 1 is the view model, 2 the item, 4 the action and 8
 * the first pass.
 */
public final class ButtonCardBinding extends ImageButtonBinding implements ClickAdapter.ClickListener {
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 8.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout root;
    public final TextView label;
    public final ClickAdapter onClickListener;
    public final ClickAdapter onNavigateListener;
    public ButtonCardBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings collects the three tagged views; by the casts below, index 0 is the root, 1
        // the label and 2 the button.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private ButtonCardBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ImageButton) bindings[2]);
        // The layout tags that mapBindings used to find each view are cleared once the view is
        // held in a field.
        this.button.setTag((Object) null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        this.label = (TextView) bindings[1];
        this.label.setTag((Object) null);
        // Storing this binding on the root view under R.id.dataBinding lets later lookups on the
        // same view find this instance.
        view.setTag(R.id.dataBinding, this);
        // The number given to each adapter is the position that onItemClick receives: 2 for the
        // button, 1 for the root.
        this.onClickListener = new ClickAdapter(this, 2);
        this.onNavigateListener = new ClickAdapter(this, 1);
        // Forces a first pass, so the click listeners are installed and the label is filled before
        // any variable is set.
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
            // Assigns rather than ORs, leaving only the first-pass bit. Bit 8 is in both masks
            // read by executeBindings (8 and 10), so every view is refreshed.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object obj, int localFieldId) {
        // No observable is registered by this binding, so no field change ever marks it dirty.
        return false;
    }

    @Override
    public final void setAction(NavigationData item) {
        this.action = item;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setItem(EmergencyData item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        HomeViewModel homeViewModel;
        HomeViewModel homeViewModel2;
        // Position 1 (root) passes the current action to onViewMoreClicked, even when the action
        // is null. Position 2 (button) pushes SingletonHolder.instance into the view model's
        // error-state stream. Without a view model the click is ignored. Values are read at click
        // time, so later setter changes take effect without a rebind.
        switch (position) {
            case 1:
                homeViewModel = this.viewModel;
                NavigationData item2 = this.action;
                if (homeViewModel != null) {
                    homeViewModel.onViewMoreClicked(item2);
                    return;
                }
                return;
            case 2:
                homeViewModel2 = this.viewModel;
                if (homeViewModel2 != null) {
                    homeViewModel2.getErrorState().onNext(SingletonHolder.instance);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass sets its bit for the next pass, and that change is not lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once, so all three view updates in this pass use the same reference.
        EmergencyData item = this.item;
        // Listeners are installed only on the first pass. Changes to the view model or action
        // (bits 1 and 4) match no mask and update no view.
        if ((dirtyFlags2 & 8) != 0) {
            this.button.setOnClickListener(this.onClickListener);
            this.root.setOnClickListener(this.onNavigateListener);
        }
        // 10 is 2 | 8: an item change or the first pass; with no item the label is empty with
        // colour 0.
        if ((10 & dirtyFlags2) != 0) {
            this.root.setBackgroundColor(item != null ? item.getEmergencyBackGroundColor() : 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, item != null ? item.getEmergencyText() : null);
            this.label.setTextColor(item != null ? item.getEmergencyTextColor() : 0);
        }
    }
}
