/*
 * Binds a withdrawal screen that contains a toolbar include and a progress-bar include to a
 * StartupViewModel. The constructor maps six slots, adopts both includes as contained bindings and
 * tags the root. invalidateAll and hasPendingBindings also cover both includes, so they refresh
 * with the parent. executeBindings reads the view model's loading counter, registers it as local
 * field 0, feeds its value to the progress include, hands the view model to the toolbar include,
 * and then runs both includes' own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.startup.StartupViewModel;
import app.viewmodel.ErrorAwareViewModel;

import com.dorritor.ja.catalogue.R;

public final class WithdrawalBinding extends ToolbarBinding5 {

    /**
     * Six slots in total: root 0, frame 1, progress include 2, membership include 3, app bar 4,
     * toolbar 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        String[] withdrawalLayoutNames = {"view_withdrawal_from_app_membership"};
        // The include at slot 3 sits inside the root at slot 0; it is the binding passed to the
        // parent as the toolbar include.
        sIncludes.setIncludes(0, withdrawalLayoutNames, new int[]{3}, new int[]{R.layout.view_withdrawal_from_app_membership});

        String[] progressLayoutNames = {"view_progressbar"};
        // The progress include at slot 2 sits inside the FrameLayout at slot 1.
        sIncludes.setIncludes(1, progressLayoutNames, new int[]{2}, new int[]{R.layout.view_progressbar});

    }
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    public final FlagBindingBase progressBarInclude;
    public long dirtyFlags = -1;

    public WithdrawalBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Takes the views mapped once from the layout.
    private WithdrawalBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (Toolbar) bindings[5],
                (CheckableButtonBinding) bindings[3]);

        this.progressBarInclude = (FlagBindingBase) bindings[2];
        if (this.progressBarInclude != null) {
            // Registering it as a contained binding ties its lifecycle owner and rebind scheduling
            // to this parent.
            setContainedBinding(this.progressBarInclude);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);


        if (toolbarInclude != null) {
            setContainedBinding(toolbarInclude);
        }
        root.setTag(R.id.dataBinding, this);
        // invalidateAll runs after both includes are assigned, because it calls into each of them.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit that every branch of executeBindings tests.
            dirtyFlags = 8;
        }
        progressBarInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, a pending change inside either include still reports
        // true.
        if (progressBarInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeVmLoadingCounter((ErrorAwareViewModel.LoadingCounter) variable, fieldId);
            }
            case 1: {
                return onChangeViewinclude(
                        (CheckableButtonBinding) variable, fieldId);
            }
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value notification from the loading counter; it sets 0x1 so that the
     * next pass re-reads the counter.
     */
    private boolean onChangeVmLoadingCounter(ErrorAwareViewModel.LoadingCounter VmLoadingCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewinclude(
            CheckableButtonBinding viewinclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(StartupViewModel variable) {
        // Bit 0x4 makes the next pass both re-read the loading counter and re-send the view model
        // to the toolbar include.
        this.viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean isLoading = false;
        StartupViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean vmLoadingCounter = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0xd combines counter bit 0x1, view model bit 0x4 and full bit 0x8. For example, a
        // counter change gives 0x1 & 0xd = 0x1, so the value is read again and registration is
        // refreshed.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {

                vmLoadingCounter = viewModel.getLoadingCounter();
            }
            updateRegistration(0, vmLoadingCounter);


            // A missing view model or counter counts as not loading.
            isLoading = vmLoadingCounter != null ? vmLoadingCounter.get() : false;
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.progressBarInclude.setEnabledFlag(isLoading);
        }
        // 0xc combines view model bit 0x4 and full bit 0x8, so counter changes alone do not
        // re-send the view model.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarInclude.setItem(viewModel);
        }
        // Runs each include's pending bindings inside this pass, after their variables have been
        // set above.
        executeBindingsOn(progressBarInclude);
        executeBindingsOn(toolbarInclude);
    }
}
