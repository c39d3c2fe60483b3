package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Frame layout binding base with zero observable fields.
 */
public abstract class FrameLayoutBinding2 extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public FrameLayoutBinding2(Object n, View view, FrameLayout frameLayout) {
        super(0, view, n);
        this.frameLayout = frameLayout;
    }

}
