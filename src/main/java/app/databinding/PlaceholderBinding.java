/*
 * Abstract base with no views, no observable fields and no variables. setVariable rejects every id
 * by returning false.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
    public PlaceholderBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
