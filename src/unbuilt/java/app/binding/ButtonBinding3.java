package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class ButtonBinding3 extends ViewOnlyBinding {

    /**
     * Bit 1 is the only flag here. No field is bound, so a pass does nothing except clear the
     * flags.
     */
    public long mDirtyFlags = -1L;

    public ButtonBinding3(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view, (View) ViewDataBinding.a0(bindingComponent, view, 1, null, null)[0]);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        W();
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void W() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        c0();
    }

    @Override
    public final boolean b0(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void w() {
        synchronized (this) {
            // No bindable fields exist, so clearing the flags is all this pass has to do.
            mDirtyFlags = 0;
        }
    }
}
