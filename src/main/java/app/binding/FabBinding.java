/*
 * Abstract binding base that holds a floating action button and an InputViewModel model, which a
 * subclass sets through setModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.InputViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabBinding extends ViewDataBinding {
    public InputViewModel model;
    public final FloatingActionButton ixtaVoButton;

    public abstract void setModel(InputViewModel inputViewModel);

    public FabBinding(Object dataBindingComponent, View root, FloatingActionButton fabButton2) {
        // Reserves one observable field slot for the subclass.
        super(dataBindingComponent, root, 1);
        this.ixtaVoButton = fabButton2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
