/*
 * Binds a navigation bar, made of a layout, two tab checkboxes and a close button, to a global
 * navigation view model. The view model's selected-tab and button-visibility observables are
 * registered in slots 0 and 1; their changes and setModel set dirty bits. executeBindings checks
 * the checkbox matching the selection and animates the layout's visibility. On full invalidation
 * it tags each checkbox with its tab's tag and attaches three click adapters that forward to the
 * view model.
 */
package app.binding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import app.settings.NavigationTab;
import app.catalogue.binding.ClickAdapter;
import home.GlobalNavViewModel;
import tp.AppSettings;

public final class MembershipTabsBinding extends CheckBoxRowBinding implements ClickAdapter.ClickListener {

    /**
     * Dirty bits: 0x1 selected tab, 0x2 visibility observable, 0x4 model, 0x8 full invalidation.
     * The initial -1 is replaced by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    /**
     * Source id 3, attached to secondCheck, which onItemClick maps to selecting the MEMBERSHIP
     * tab.
     */
    public final ClickAdapter membershipClick;

    /**
     * Source id 1, attached to firstCheck, which onItemClick maps to selecting the HOME tab.
     */
    public final ClickAdapter modelGlobalMenuClicked;

    /**
     * Source id 2, attached to the close button, which onItemClick maps to onGlobalMenuClicked.
     */
    public final ClickAdapter member;


    public MembershipTabsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private MembershipTabsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 1 is firstCheck, slot 3 is secondCheck and slot 2 is the close button.
        super(bindingComponent, root
                , ((ConstraintLayout) bindings[0])
                , ((AppCompatCheckBox) bindings[1])
                , ((AppCompatCheckBox) bindings[3])
                , ((ImageButton) bindings[2]));
        layout.setTag(null);
        firstCheck.setTag(null);
        secondCheck.setTag(null);
        closeButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.membershipClick = new ClickAdapter(this, 3);
        this.modelGlobalMenuClicked = new ClickAdapter(this, 1);
        this.member = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }

        super.requestRebind();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // Each branch does nothing while model is null, and unknown ids are ignored.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    GlobalNavViewModel model = this.model;
                    if (model != null) {
                        // The clicked view is passed along with the tab.
                        model.onTabSelected(NavigationTab.MEMBERSHIP, view);
                    }
                }
            } else {
                GlobalNavViewModel model = this.model;
                if (model != null) {
                    model.onGlobalMenuClicked();
                }
            }
        } else {
            GlobalNavViewModel model = this.model;
            if (model != null) {
                model.onTabSelected(NavigationTab.HOME, view);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. The unchecked casts
        // rely on those registrations.
        switch (localFieldId) {
            case 0:
                return onChangeModelSelectedTab((ObservableField<NavigationTab>) object, fieldId);
            case 1:
                return onChangeModelMenuVisible((ObservableBoolean) object, fieldId);
        }

        return false;

    }

    private boolean onChangeModelSelectedTab(ObservableField<NavigationTab> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMenuVisible(ObservableBoolean model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(GlobalNavViewModel model) {
        // Sets 0x4, which falls in both 0xd and 0xe, so both observables are re-read and
        // re-registered from the new model.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GlobalNavViewModel model = this.model;
        // 0x8 is set only by invalidateAll, so the tab tags and listeners are applied on the first
        // pass and after any full invalidation.
        long initFlags = 0x8L & dirtyFlags;
        String membershipTab;
        String homeTab1;
        if (initFlags != 0L) {
            membershipTab = NavigationTab.MEMBERSHIP.getTag();
            homeTab1 = NavigationTab.HOME.getTag();
        } else {
            membershipTab = null;
            homeTab1 = null;
        }
        boolean modelCGetValueMEMBERSHIP;
        boolean modelCGetValueHOME1;
        boolean menuVisible;
        // 0xf is any of the four bits. The inner masks split the work: 0xd (tab, model, all)
        // covers the selected tab, and 0xe (visibility, model, all) covers button visibility.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField selectedTab;
                if (model != null) {
                    selectedTab = model.getSelectedTab();
                } else {
                    selectedTab = null;
                }
                // Moves the slot-0 listener onto the current observable, so later tab changes
                // arrive through onChangeModelSelectedTab.
                updateRegistration(0, selectedTab);
                NavigationTab tab;
                if (selectedTab != null) {
                    tab = (NavigationTab) selectedTab.get();
                } else {
                    tab = null;
                }
                // Enum identity comparison, so a null tab leaves both checkboxes unchecked.
                // Example: MEMBERSHIP selected gives firstCheck false and secondCheck true.
                modelCGetValueMEMBERSHIP = tab == NavigationTab.MEMBERSHIP;
                modelCGetValueHOME1 = tab == NavigationTab.HOME;
            } else {
                modelCGetValueHOME1 = false;
                modelCGetValueMEMBERSHIP = false;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableBoolean menuVisibleField;
                if (model != null) {
                    // The visibility observable comes from getButtonVisible and is registered in
                    // slot 1.
                    menuVisibleField = model.getButtonVisible();
                } else {
                    menuVisibleField = null;
                }
                updateRegistration(1, menuVisibleField);
                if (menuVisibleField != null) {
                    menuVisible = menuVisibleField.get();
                } else {
                    // A missing observable counts as hidden.
                    menuVisible = false;
                }
            } else {
                menuVisible = false;
            }
        } else {
            modelCGetValueHOME1 = false;
            modelCGetValueMEMBERSHIP = false;
            menuVisible = false;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The whole bar layout is shown or hidden according to the visibility observable.
            ViewExtensionsKt.animateVisibility(this.layout, menuVisible, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The checked states mirror the model, so both checkboxes are rewritten whenever the
            // selection or the model changes.
            CompoundButtonBindingAdapter.setChecked(this.firstCheck, modelCGetValueHOME1);
            CompoundButtonBindingAdapter.setChecked(this.secondCheck, modelCGetValueMEMBERSHIP);
        }
        if (initFlags != 0) {
            this.firstCheck.setOnClickListener(this.modelGlobalMenuClicked);
            // Each checkbox carries its tab's tag string, so the view passed on to onTabSelected
            // carries that tag.
            this.firstCheck.setTag(homeTab1);
            this.secondCheck.setOnClickListener(this.membershipClick);
            this.secondCheck.setTag(membershipTab);
            AppSettings.setImageButtonClickListener(this.closeButton, this.member);
        }
    }
}
