/*
 * Abstract base binding that holds a single FrameLayout. It reserves no observable slots, and
 * setVariable always returns false, so it takes no variables.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frame;
    public FrameBinding(Object _bindingComponent, View _root, FrameLayout frame1) {
        super(_bindingComponent, _root, 0);
        this.frame = frame1;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
