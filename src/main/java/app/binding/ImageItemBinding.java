/*
 * Binds a banner image item whose click reports the bound banner data to the adapter's callback.
 * Setting the state or the callback only marks dirty bit 4 or 2 and requests a rebind.
 * executeBindings acts solely on bit 8, set by invalidateAll, to attach the click listener,
 * because onItemClick reads the current callback and state at click time.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cms.model.MediaBannerData;
import app.catalogue.binding.ClickAdapter;
import ranking.BannerAdapter;

import com.dorritor.ja.catalogue.R;

public final class ImageItemBinding extends ImageBinding2 implements ClickAdapter.ClickListener {
    public final ClickAdapter clickListener;

    public long dirtyFlags = -1;

    public ImageItemBinding(View view, DataBindingComponent bindingComponent) {
        // Two tagged slots with no VIEW_IDS: 0 is the root ConstraintLayout and 1 is the image.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ImageItemBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[1]);
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        this.image.setTag(null);
        container.setTag(null);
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

        // New state or callback values need no work here, since the listener reads those fields
        // when the image is clicked.
        if ((dirtyFlags & 8) != 0) {
            this.image.setOnClickListener(this.clickListener);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 8 rather than OR-ing it in, so bits 2 and 4 set earlier are discarded;
            // neither of them drives a view update here.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object data, int state) {
        return false;
    }

    @Override
    public void onItemClick(View view, int position) {


        BannerAdapter.BannerViewHolder callback = this.callback;
        MediaBannerData state = this.state;

        // With no callback the click is dropped; state is passed on as it is, even when null.
        if ((callback != null ? 1 : 0) != 0) {


            callback.adapter.onBannerClickCallback.invoke(state);
        }
    }

    @Override
    public void setImageRes(Integer imageRes) {






    }
    @Override
    public void setState(MediaBannerData state) {
        this.state = state;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
    @Override
    public void setCallback(BannerAdapter.BannerViewHolder callback) {
        this.callback = callback;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        requestRebind();
    }

}
