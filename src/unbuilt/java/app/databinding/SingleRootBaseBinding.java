package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout that observes no fields.
 */
public abstract class SingleRootBaseBinding extends ViewDataBinding {
    public SingleRootBaseBinding(View view, Object obj) {
        super(0, view, obj);
    }
}
