package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.account.WebBrowserViewModel;

/**
 * Base of the web_navigation binding: three buttons in a container, bound to the web browser's
 * view model.
 */
public abstract class StepperBaseBinding extends ViewDataBinding {
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;
    public final ConstraintLayout container;
    public WebBrowserViewModel viewModel;

    public StepperBaseBinding(Object bindingComponent, View root, ImageButton firstButton, ImageButton secondButton,
            ImageButton thirdButton, ConstraintLayout container) {
        super(bindingComponent, root, 3);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.container = container;
    }

    public abstract void setViewModel(WebBrowserViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
