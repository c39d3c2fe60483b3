/*
 * Declares the views of an expandable section: a title, an arrow image, the expandable layout and
 * a view stub proxy. It also declares expanded and visible flags that subclasses set through the
 * abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class ExpandableBinding2
extends ViewDataBinding {
    public final androidx.databinding.ViewStubProxy bindingComponent;
    public final ImageView arrowView;
    public final ExpandableLayout expandableLayout;
    /**
     * Boxed Boolean, so it stays null until a setter assigns it.
     */
    public Boolean expanded;
    public final TextView titleView;
    public Boolean visible;

    public ExpandableBinding2(Object object, View view, androidx.databinding.ViewStubProxy bindingComponent, ExpandableLayout expandableLayout, TextView textView, ImageView imageView) {
        // Zero observable local fields are tracked.
        super(object, view, 0);
        this.bindingComponent = bindingComponent;
        this.expandableLayout = expandableLayout;
        this.titleView = textView;
        this.arrowView = imageView;
    }

    public abstract void setExpanded(Boolean expanded);

    public abstract void setVisible(Boolean visible);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
