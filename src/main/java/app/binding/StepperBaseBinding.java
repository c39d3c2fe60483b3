/*
 * Abstract base that adds the web browser view model to ActionButtonsBinding. The three buttons
 * and their container go straight to the parent constructor. The parent's setWebBrowserViewModel
 * is routed to the abstract setViewModel, so subclasses handle the model in one place.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.WebBrowserViewModel;

/**
 * Base of the web_navigation binding: three buttons in a container, bound to the web browser's
 * view model. It is the web page's ActionButtonsBinding, whose view model setter hands on to
 * setViewModel.
 */
public abstract class StepperBaseBinding extends ActionButtonsBinding {
    public WebBrowserViewModel viewModel;

    public StepperBaseBinding(Object bindingComponent, View root, ImageButton firstButton, ImageButton secondButton,
            ImageButton thirdButton, ConstraintLayout container) {
        super(bindingComponent, root, firstButton, secondButton, thirdButton, container);
    }

    public abstract void setViewModel(WebBrowserViewModel viewModel);

    @Override
    public void setWebBrowserViewModel(WebBrowserViewModel viewModel) {
        setViewModel(viewModel);
    }
}
