package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ImageBinding extends ImageBinding4 {

    /**
     * Starts with every bit set so the first pass treats every expression as changed; W() then
     * narrows it to the single initial-pass bit.
     */
    public long dirtyFlags = -1L;

    public ImageBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, root, (ImageView)ViewDataBinding.a0(bindingComponent, root, 1, null, null)[0]);
        this.icon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        W();
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void W() {
        synchronized (this) {
            // Bit 1 is the only flag this layout uses, marking the one-time initial pass.
            dirtyFlags = 1L;
        }
        c0();
    }

    @Override
    public final boolean b0(Object observable, int fieldId, int bindingCallbackAdapterInfo) {
        return false;
    }

    @Override
    public final void w() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
