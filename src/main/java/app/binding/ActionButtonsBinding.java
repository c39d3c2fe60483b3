/*
 * Base binding for a layout with three ImageButtons in a ConstraintLayout and a
 * WebBrowserViewModel variable, whose setter a subclass must supply. The ViewDataBinding
 * constructor reserves three observable slots. setVariable here handles no variable id and returns
 * false for every one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.account.WebBrowserViewModel;

public abstract class ActionButtonsBinding extends ViewDataBinding {
    public WebBrowserViewModel webBrowserViewModel;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;
    public final ConstraintLayout container;

    public ActionButtonsBinding(Object _bindingComponent, View _root
        , ImageButton firstButton
        , ImageButton secondButton
        , ImageButton thirdButton
        , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, 3);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.container = container;
    }

    public abstract void setWebBrowserViewModel(WebBrowserViewModel webBrowserViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
