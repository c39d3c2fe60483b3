/*
 * Abstract base that exposes the views of a layout with an icon, a title, an included
 * EmptyBinding, a container, a progress bar, a label, a detail text, an action button and a badge.
 * It also holds three variables, count and price as Integer and brand as a BankInputViewModel,
 * which subclasses set through their abstract setters. Five observable local fields are reserved,
 * and setVariable returns false for every id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.bank.input.BankInputViewModel;

public abstract class ProgressBinding2 extends ViewDataBinding {

    public static final int NO_STATE;

    static {
        NO_STATE = 0;
    }

    public final ImageView icon;
    public final TextView titleView;
    public final EmptyBinding emptyView;
    public final ConstraintLayout container;
    public final ProgressBar progressBar;
    public final TextView label;
    public final TextView detail;
    public final Button actionButton;
    public final ImageView badge;
    public Integer count;
    public BankInputViewModel brand;
    public Integer price;

    public ProgressBinding2(Object bindingComponent, View root, ImageView icon, TextView titleView, EmptyBinding emptyView, ConstraintLayout container, ProgressBar progressBar, TextView label, TextView detail, Button actionButton, ImageView badge) {
        // The 5 is the number of observable local fields that a subclass may register through
        // updateRegistration.
        super(bindingComponent, root, 5);
        this.icon = icon;
        this.titleView = titleView;
        // emptyView is a binding, not a view, because it comes from an included layout.
        this.emptyView = emptyView;
        this.container = container;
        this.progressBar = progressBar;
        this.label = label;
        this.detail = detail;
        this.actionButton = actionButton;
        this.badge = badge;
    }

    public abstract void setCount(Integer count);

    public abstract void setPrice(Integer price);

    public abstract void setBrand(BankInputViewModel brand);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
