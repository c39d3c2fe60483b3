/*
 * Binds a single title TextView: it shows the current title and, on click, hands the title and a
 * position to HomeViewModel. Each setter stores its value, sets its dirty bit, notifies its
 * property and requests a rebind. executeBindings clears the bits under the lock and updates only
 * what they name. The bits are 1 count, 2 view model, 4 title and 8 full rebind. Count and view
 * model change no view; they are read when a click arrives.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import app.settings.SingletonHolder;

public final class HomeTitleBinding extends HomeBinding implements ClickAdapter.ClickListener {
    public final ClickAdapter clickHandler;
    public long dirtyFlags;
    public final TextView titleView;
    public HomeTitleBinding(View view, DataBindingComponent bindingComponent) {
        // The root itself is the only mapped view, so the single slot holds the title TextView.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private HomeTitleBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, bindingComponent);
        TextView titleText = (TextView) bindings[0];
        this.dirtyFlags = -1L;
        titleView = titleText;
        titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickHandler = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-rebind bit. It alone attaches the click listener, and it also
            // refreshes the text through mask 12.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final void onItemClick(View view, int callbackId) {
        Integer count = this.mCount;
        HomeViewModel viewModel = this.mViewModel;
        String title = this.mTitle;
        // Without a view model the click does nothing. The title is saved to the store and made
        // the selected title only when it is non-null. The position and the header event are
        // emitted in both cases, position first.
        if (viewModel != null) {
            int position = count;
            if (title != null) {
                viewModel.headerTitleStore.save(title);
                viewModel.selectedHeaderTitle = title;
            }
            viewModel.headerPositionSubject.onNext(position);
            viewModel.headerEventSubject.onNext(SingletonHolder.INSTANCE);
        }


    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(37);
        this.requestRebind();
    }

    @Override
    public final void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(108);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(156);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags = 0L;
        String title = null;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        title = this.mTitle;
        // Mask 12 is bits 4 and 8, so the text is set after setTitle or a full rebind. For
        // example, flags 4 gives 4 & 12 = 4 and the text is set, while flags 1 from setCount gives
        // 0 and leaves the text alone.
        long titleFlags = flags & 12L;
        if ((flags & 8L) != 0L) {
            titleView.setOnClickListener(clickHandler);
        }

        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(titleView, title);
        }

    }
}
