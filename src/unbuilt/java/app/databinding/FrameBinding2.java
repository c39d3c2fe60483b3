package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Frame layout binding with no variables; 0x1 is its only dirty bit.
 */
public final class FrameBinding2 extends FrameLayoutBinding {

    public long dirtyFlags = -1L;

    public FrameBinding2(View view, DataBindingComponent component) {
        // One slot with no id map: slot 0 is the root frame itself.
        super(component, view,
                (FrameLayout) ViewDataBinding.a0(component, view, 1, null, null)[0]
                );

        this.frameLayout.setTag(null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        W();
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void W() {
        synchronized (this) {
            // A full rebind sets the single bit this class uses.
            this.dirtyFlags = 0x1L;
        }
        c0();
    }

    @Override
    public final boolean b0(Object n, int index, int variable) {
        return false;
    }

    @Override
    public final void w() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flags.
            this.dirtyFlags = 0x0L;
        }
    }
}
