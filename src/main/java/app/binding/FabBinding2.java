/*
 * Binds a floating action button to an InputViewModel. A click sends ClearInputEvent on the
 * model's events stream, and the button's visibility is animated from the model's loading
 * ObservableField. setModel, onFieldChange and invalidateAll each set a bit in dirtyFlags under
 * the object lock and ask for a rebind. executeBindings takes and clears the bits in one
 * synchronized step, then updates only what they mark: bit 1 is the loading field, bit 2 the model
 * and bit 4 a full rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import app.catalogue.binding.ClickAdapter;
import guard.DoubleClickGuard;
import app.viewmodel.InputViewModel;
import views.AppSettings;

final public class FabBinding2 extends FabBinding implements ClickAdapter.ClickListener {
    public final ClickAdapter clickListener;
    public long dirtyFlags;

    public FabBinding2(View view, DataBindingComponent component) {
        super(component, view, (FloatingActionButton) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        // Every bit is set until invalidateAll below replaces the value with the full-rebind bit
        // 4.
        this.dirtyFlags = -1;
        this.ixtaVoButton.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void onItemClick(View v, int fromBinding) {
        InputViewModel inputViewModel = this.model;
        if (inputViewModel != null) {
            // Clicks are dropped while DoubleClickGuard reports blocked, and nothing happens when
            // no model is set.
            if (!DoubleClickGuard.isBlocked()) {
                inputViewModel.getEvents().onNext(InputViewModel.InputEvent.ClearInputEvent.INSTANCE);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the loading observable registered in executeBindings, marks bit 1,
        // and only for whole-object changes (field id 0); anything else returns false, so no
        // rebind is scheduled.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField observable = (ObservableField) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setModel(InputViewModel inputViewModel) {
        model = inputViewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InputViewModel inputViewModel = this.model;
        boolean loading = false;
        // Mask 7 is any of bits 1, 2 or 4, so the loading registration is refreshed whenever the
        // model, its field or the whole binding changed; a null model or a null value unboxes to
        // false.
        if ((dirtyFlags & 7) != 0) {
            ObservableField observable = null;
            if (inputViewModel != null) {
                observable = inputViewModel.getLoading();
            }
            updateRegistration(0, observable);
            loading = ViewDataBinding.safeUnbox(observable != null ? (Boolean) observable.get() : null);
        }
        // Only a full rebind attaches the click listener, through AppSettings.bindClickListener.
        if ((dirtyFlags & 4) != 0) {
            AppSettings.bindClickListener(this.ixtaVoButton, this.clickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            ViewExtensionsKt.animateVisibility(this.ixtaVoButton, loading, null, null);
        }
    }
}
