/*
 * Binds one search-history row: a SearchHistory supplies the two texts, a Boolean flag animates an
 * overlay, and a SearchViewModel receives clicks. Each setter sets its own dirty bit and requests
 * a rebind; executeBindings snapshots the bits and updates only the views those bits affect. Row
 * taps and delete-icon taps reach onItemClick through two ClickAdapter instances told apart by id.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.favorite.bridge.SearchViewModel;
import app.search2.SearchHistory;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemBinding extends TextBindingBase implements ClickAdapter.ClickListener {
    /**
     * Bits: 1 state model, 2 flag, 4 history item, 8 full invalidation.
     */
    public long dirtyFlags;
    public final View overlay;
    public final ConstraintLayout container;
    public final ClickAdapter containerListener;
    public final ClickAdapter deleteListener;

    public HistoryItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    // Receives the views mapped from the layout.
    private HistoryItemBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] objects) {
        // Slot 4 is the image view used as the delete icon; slots 0 and 3 are the container and
        // the overlay.
        super(root, (ImageView) objects[4], (TextView) objects[1], (TextView) objects[2], bindingComponent);
        this.dirtyFlags = -1;
        this.imageView.setTag(null);
        this.container = (ConstraintLayout) objects[0];
        this.container.setTag(null);
        this.overlay = (View) objects[3];
        this.overlay.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 1 marks row taps and id 2 delete taps in onItemClick.
        this.containerListener = new ClickAdapter(this, 1);
        this.deleteListener = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone suffices: the masks 0xA, 0xC and 0x8 each include it.
            this.dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public final void onItemClick(View view, int number) {
        long l;
        SearchViewModel viewModel1;
        SearchHistory history2;
        switch (number) {
            // Deleting needs both the view model and the history item; with either null the click
            // does nothing.
            case 2: {
                viewModel1 = this.stateModel;
                history2 = this.viewModel;
                if ((viewModel1 != null) && (history2 != null)) {
                    l = history2.getId();
                    viewModel1.getUseCase().deleteHistory(l);
                }
                break;
            }
            // Row tap: only the view model is checked, so a null history item makes the not-null
            // check throw before c is reached.
            case 1: {
                viewModel1 = this.stateModel;
                history2 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.getClass();
                    Intrinsics.checkNotNullParameter(history2, "history");
                    viewModel1.getHistorySaved().c(history2);
                }
                break;
            }
        }
    }

    /**
     * No observables are registered here, so field changes never trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(SearchHistory history2) {
        this.viewModel = history2;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(115);
        this.requestRebind();
    }

    @Override
    public final void setFlag(Boolean flag) {
        this.flag = flag;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(124);
        this.requestRebind();
    }

    @Override
    public final void setStateModel(SearchViewModel viewModel1) {
        this.stateModel = viewModel1;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(160);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localLong;
        synchronized(this) {
            localLong = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean boolean1 = this.flag;
        SearchHistory history2 = this.viewModel;
        boolean anAnimate = false;
        String secondaryLabel = null;
        String string2 = null;
        boolean isNotEmpty = false;
        // 0xA is bits 8 and 2: the flag is unboxed on full invalidation or setFlag, and safeUnbox
        // turns null into false.
        if ((0xA & localLong) != 0) {
            anAnimate = ViewDataBinding.safeUnbox(boolean1);
        }

        // 0xC is bits 8 and 4: the texts are re-read only when the history item changes or on full
        // invalidation.
        if ((0xC & localLong) != 0) {

            if (history2 != null) {
                secondaryLabel = history2.getSecondaryLabel();
                string2 = history2.getLabel();
            }

            // TextUtils.isEmpty is true for null and for an empty label, so a null item or empty
            // label gives false; a label of "Shoes" gives true.
            isNotEmpty = !TextUtils.isEmpty(string2);

        }

        // Listeners are attached only on full invalidation, since the same adapters are reused for
        // the binding's lifetime.
        if ((0x8 & localLong) != 0) {
            this.imageView.setOnClickListener(this.deleteListener);
            this.container.setOnClickListener(this.containerListener);
        }

        if ((0xA & localLong) != 0) {
            ViewExtensionsKt.animateVisibility(this.overlay, anAnimate, null, null);
        }

        if ((0xC & localLong) != 0) {
            // The title view gets the secondary label and the subtitle view the label, and the
            // subtitle's visibility follows whether the label is non-empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, secondaryLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, string2);
            ViewExtensionsKt.animateVisibility(this.subtitleView, isNotEmpty, null, null);
        }

    }
}
