package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

/**
 * Binds a single text view with no variables, so w() only clears the dirty flags and b0 never
 * reports a change.
 */
public final class SingleTextBinding extends PlainBinding2 {

    public long dirtyFlags = -1;

    public SingleTextBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.a0(bindingComponent, view, 1, null, null));
    }

    private SingleTextBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, bindingComponent);
        ((TextView) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        W();
    }

    @Override
    public final boolean O() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void W() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        c0();
    }

    @Override
    public final boolean b0(Object source, int fieldId, int localFieldId) {
        return false;
    }

    @Override
    public final void w() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
