/*
 * Abstract binding base for a layout with a single action button and no variables; inflate builds
 * it from the notification setting recheck fragment layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final Button actionButton;

    public SingleButtonBinding(Object dataBindingComponent, View root, Button actionButton2) {
        // Reserves no observable field slots.
        super(dataBindingComponent, root, 0);
        this.actionButton = actionButton2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as unhandled here.
        return false;
    }

    public static SingleButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding class generated for this layout. With attachToRoot
        // true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_notification_setting_recheck, root, attachToRoot);
    }
}
