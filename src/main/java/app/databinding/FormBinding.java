/*
 * Holds the views of the card registration form layout: four text inputs, each with its input
 * layout, two image views, a count text and a toolbar, plus a RegisterCardViewModel slot. Callers
 * obtain it through inflate, which lets DataBindingUtil choose the concrete binding for that
 * layout. The concrete subclass implements setModel, while this constructor only wires the view
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.forms.RegisterCardViewModel;
import com.dorritor.ja.catalogue.R;

public abstract class FormBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView endIcon;
    public final TextInputEditText cardholderNameInput;
    public final TextInputLayout firstInputLayout;
    public final ImageView iconView;
    public final TextView countText;
    public final TextInputEditText securityCodeInput;
    public final TextInputLayout fourthInputLayout;
    public RegisterCardViewModel model;
    public final TextInputEditText cardNumberInput;
    public final TextInputLayout secondInputLayout;
    public final Toolbar toolbar;
    public final TextInputEditText expiryInput;
    public final TextInputLayout thirdInputLayout;

    public abstract void setModel(RegisterCardViewModel registerCardViewModel);

    /**
     * DataBindingUtil.inflate returns the binding registered for this layout, cast to the caller's
     * expected type, and attaches to root only when attachToRoot is true.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_card_registration, root, attachToRoot);
    }

    public FormBinding(Object obj, View view, ImageView imageView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2, TextInputEditText textInputEditText3, TextInputLayout textInputLayout3, TextView textView, TextInputEditText textInputEditText4, TextInputLayout textInputLayout4, ImageView imageView2, Toolbar toolbar) {
        // Declares 11 local fields to ViewDataBinding. Parameters are assigned by position and do
        // not follow the field declaration order, so swapping two arguments of the same type would
        // silently swap views.
        super(obj, view, 11);
        this.iconView = imageView;
        this.cardholderNameInput = textInputEditText;
        this.firstInputLayout = textInputLayout;
        this.cardNumberInput = textInputEditText2;
        this.secondInputLayout = textInputLayout2;
        this.expiryInput = textInputEditText3;
        this.thirdInputLayout = textInputLayout3;
        this.countText = textView;
        this.securityCodeInput = textInputEditText4;
        this.fourthInputLayout = textInputLayout4;
        this.endIcon = imageView2;
        this.toolbar = toolbar;
    }

    /**
     * Reports every variable id as unhandled, so the model is set only through setModel.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
