package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.forms.RegisterCardViewModel;

/**
 * Base binding for a four-field form tied to a RegisterCardViewModel.
 */
public abstract class FormBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView endIcon;
    public final TextInputEditText firstInput;
    public final TextInputLayout firstLayout;
    public final ImageView iconView;
    public final TextView countText;
    public final TextInputEditText fourthInput;
    public final TextInputLayout fourthLayout;
    public RegisterCardViewModel model;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondLayout;
    public final Toolbar toolbar;
    public final TextInputEditText thirdInput;
    public final TextInputLayout thirdLayout;

    public abstract void setModel(RegisterCardViewModel registerCardViewModel);

    public FormBinding(Object obj, View view, ImageView imageView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, TextView textView, TextInputEditText textInputEditText4, TextInputLayout textInputLayout4, ImageView imageView2, Toolbar toolbar) {
        // The binding is set up with 11 local observable slots, against 0 for the other bindings
        // here.
        super(obj, view, 11);
        this.iconView = imageView;
        this.firstInput = textInputEditText;
        this.firstLayout = textInputLayout;
        this.secondInput = textInputEditText2;
        this.secondLayout = textInputLayout2;
        this.thirdInput = textInputEditText3;
        this.thirdLayout = textInputLayout3;
        this.countText = textView;
        this.fourthInput = textInputEditText4;
        this.fourthLayout = textInputLayout4;
        this.endIcon = imageView2;
        this.toolbar = toolbar;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
