package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that keep a handle to one FrameLayout.
 */
public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frame;

    public FrameBinding(Object bindingComponent, View view, FrameLayout frameLayout) {
        super(0, view, bindingComponent);
        this.frame = frameLayout;
    }
}
