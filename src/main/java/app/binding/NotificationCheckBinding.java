/*
 * Binds the notification tab's checkbox in a global navigation bar to a GlobalNavViewModel. The
 * checkbox is checked when the view model's selected tab equals NOTIFICATION, an overlay view
 * animates with the loading flag, and tapping the checkbox calls onTabSelected with NOTIFICATION.
 * Two observable fields are registered during executeBindings, so later changes arrive through
 * onFieldChange and set dirty bits that trigger only the affected update. Bit 0x1 marks a
 * selected-tab change, 0x2 a loading change, 0x4 a new view model and 0x8 a full invalidation.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.settings.NavigationTab;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import home.GlobalNavViewModel;

public final class NotificationCheckBinding extends CheckableItemBinding2 implements ClickHandler.ClickCallback {

    public long dirtyFlags = -1;

    public final ClickHandler clickCallback;

    public NotificationCheckBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Takes the views mapped once from the layout.
    private NotificationCheckBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 2 is the overlay view and slot 1 the checkbox; slot 0 is the ConstraintLayout root.
        super(bindingComponent, root, (View) bindings[2], (AppCompatCheckBox) bindings[1] );


        checkBox.setTag(null);
        overlayView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);


        root.setTag(R.id.dataBinding, this);
        clickCallback = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 is the
        // selected-tab field and 1 the loading flag. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedTab((androidx.databinding.ObservableField) variable, fieldId);
            case 1 :
                return onChangeVmLoadingVisible((androidx.databinding.ObservableBoolean) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectedTab(androidx.databinding.ObservableField VmSelectedTab, int fieldId) {
        // fieldId 0 is the whole-value change notification; other property ids are not treated as
        // a change and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadingVisible(androidx.databinding.ObservableBoolean VmLoadingVisible, int fieldId) {
        // Setting only 0x2 means the next pass reruns the loading branch and leaves the checked
        // state alone.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(GlobalNavViewModel variable) {
        this.viewModel = variable;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean selectTabVmSelectedTabNOTIFICATION = false;
        boolean vmLoadingVisibleGet = false;
        java.lang.String tag = null;
        GlobalNavViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField vmSelectedTab = null;
        androidx.databinding.ObservableBoolean vmLoadingVisible = null;
        app.settings.NavigationTab vmSelectedTabGet = null;
        // The compared tab is the constant NOTIFICATION, so its tag is computed only on a full
        // invalidation.
        NavigationTab selectTab = NavigationTab.NOTIFICATION;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if (((dirtyFlags & 0x8L) != 0)) {

            tag = selectTab.getTag();
        }
        if (((dirtyFlags & 0xfL) != 0)) {





                // 0xd combines tab bit 0x1, view model bit 0x4 and full bit 0x8. A loading-only
                // change (0x2) skips this branch.
                if (((dirtyFlags & 0xdL) != 0)) {


                        if (viewModel != null) {

                            vmSelectedTab = viewModel.getSelectedTab();
                        }
                        // Registering on every pass moves the observer to the current view model's
                        // field, so a replaced view model stops driving this binding.
                        updateRegistration(0, vmSelectedTab);


                        if (vmSelectedTab != null) {
                            vmSelectedTabGet = (NavigationTab) vmSelectedTab.get();
                        }


                        // Identity comparison is enough for enum constants. A null view model,
                        // field or value yields false, so the box shows unchecked.
                        selectTabVmSelectedTabNOTIFICATION = (vmSelectedTabGet) == (selectTab);
                }
                // 0xe combines loading bit 0x2, view model bit 0x4 and full bit 0x8. For example,
                // a loading toggle alone gives 0x2 & 0xe = 0x2, so only the overlay updates.
                if (((dirtyFlags & 0xeL) != 0)) {


                        if (viewModel != null) {

                            vmLoadingVisible = viewModel.getLoadingVisible();
                        }
                        updateRegistration(1, vmLoadingVisible);


                        if (vmLoadingVisible != null) {
                            vmLoadingVisibleGet = vmLoadingVisible.get();
                        }
                }
        }
        // The tag and click listener do not depend on the view model, so they are set only on a
        // full invalidation.
        if (((dirtyFlags & 0x8L) != 0)) {

                this.checkBox.setTag(tag);
                this.checkBox.setOnClickListener(this.clickCallback);
        }
        if (((dirtyFlags & 0xdL) != 0)) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, selectTabVmSelectedTabNOTIFICATION);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // False is passed when there is no view model or loading field.
            ViewExtensionsKt.animateVisibility(this.overlayView, vmLoadingVisibleGet, null, null);
        }
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {

        GlobalNavViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            // The tapped view is passed along with the tab; taps made before a view model is set
            // are dropped.
            viewModel.onTabSelected(NavigationTab.NOTIFICATION, callbackArg_0);
            return;
        }
    }
}
