package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for a loading indicator. loading is the only bound variable.
 */
public abstract class ProgressBinding extends ViewDataBinding {
    public boolean loading;

    public ProgressBinding(Object obj, View view) {
        // Observes no fields.
        super(0, view, obj);
    }

    public abstract void setLoading(boolean loading);
}
