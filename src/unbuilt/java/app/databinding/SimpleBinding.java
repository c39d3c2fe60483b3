package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a layout with no bound variables; it watches no observable fields.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    
    public SimpleBinding(View view, Object obj) {
        super(0, view, obj);
    }
}
