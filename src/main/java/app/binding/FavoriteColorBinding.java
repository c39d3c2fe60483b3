/*
 * Binds a favourites list screen whose only variable is a screen model. The model's loading
 * counter drives the included progress-bar binding, and a click on the content container sends an
 * event into the model's size relay. Dirty bits are 1 for the included binding, 2 for the loading
 * counter, 4 for setScreenModel and 8 for invalidateAll. executeBindings snapshots and clears them
 * under the lock, then applies only the parts whose bits are set. Changes to the registered
 * counter come back through onFieldChange, which marks bit 2 so the next rebind reads the counter
 * again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.ErrorAwareViewModel;
import app.settings.SingletonHolder;
import app.favorites.FavoriteViewModel;
import app.catalogue.binding.ClickAdapter;

import com.dorritor.ja.catalogue.R;

public final class FavoriteColorBinding extends ListScreenBinding
        implements ClickAdapter.ClickListener {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        String[] includeLayouts = {"view_progressbar"};

        // The included view_progressbar sits inside the view at index 1, and its binding is stored
        // in slot 3, which the constructor passes up as the loading binding.
        INCLUDES.setIncludes(1, includeLayouts, new int[]{3}, new int[]{R.layout.view_progressbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.title, 4);
        VIEW_IDS.put(com.dorritor.ja.catalogue.R.id.scroll_view, 5);
        VIEW_IDS.put(R.id.favorite_color_list, 6);
        VIEW_IDS.put(R.id.snackbarView, 7);
    }

    public final ClickAdapter clickListener;

    public long dirtyFlags = -1;

    public FavoriteColorBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 8, INCLUDES, VIEW_IDS));
    }

    private FavoriteColorBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (FlagBindingBase) bindings[3], (Button) bindings[2],
                (RecyclerView) bindings[6], (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[1], (NestedScrollView) bindings[5], (CoordinatorLayout) bindings[7]);
        ViewDataBinding includedBinding = loadingBinding;
        if (includedBinding != null) {
            // Makes this binding the include's container, so a rebind request from the include is
            // forwarded to this binding.
            setContainedBinding(includedBinding);
        }

        this.contentContainer.setTag(null);
        this.errorLayout.setTag(null);
        this.emptyLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new ClickAdapter(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean screenModelIsLoading = false;
        ErrorAwareViewModel screenModel = this.screenModel;
        ObservableBoolean screenModelLoadingCounter = null;

        // Mask 14 is bits 2, 4 and 8: a counter change, a new screen model or a full invalidate.
        // Example: after setScreenModel alone the flags are 4, and 4 & 14 = 4, so the counter is
        // read again, while 4 & 8 = 0 skips the click listener.
        if ((dirtyFlags & 14L) != 0) {
            if (screenModel != null) {
                screenModelLoadingCounter = screenModel.getLoadingCounter();
            }
            // Registration runs even with a null counter, which removes the listener from a
            // previous model's counter.
            this.updateRegistration(1, screenModelLoadingCounter);


            if (screenModelLoadingCounter != null) {
                screenModelIsLoading = screenModelLoadingCounter.get();
            }
        }
        if ((dirtyFlags & 14L) != 0) {
            this.loadingBinding.setEnabledFlag(screenModelIsLoading);
        }
        if ((dirtyFlags & 8) != 0) {
            this.contentContainer.setOnClickListener(this.clickListener);
        }
        // The include is executed on every pass, whether or not any bit of this binding was set.
        executeBindingsOn(this.loadingBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is set, yet it lies in mask 14, so a full rebind still reads the counter
            // again and reattaches the click listener.
            dirtyFlags = 8;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    // Field 0 is the included progress bar binding, field 1 the view model's loading counter.
    @Override
    public boolean onFieldChange(int fieldIndex, Object data, int state) {
        boolean changed = false;
        if (fieldIndex != 0) {
            if (fieldIndex != 1) {
                return false;
            }
            ErrorAwareViewModel.LoadingCounter loadingCounter = (ErrorAwareViewModel.LoadingCounter) data;
            if (state == 0) {
                synchronized (this) {
                    // Returning true makes ViewDataBinding request a rebind; other property ids
                    // return false and trigger nothing.
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        FlagBindingBase progressBinding = (FlagBindingBase) data;
        if (state == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void onItemClick(View view, int position) {
        FavoriteViewModel screenModel = this.screenModel;
        // Without a screen model the click is ignored; the position argument is not used.
        if ((screenModel != null ? 1 : 0) != 0) {
            screenModel.getSizeRelay().onNext(app.events.AnalyticsEvent.INSTANCE);
        }
    }

    @Override
    public void setScreenModel(FavoriteViewModel screenModel) {
        this.screenModel = screenModel;
        synchronized(this) {
            // Bit 4 falls in mask 14, so the next rebind registers the new model's loading
            // counter.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

}
