/*
 * Binds the home toolbar to a HomeViewModel and an external click listener. The title observable
 * drives a text view, and the offline flag and a feature flag drive animated visibility. Clicks on
 * the image view emit into the model's membership state. Setters and observable changes set bits
 * in mDirtyFlags, and executeBindings clears them under the lock and redoes only the work whose
 * mask matches. The constructor creates the click adapter before invalidateAll, so the first pass
 * can attach it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import app.settings.SingletonHolder;

public final class HomeSearchBinding extends HomeToolbarBinding implements ClickAdapter.ClickListener {
    /**
     * Only slots 4 and 5 are looked up by view id; the other slots come from tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Routes image-view clicks back to onItemClick with item id 1.
     */
    public final ClickAdapter mCallback;
    /**
     * Bit 1 is the title observable, 2 the offline observable, 4 the click listener, 8 the view
     * model and 16 a full invalidate.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(final View view, final int itemIdentifier) {
        // The model is read into a local once, so the null check and the call use the same object.
        // With no model set, the click is dropped.
        final HomeViewModel viewModel = this.viewModel;
        final boolean b2 = viewModel != null;
        if (b2) {
            viewModel.getMembershipState().onNext(SingletonHolder.instance);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, final Object object, int state) {
        // Fields 0 and 1 are the title and offline observables; only state 0 marks them dirty.
        switch (fieldId) {
            case 0: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                }
                return state == 0;
            }
            case 1: {
                if (state == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2;
                    }
                }
                return state == 0;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setViewState(final ClickAdapter clickListener) {
        // Bit 4 only reaches the 0x14 mask, so a new listener rebinds the search view's click
        // without re-reading the model.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(98);
        requestRebind();
    }

    @Override
    public final void setViewModel(final HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final HomeViewModel viewModel = this.viewModel;
        // 0x14 = 4 | 16, which covers a new click listener or a full invalidate.
        final long listenerFlags = 0x14L & dirtyFlags;
        String titleObservableString;
        boolean b2;
        boolean mIsOfflineBoolean;
        // 0x1B leaves out bit 4, so a listener-only change reads none of the model's values.
        // Example: flags 4 give 4 & 0x1B = 0, and all three values take their defaults.
        if ((0x1BL & dirtyFlags) != 0x0L) {
            // 0x19 = 1 | 8 | 16. Re-registering slot 0 moves the listener to the current model's
            // title observable, or removes it when the model is null.
            if ((dirtyFlags & 0x19L) != 0x0L) {
                final androidx.databinding.ObservableField titleObservable = (viewModel != null) ? viewModel.getTitleObservable() : null;
                updateRegistration(0, titleObservable);
                if (titleObservable != null) {
                    titleObservableString = (String) titleObservable.get();
                } else {
                    titleObservableString = null;
                }
            } else {
                titleObservableString = null;
            }
            // 0x1A = 2 | 8 | 16 applies the same pattern to the offline flag in slot 1.
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                final androidx.databinding.ObservableBoolean isOffline = (viewModel != null) ? viewModel.isOffline() : null;
                updateRegistration(1, isOffline);
                if (isOffline != null) {
                    mIsOfflineBoolean = isOffline.get();
                } else {
                    mIsOfflineBoolean = false;
                }
            } else {
                mIsOfflineBoolean = false;
            }
            // The feature flag is not observed, so it is re-read only for a new model or a full
            // invalidate (0x18).
            if ((dirtyFlags & 0x18L) != 0x0L && viewModel != null) {
                b2 = viewModel.getFeatureFlagsConfiguration().isFeatureEnabled();
            } else {
                b2 = false;
            }
        } else {
            titleObservableString = null;
            b2 = false;
            mIsOfflineBoolean = false;
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            TextViewBindingAdapter.setText(genderSwitchButton, titleObservableString);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            ViewExtensionsKt.animateVisibility(genderSwitchButton, mIsOfflineBoolean, null, null);
        }
        // The adapter never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            imageView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            ViewExtensionsKt.animateVisibility(imageView, b2, null, null);
        }
        if (listenerFlags != 0x0L) {
            // The external listener goes on the search view, while the image view keeps the
            // internal adapter.
            searchView.setOnClickListener(clickListener);
        }
    }

    public HomeSearchBinding(final View view, final DataBindingComponent dataBindingComponent) {
        this(view, dataBindingComponent,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, HomeSearchBinding.sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private HomeSearchBinding(final View view, final DataBindingComponent dataBindingComponent, final Object[] a0) {
        // Slot 0 is the Toolbar root.
        super(dataBindingComponent, view, (TextView) a0[1], (ImageView) a0[3], (TextView) a0[5],
                (ImageView) a0[4], (LinearLayout) a0[2], (Toolbar) a0[0]);
        this.genderSwitchButton.setTag(null);
        this.imageView.setTag(null);
        this.searchView.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The adapter is set before invalidateAll schedules the first pass that attaches it.
        this.mCallback = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    static {
        HomeSearchBinding.sViewsWithIds.put(R.id.search_icon, 4);
        HomeSearchBinding.sViewsWithIds.put(R.id.search_hint, 5);
    }
}
