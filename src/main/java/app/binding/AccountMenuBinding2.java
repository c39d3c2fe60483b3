/*
 * Binds a settings view model to an account screen made of a toolbar, an included menu layout, an
 * included logged-out layout and an included progress bar. Setters and observable-change callbacks
 * record each change as a bit in dirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, reads the loading and logged-in observables, and shows either the
 * menu or the logged-out view, hiding both while loading. Each included binding is invalidated,
 * checked for pending work and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.ja.catalogue.R;

import app.viewmodel.ErrorAwareViewModel;
import account.settings.SettingsViewModel;

public final class AccountMenuBinding2 extends ToolbarBinding7 {

    /**
     * Slot 0 (the root) holds the logged-out and menu layouts at binding indices 3 and 4, and slot
     * 1 holds the progress bar at index 2; the 7 matches the size of the array mapBindings
     * returns.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);

    /**
     * Filled in the static block, which gives the app bar slot 5 and the toolbar slot 6 in the
     * bindings array.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * Dirty bits: 0x1 loading counter, 0x2 logged-in observable, 0x4 included menu, 0x8 view
     * model, 0x10 full invalidation. Higher bits are only set on the local copy inside
     * executeBindings. Access is guarded by synchronized(this), and the constructor's
     * invalidateAll replaces the initial -1.
     */
    public long dirtyFlags = -1L;

    public final ButtonBarBinding accountLoggedOut;

    public final FlagBindingBase progressBar;

    static {
        INCLUDES.setIncludes(0, new String[]{"view_account_logged_out", "view_account_menu"}, new int[]{3,
                        4}, new int[]{R.layout.view_account_logged_out,
                        R.layout.view_account_menu});
        INCLUDES.setIncludes(1, new String[]{
                        "view_progressbar"}, new int[]{2}, new int[]{R.layout.view_progressbar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.app_bar, 5);
        VIEW_ID_MAP.put(R.id.toolbar, 6);
    }


    public AccountMenuBinding2(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns a 7-slot array laid out by INCLUDES and
        // VIEW_ID_MAP; the private constructor then casts each slot.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }

    private AccountMenuBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 4 (the menu layout) and slot 6 (the toolbar) go to the superclass constructor.
        super(bindingComponent, root, (ListBindingBase) bindings[4], (Toolbar) bindings[6]);
        AppBarLayout appBar = (AppBarLayout) bindings[5];
        ViewDataBinding binding = includedBar;
        if (binding != null) {
            // Marks the included binding as contained by this one, so its rebinds are driven
            // through this binding.
            setContainedBinding(binding);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        accountLoggedOut = (ButtonBarBinding) bindings[3];
        if (accountLoggedOut != null) {
            setContainedBinding(accountLoggedOut);
        }
        ((FrameLayout) bindings[1]).setTag(null);
        progressBar = (FlagBindingBase) bindings[2];
        if (progressBar != null) {
            setContainedBinding(progressBar);
        }
        // Tagging the root lets the data binding library find this binding again from the view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first executeBindings.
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
        }

        // The included bindings keep their own flags, so pending work in any of them counts as
        // pending for the whole screen.
        if (progressBar.hasPendingBindings()) {
            return true;
        }
        if (accountLoggedOut.hasPendingBindings()) {
            return true;
        }
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. 0x10 alone is enough because every mask tested in
            // executeBindings (0x1b, 0x19, 0x18) contains it.
            dirtyFlags = 0x10L;
        }
        progressBar.invalidateAll();
        accountLoggedOut.invalidateAll();
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number: 0 loading counter, 1 logged-in observable, 2 included
        // menu. Any other slot reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsLoading((ErrorAwareViewModel.LoadingCounter) object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsLoggedIn((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeIncludedBar((ListBindingBase) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ErrorAwareViewModel.LoadingCounter viewModelIsLoading, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other property id returns false, so no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoggedIn(ObservableBoolean viewModelIsLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedBar(ListBindingBase includedBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SettingsViewModel ViewModel) {
        // Sets 0x8, so the next executeBindings re-reads both observables from the new model and
        // passes the model to the logged-out layout.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots the flags and clears them under the lock, so a change arriving during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsViewModel viewModel = this.viewModel;
        // 0x1b covers loading (0x1), logged-in (0x2), view model (0x8) and full invalidation
        // (0x10). A change to the included menu alone (0x4) skips all visibility work.
        long visibilityFlags = dirtyFlags & 0x1bL;
        ObservableBoolean observable = null;
        boolean loading;
        boolean loggedOut;
        boolean loggedIn;
        if (visibilityFlags != 0L) {
            ObservableBoolean isLoading;
            // The loading counter is re-read and re-registered only when it, the model or
            // everything changed. Otherwise loading stays false here and is read in the next
            // block.
            if ((dirtyFlags & 0x19L) != 0L) {
                if (viewModel != null) {
                    isLoading = viewModel.getLoadingCounter();
                } else {
                    isLoading = null;
                }
                // Registering under slot 0 moves the change listener onto the current observable,
                // so its later changes reach onChangeViewModelIsLoading.
                updateRegistration(0, isLoading);
                if (isLoading != null) {
                    loading = isLoading.get();
                } else {
                    loading = false;
                }
            } else {
                isLoading = null;
                loading = false;
            }
            if (viewModel != null) {
                // The value of the observable returned by isLoading() becomes loggedIn. It is
                // registered under slot 1, the slot whose changes set bit 0x2.
                observable = viewModel.isLoading();
            }
            updateRegistration(1, observable);
            if (observable != null) {
                loggedIn = observable.get();
            } else {
                loggedIn = false;
            }
            if (visibilityFlags != 0L) {
                // These local-only bits steer the later read: 0x40 marks the logged-in branch and
                // 0x1000 the logged-out branch, and both need the loading value.
                dirtyFlags |= loggedIn ? 64L : 32L;
            }
            loggedOut = !loggedIn;
            if ((dirtyFlags & 0x1bL) != 0L) {
                dirtyFlags |= loggedOut ? 4096L : 2048L;
            }
            // Hands the loading observable, possibly null, to the next block as its default.
            observable = isLoading;
        } else {
            loggedOut = false;
            loggedIn = false;
            loading = false;
        }
        boolean notLoading;
        // Whenever visibility work runs, one of 0x40 and 0x1000 was set above, so this block then
        // always re-registers slot 0 and derives notLoading. For example, loggedIn true and
        // loading false give notLoading true, so the menu shows.
        if ((0x1040L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                observable = viewModel.getLoadingCounter();
            }
            updateRegistration(0, observable);
            // With a null observable, loading keeps the value from the first block.
            if (observable != null) {
                loading = observable.get();
            }
            notLoading = !loading;
        } else {
            notLoading = false;
        }
        long visibilityFlags2 = dirtyFlags & 0x1bL;
        int menuVisibility;
        int loggedOutVisibility;
        if (visibilityFlags2 != 0L) {
            // the menu shows for a logged-in user, the logged-out view otherwise, neither while loading
            boolean showMenu = loggedIn && notLoading;
            boolean showLoggedOut = loggedOut && notLoading;
            if (visibilityFlags2 != 0L) {
                dirtyFlags |= showMenu ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x1bL) != 0L) {
                dirtyFlags |= showLoggedOut ? 256L : 128L;
            }
            // Example: logged out and not loading gives the menu GONE and the logged-out view
            // VISIBLE. While loading, both are GONE.
            menuVisibility = showMenu ? View.VISIBLE : View.GONE;
            loggedOutVisibility = showLoggedOut ? View.VISIBLE : View.GONE;
        } else {
            menuVisibility = 0;
            loggedOutVisibility = 0;
        }

        // Visibility is set on the roots of the included layouts, not on views inside them.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.includedBar.getRoot().setVisibility(menuVisibility);
            this.accountLoggedOut.getRoot().setVisibility(loggedOutVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The logged-out layout receives the view model itself, but only when the model or
            // everything changed (0x18).
            this.accountLoggedOut.setItem(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The progress bar's flag follows the loading value whenever the counter, the model or
            // everything changed (0x19).
            this.progressBar.setEnabledFlag(loading);
        }
        // The included bindings run their own pending work after this one has pushed new values
        // into them.
        executeBindingsOn(this.progressBar);
        executeBindingsOn(this.accountLoggedOut);
        executeBindingsOn(this.includedBar);
    }
}
