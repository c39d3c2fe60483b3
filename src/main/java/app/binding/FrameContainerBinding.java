/*
 * Holds the single FrameLayout of a container layout with no observed fields; setVariable rejects
 * every id by returning false.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    public final FrameLayout container;

    public FrameContainerBinding(Object obj, View view, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.container = frameLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
