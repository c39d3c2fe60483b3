/*
 * Connects three image buttons and a container to a WebBrowserViewModel. Each button gets a
 * ClickAdapter built with this binding and an id of 1, 2 or 3, and onItemClick turns that id into
 * SingletonHolder.INSTANCE pushed into the matching clicks subject. Three ObservableBoolean values
 * from the view model drive the first button's enabled state, the second button's enabled state
 * and the container's visibility. Their changes arrive through onFieldChange as dirty bits, and
 * executeBindings re-reads only the observables whose bits are set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import app.settings.SingletonHolder;
import app.account.WebBrowserViewModel;

public final class StepperBinding extends StepperBaseBinding implements ClickAdapter.ClickListener {
    /**
     * Dirty bits: 1 isError, 2 isLoading, 4 isProgressVisible, 8 viewModel and 0x10 full
     * invalidation; -1 marks all dirty before the first pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * The number given to each adapter is the source id that onItemClick switches on: 1 for the
     * first button, 2 for the second and 3 for the third.
     */
    public final ClickAdapter callback1;
    public final ClickAdapter callback3;
    public final ClickAdapter callback2;

    public StepperBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private StepperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the first button, 3 the third, 2 the second and 0 the container; four views
        // are mapped in all.
        super(bindingComponent, root, (ImageButton) bindings[1], (ImageButton) bindings[3],
                (ImageButton) bindings[2], (ConstraintLayout) bindings[0]);
        firstButton.setTag(null);
        thirdButton.setTag(null);
        secondButton.setTag(null);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        callback1 = new ClickAdapter(this, 1);
        callback3 = new ClickAdapter(this, 3);
        callback2 = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask executeBindings tests, so a full invalidation re-reads all
            // three observables and reattaches the click listeners.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int sourceId) {
        // While no view model is set a click is dropped, and an unknown source id does nothing.
        if (sourceId == 1) {
            WebBrowserViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.firstButtonClicks.onNext(SingletonHolder.INSTANCE);
            }
        } else if (sourceId == 2) {
            WebBrowserViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.secondButtonClicks.onNext(SingletonHolder.INSTANCE);
            }
        } else if (sourceId == 3) {
            WebBrowserViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.thirdButtonClicks.onNext(SingletonHolder.INSTANCE);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean ret = false;
        // localFieldId is the slot used with updateRegistration: 0 isError, 1 isLoading and 2
        // isProgressVisible. Only fieldId 0 marks the value dirty; other ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0:
                ret = onChangeViewModelIsError((ObservableBoolean) object, fieldId);
                break;
            case 1:
                ret = onChangeViewModelIsLoading((ObservableBoolean) object, fieldId);
                break;
            case 2:
                ret = onChangeViewModelIsProgressVisible((ObservableBoolean) object, fieldId);
                break;
        }
        return ret;
    }

    private boolean onChangeViewModelIsError(ObservableBoolean viewModelIsError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(ObservableBoolean viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsProgressVisible(ObservableBoolean viewModelIsProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(WebBrowserViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 falls in all three observable masks, so a new view model has each of its
            // observables re-read and re-registered.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WebBrowserViewModel viewModel = this.viewModel;
        boolean viewModelIsError;
        boolean viewModelIsLoading;
        boolean viewModelIsProgressVisible;
        // Each observable is read only if its own bit, the viewModel bit or the invalidation bit
        // is set; otherwise its local value stays false and its view is not touched below.
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableBoolean isError;
                if (viewModel != null) {
                    isError = viewModel.isError();
                } else {
                    isError = null;
                }
                // Registering again on each pass replaces the observable held in this slot, so a
                // swapped view model stops feeding updates from the old one, and a null observable
                // leaves the slot empty.
                updateRegistration(0, isError);
                if (isError != null) {
                    viewModelIsError = isError.get();
                } else {
                    viewModelIsError = false;
                }
            } else {
                viewModelIsError = false;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableBoolean isLoading;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading();
                } else {
                    isLoading = null;
                }
                updateRegistration(1, isLoading);
                if (isLoading != null) {
                    viewModelIsLoading = isLoading.get();
                } else {
                    viewModelIsLoading = false;
                }
            } else {
                viewModelIsLoading = false;
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                ObservableBoolean isProgressVisible;
                if (viewModel != null) {
                    isProgressVisible = viewModel.isProgressVisible();
                } else {
                    isProgressVisible = null;
                }
                updateRegistration(2, isProgressVisible);
                if (isProgressVisible != null) {
                    viewModelIsProgressVisible = isProgressVisible.get();
                } else {
                    viewModelIsProgressVisible = false;
                }
            } else {
                viewModelIsProgressVisible = false;
            }
        } else {
            // With no relevant bit set, all three values default to false, but none of the guarded
            // view updates below runs.
            viewModelIsProgressVisible = false;
            viewModelIsError = false;
            viewModelIsLoading = false;
        }
        if ((0x1aL & dirtyFlags) != 0L) {
            // Example: isLoading changes, onFieldChange sets bit 2, and only this branch runs,
            // updating the first button while the container and second button stay as they are.
            firstButton.setEnabled(viewModelIsLoading);
        }
        if ((0x10L & dirtyFlags) != 0L) {
            firstButton.setOnClickListener(callback1);
            thirdButton.setOnClickListener(callback3);
            secondButton.setOnClickListener(callback2);
        }
        if ((0x1cL & dirtyFlags) != 0L) {
            secondButton.setEnabled(viewModelIsProgressVisible);
        }
        // A null view model or observable reads as false here, and that is the value passed for
        // the container's visibility.
        if ((dirtyFlags & 0x19L) != 0L) {
            ViewExtensionsKt.animateVisibility(container, viewModelIsError, null, null);
        }
    }
}
