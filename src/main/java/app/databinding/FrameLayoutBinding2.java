/*
 * Base holding a single FrameLayout reference with no observable field slots; setVariable accepts
 * no variable ids.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding2 extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public FrameLayoutBinding2(Object n, View view, FrameLayout frameLayout) {
        super(n, view, 0);
        this.frameLayout = frameLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
