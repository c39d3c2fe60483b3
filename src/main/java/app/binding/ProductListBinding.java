/*
 * Binds a screen with a submit button wired to a click adapter and a root layout whose visibility
 * follows the view model's observable loading flag. That flag is observed as field 0, so its
 * changes arrive through onFieldChange and set bit 1; setViewModel sets bit 2 and invalidateAll
 * sets bit 4. A click publishes a reload event and schedules a follow-up runnable five seconds
 * later.
 */
package app.binding;

import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import app.settings.SingletonHolder;
import app.catalogue.binding.ClickAdapter;
import app.dispatch3.DispatchRunnable;
import app.model.home.MembershipViewModel;

public final class ProductListBinding extends ToolbarListBindingBase implements ClickAdapter.ClickListener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footer_space_1, 4);
        sViewsWithIds.put(R.id.footer_space_2, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.root_scroll_view, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.required, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.snackbarView, 13);
    }

    public final ConstraintLayout rootLayout;
    public final ClickAdapter clickHandler;
    /**
     * Bit 1 means the loading observable changed, bit 2 means the view model was replaced, and bit
     * 4 means a full rebind; -1 sets all of them.
     */
    public long dirtyFlags = -1L;

    public ProductListBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ProductListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[2],
                (RecyclerView) bindings[12],
                (TextView) bindings[11],
                (Toolbar) bindings[7]
        );

        submitButton.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        rootLayout = (ConstraintLayout) bindings[3];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Passes this binding as the listener, with 1 as the id; the adapter is attached to the
        // submit button in executeBindings.
        clickHandler = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;
    }

    @Override
    public final void onItemClick(final View view, final int i) {
        // Reads the field once into a local, so the null check and the calls use the same model;
        // with no model the click does nothing.
        final MembershipViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getReloadEvent().onNext(SingletonHolder.instance);
            // After the reload event is published, posts a DispatchRunnable built from the model
            // and 11 to run 5000 ms later on the calling thread's looper.
            new Handler().postDelayed(new DispatchRunnable(viewModel, 11), 5000L);
        }

    }

    @Override
    public final boolean onFieldChange(int i, final Object anything, int i2) {
        switch (i) {
            case 0:
                return this.onChangeViewModelIsLoading((ObservableBoolean) anything, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean observable, int i) {
        // Only property id 0, which means the whole observable changed, sets bit 1; any other id
        // returns false and requests no rebind.
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setViewModel(final MembershipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MembershipViewModel viewModel = this.viewModel;

        // Mask 7 covers all three bits, so a new model, a changed loading value or a full rebind
        // each reread the flag. Example: setViewModel alone gives dirtyFlags 2, and 7 & 2 = 2, so
        // the observable is fetched again.
        long loadingFlags = 7L & dirtyFlags;

        boolean isLoading = false;

        if (loadingFlags != 0) {
            ObservableBoolean isLoadingFlag = (viewModel != null)
                    ? viewModel.isLoading() : (ObservableBoolean) null;

            // Moves observed field 0 to the current model's observable, or clears it when the
            // model is null, so notifications follow the model in use.
            updateRegistration(0, isLoadingFlag);

            if (isLoadingFlag != null) {
                isLoading = isLoadingFlag.get();
            }
        }

        // The listener only needs attaching once, so it is tied to the full-rebind bit alone.
        if ((dirtyFlags & 4L) != 0) {
            this.submitButton.setOnClickListener(clickHandler);
        }
        if (loadingFlags != 0) {

            ViewExtensionsKt.animateVisibility(this.rootLayout, isLoading, null, null);

        }

    }

}
