/*
 * Abstract binding for one ImageButton, with typed setters for a navigation action, an emergency
 * item and a HomeViewModel. The 0 passed to super means no observable fields are tracked.
 * setVariable refuses every id, so only the typed setters assign values.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.cms.model.EmergencyData;
import app.cms.model.NavigationData;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class ImageButtonBinding extends ViewDataBinding {
    public final ImageButton button;

    public ImageButtonBinding(Object bindingComponent, View view, ImageButton imageButton) {
        super(bindingComponent, view, 0);
        this.button = imageButton;
    }

    public abstract void setAction(NavigationData item);

    public abstract void setItem(EmergencyData item);

    public abstract void setViewModel(HomeViewModel viewModel);

    public NavigationData action;
    public EmergencyData item;
    public HomeViewModel viewModel;

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
