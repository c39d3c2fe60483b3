/*
 * Abstract binding base that keeps the layout's FrameLayout in frameLayout. It declares no
 * variables, and setVariable returns false for every id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public FrameBaseBinding(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.frameLayout = frameLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
